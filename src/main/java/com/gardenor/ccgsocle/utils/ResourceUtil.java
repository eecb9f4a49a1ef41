package com.gardenor.ccgsocle.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

public class ResourceUtil {

    /**
     * A null text gives an empty Spanned.
     */
    public static Spanned getSpannedFromHtml(String html) {
        // Legacy mode separates block elements with blank lines.
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * The colour as an HTML "#RRGGBB" value, for a font tag of a string resource.
     */
    public static String getColorForHtml(Context context, @ColorRes int colorRes) {
        // The mask drops the alpha byte, e.g. 0xFF336699 gives "#336699". %06X pads with leading
        // zeros.
        return String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(context, colorRes));
    }

    public static void setBackground(View view, Drawable drawable) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }
}
