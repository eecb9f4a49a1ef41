package tv.melsadex.adserver.adData.setting.components;

/**
 * Settings of the end screen, parsed from JSON.
 */
public class EndScreen {
}
