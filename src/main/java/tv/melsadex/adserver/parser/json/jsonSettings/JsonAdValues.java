package tv.melsadex.adserver.parser.json.jsonSettings;

/**
 * The values block of the ad settings.
 */
public class JsonAdValues {
}
