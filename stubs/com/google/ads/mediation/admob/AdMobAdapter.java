// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+ is not served here): the AdMob
// network, whose class keys its request extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
