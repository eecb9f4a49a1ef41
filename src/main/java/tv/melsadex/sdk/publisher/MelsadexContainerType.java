package tv.melsadex.sdk.publisher;

/**
 * How an ad is shown in the publisher's view.
 */
public enum MelsadexContainerType {
    /**
     * Between the paragraphs of a scrolling article, opening when the reader reaches it.
     */
    inRead
}
