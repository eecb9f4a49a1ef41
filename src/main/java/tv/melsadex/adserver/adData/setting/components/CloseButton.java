package tv.melsadex.adserver.adData.setting.components;

/**
 * Settings of the close button, parsed from JSON.
 */
public class CloseButton {
}
