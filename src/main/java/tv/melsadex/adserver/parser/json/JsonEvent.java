package tv.melsadex.adserver.parser.json;

/**
 * An event entry of an ad in the server response.
 */
public class JsonEvent {
}
