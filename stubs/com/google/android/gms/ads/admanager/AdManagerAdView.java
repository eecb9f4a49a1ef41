// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+ is not served here): an Ad Manager
// banner view, with several accepted sizes and app events.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AppEventListener;
import com.google.android.gms.ads.BaseAdView;

public class AdManagerAdView extends BaseAdView {
    private AppEventListener appEventListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    /** The first size is the one the view reports until a creative gives another. */
    public void setAdSizes(AdSize... adSizes) {
        // No sizes gives a null size here; the SDK throws.
        setSize(adSizes.length == 0 ? null : adSizes[0]);
    }

    public AppEventListener getAppEventListener() {
        return appEventListener;
    }

    public void setAppEventListener(AppEventListener appEventListener) {
        this.appEventListener = appEventListener;
    }
}
