// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+ is not served here): the error of
// a failed load. Ad services are not rebuilt, so every load of the stand-in ends with noFill().
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, AdError cause) {
        super(code, message, cause);
    }

    /** The answer to every request: no ad to show. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", null);
    }

    /** Load callbacks come later on the main thread, as from the network. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
