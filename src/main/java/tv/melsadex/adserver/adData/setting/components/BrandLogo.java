package tv.melsadex.adserver.adData.setting.components;

/**
 * Settings of the brand logo, parsed from JSON.
 */
public class BrandLogo {
}
