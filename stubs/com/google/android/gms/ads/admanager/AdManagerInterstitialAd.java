// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+ is not served here): an Ad Manager
// interstitial, with app events. A load answers no fill to the callback.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdManagerInterstitialAd extends InterstitialAd {
    private AppEventListener appEventListener;

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        answerNoFill(callback);
    }

    public AppEventListener getAppEventListener() {
        return appEventListener;
    }

    public void setAppEventListener(AppEventListener listener) {
        appEventListener = listener;
    }
}
