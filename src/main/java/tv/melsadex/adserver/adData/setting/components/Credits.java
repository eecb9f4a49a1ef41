package tv.melsadex.adserver.adData.setting.components;

/**
 * Settings of the credits line, parsed from JSON.
 */
public class Credits {
}
