/*
 * Contract for ad content views covering full-screen setup and attaching or removing touch
 * handling. Its nested callback lets a view report attachment, width and layout changes, saved
 * state, media readiness and errors to whoever owns it.
 */
package tv.melsadex.sdk.adContent.video.ui.views;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import tv.melsadex.sdk.adContainer.layout.touch.TouchEventListener;
import tv.melsadex.utils.MelsadexError;

public interface VideoViewInterface {

    void setFullScreenViewHierarchy();

    void setTouchListener(ViewGroup parentView, TouchEventListener touchListener);

    void removeTouchListener();

    interface VideoViewCallback {
        void onStateSaved(Bundle savedInstanceState);

        void onLayoutComplete();

        void onWidthChanged();

        void onViewAttached(View view);

        void onError(MelsadexError error);

        void onMediaReady();
    }
}
