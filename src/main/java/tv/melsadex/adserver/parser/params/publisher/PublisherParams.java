package tv.melsadex.adserver.parser.params.publisher;

/**
 * The publisher sent with the ad request; debugAdTag, when set, asks the server for that ad tag.
 */
public abstract class PublisherParams {
    /**
     * Static fields, so every request in the process sends the same values.
     */
    public static String publisherId;
    public static String debugAdTag;
}
