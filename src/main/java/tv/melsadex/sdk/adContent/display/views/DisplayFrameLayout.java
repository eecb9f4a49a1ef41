/*
 * Abstract FrameLayout base for display ad views that can only be built from code with a Context.
 */
package tv.melsadex.sdk.adContent.display.views;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class DisplayFrameLayout extends FrameLayout {

    protected DisplayFrameLayout(Context context) {
        super(context);
    }
}
