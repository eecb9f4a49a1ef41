// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+ is not served here): a loaded
// native ad and its assets. The stand-in never loads one.
package com.google.android.gms.ads.nativead;

import android.net.Uri;

import java.util.List;

public abstract class NativeAd {
    public interface Image {
        Uri getUri();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract String getHeadline();

    public abstract String getStore();

    public abstract Image getIcon();

    public abstract List<Image> getImages();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract void destroy();
}
