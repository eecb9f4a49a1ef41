package com.gardenor.core.ads.easy.nativead;

import android.view.View;

/**
 * Told how a native ad load ends: a native ad, a banner in its place, a failure or nothing to
 * show, and the app events of the loaded ad.
 *
 * @param <T> the native ad type of the network
 */
public interface EasyNativeAdListener<T> {

    void onNativeAdLoaded(T nativeAd);

    /**
     * bannerAd may be null.
     */
    void onBannerAdLoaded(View bannerAd);

    /**
     * Either argument may be null.
     */
    void onNativeAdFailed(String adType, Exception e);

    void onNoNativeToLoad();

    void onAppEventReceived(String name, String info);
}
