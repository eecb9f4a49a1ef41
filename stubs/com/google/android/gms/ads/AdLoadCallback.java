// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+ is not served here): the result
// of a full screen ad load.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
