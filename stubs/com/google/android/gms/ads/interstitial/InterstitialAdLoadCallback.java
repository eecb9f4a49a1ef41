// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+ is not served here): the result of
// an interstitial load.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
