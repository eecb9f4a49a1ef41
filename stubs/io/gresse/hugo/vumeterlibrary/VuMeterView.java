package io.gresse.hugo.vumeterlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the vu-meter view library (not served here): an equalizer view that is either
 * playing or stopped, with the two calls the ad SDK makes; it draws nothing.
 */
public class VuMeterView extends View {

    private boolean playing;

    public VuMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resume(boolean withAnimation) {
        playing = true;
        invalidate();
    }

    public void stop(boolean withAnimation) {
        playing = false;
        invalidate();
    }
}
