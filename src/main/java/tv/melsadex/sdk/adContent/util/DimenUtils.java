/*
 * Converts density-independent and scale-independent sizes into pixels using the display metrics
 * of the given resources.
 */
package tv.melsadex.sdk.adContent.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public abstract class DimenUtils {

    public static float dpToPx(Resources resources, float dp) {
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        // The added 0.5 makes a later int cast round to the nearest pixel: 1 dp at density 2.75
        // gives 3.25, which truncates to 3.
        return dp * metrics.density + 0.5f;
    }

    public static float spToPx(Resources resources, float sp) {
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        // scaledDensity includes the user's font scale, and no rounding offset is added here.
        return sp * metrics.scaledDensity;
    }
}
