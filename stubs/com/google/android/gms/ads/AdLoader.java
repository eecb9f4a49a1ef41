// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+ is not served here): loads native
// ads and, when asked, Ad Manager banners. Ad services are not rebuilt: every load answers no
// fill to the ad listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    /** Receives an Ad Manager banner loaded in place of a native ad. */
    public interface OnAdManagerAdViewLoadedListener {
        void onAdManagerAdViewLoaded(AdManagerAdView adView);
    }

    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        LoadAdError.post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public static class Builder {
        private AdListener adListener;

        /**
         * The context and ad unit are ignored here, unlike the SDK, which requests an ad for that
         * unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        /** The stand-in never loads a native ad, so the listener is never called. */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        /** The stand-in never loads a banner, so the listener is never called. */
        public Builder forAdManagerAdView(OnAdManagerAdViewLoadedListener listener, AdSize... sizes) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
