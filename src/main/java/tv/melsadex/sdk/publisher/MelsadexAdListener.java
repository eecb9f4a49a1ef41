package tv.melsadex.sdk.publisher;

import tv.melsadex.utils.MelsadexError;

/**
 * Told, on the main thread, what happens to an ad: loading, its slot, expanding and collapsing,
 * playback, sound, fullscreen and the internal browser.
 */
public interface MelsadexAdListener {

    /**
     * Every method is abstract, so an implementer must define all of them, even for events it
     * ignores.
     */
    void melsadexAdWillLoad();

    void melsadexAdDidLoad();

    /**
     * error is a shared enum constant; its additional text is whatever was last set on that
     * constant.
     */
    void melsadexAdDidFailLoading(MelsadexError error);

    void melsadexAdNoSlotAvailable();

    void melsadexAdWillExpand();

    void melsadexAdDidExpand();

    void melsadexAdWillCollapse();

    void melsadexAdDidCollapse();

    void melsadexAdWillStart();

    void melsadexAdDidStart();

    void melsadexAdDidPause();

    void melsadexAdDidResume();

    void melsadexAdWillStop();

    void melsadexAdDidStop();

    void melsadexAdDidMute();

    void melsadexAdDidUnmute();

    void melsadexAdSkipButtonDidShow();

    void melsadexAdSkipButtonTapped();

    void melsadexAdWillTakerOverFullScreen();

    void melsadexAdDidTakeOverFullScreen();

    void melsadexAdWillDismissFullscreen();

    void melsadexAdDidDismissFullscreen();

    void melsadexAdDidOpenInternalBrowser();

    void melsadexAdDidClickBrowserClose();

    void melsadexAdDidClean();
}
