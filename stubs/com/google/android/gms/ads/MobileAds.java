// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+ is not served here): start-up of
// the SDK, which here has no service to reach.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
