package tv.melsadex.sdk.adContainer;

/**
 * The scrolling view an expandable ad lives in.
 */
public enum AdContainerType {
    WebView,
    ScrollView,
    NestedScrollView
}
