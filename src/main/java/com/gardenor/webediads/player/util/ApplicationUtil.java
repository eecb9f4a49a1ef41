package com.gardenor.webediads.player.util;

import android.content.Context;

import com.gardenor.webediads.player.R;

public abstract class ApplicationUtil {

    /**
     * True on screens 600dp wide and more, as the app's resources tell.
     */
    public static boolean isTablet(Context context) {
        // The value comes from the resource qualifiers; nothing is measured here.
        return context.getResources().getBoolean(R.bool.easy_is_tablet);
    }
}
