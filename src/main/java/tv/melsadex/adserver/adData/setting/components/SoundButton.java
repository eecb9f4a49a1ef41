package tv.melsadex.adserver.adData.setting.components;

/**
 * Settings of the sound button, parsed from JSON.
 */
public class SoundButton {
}
