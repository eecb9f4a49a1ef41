// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+ is not served here): the events of
// a full screen ad while it shows.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
