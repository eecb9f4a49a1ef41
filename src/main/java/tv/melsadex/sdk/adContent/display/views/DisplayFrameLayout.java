package tv.melsadex.sdk.adContent.display.views;

import android.widget.FrameLayout;

public abstract class DisplayFrameLayout extends FrameLayout {

    /**
     * A null Context is passed up to FrameLayout.
     */
    protected DisplayFrameLayout() {
        super(null);
    }
}
