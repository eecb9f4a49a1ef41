package tv.melsadex.sdk.adContainer.layout.touch;

/**
 * Receives the taps, scrolls and layout changes around an ad view.
 */
public interface TouchEventListener {

    /**
     * FullAdContainer gives all of these empty bodies; each container overrides the ones it uses.
     */
    void onClick();

    void onScroll();

    void onScrollEnd();

    void onLayoutUpdate();

    void onPositionChanged();

    void onViewReady();
}
