package tv.melsadex.sdk.publisher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layout a publisher puts in its screen to hold an ad it places itself.
 */
public class MelsadexView extends FrameLayout {

    /**
     * The two-argument constructor is the one a layout inflater uses; there is no one-argument
     * one.
     */
    public MelsadexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
