// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+ is not served here): an AdMob
// banner view.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        setSize(adSize);
    }
}
