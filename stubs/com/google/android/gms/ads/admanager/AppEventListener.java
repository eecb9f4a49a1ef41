// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+ is not served here): the Ad
// Manager name of the app event listener.
package com.google.android.gms.ads.admanager;

public interface AppEventListener extends com.google.android.gms.ads.AppEventListener {
}
