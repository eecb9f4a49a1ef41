// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+ is not served here): receives the
// app events a creative sends.
package com.google.android.gms.ads;

public interface AppEventListener {
    void onAppEvent(String name, String info);
}
