package tv.melsadex.sdk.util;

import android.view.View;
import android.view.ViewGroup;

public abstract class ViewUtils {

    /**
     * The height a view takes in its parent, its vertical margins included.
     */
    public static int a(View view) {
        // getHeight is 0 until the view has been laid out.
        int height = view.getHeight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only margin-aware params carry margins; others add nothing. Height 100 with margins 8
        // and 12 gives 120.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            height += ((ViewGroup.MarginLayoutParams) params).topMargin + ((ViewGroup.MarginLayoutParams) params).bottomMargin;
        }
        return height;
    }
}
