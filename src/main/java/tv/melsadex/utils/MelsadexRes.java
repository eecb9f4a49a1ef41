package tv.melsadex.utils;

import android.content.Context;

/**
 * Finds the SDK's resources by name in the application's package, 0 when there is none.
 */
public abstract class MelsadexRes {

    public static int getResId(Context context, String type, String name) {
        // A lookup by name at run time; callers must check for 0 before using the id.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
