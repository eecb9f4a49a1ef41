package com.gardenor.core.ads.google.admob.models;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.gardenor.core.ads.interfaces.EasyNativeArgs;

/**
 * AdMob arguments of a native ad: the unit, the request and the native ad options.
 */
public class EasyAdMobNativeArgs extends EasyAdMobArgs implements EasyNativeArgs {

    /**
     * Protected and not final, so subclasses can replace the options after construction.
     */
    protected NativeAdOptions mNativeAdOptions;

    public EasyAdMobNativeArgs(@NonNull String unitId, @NonNull AdRequest.Builder adRequestBuilder, @NonNull NativeAdOptions nativeAdOptions) {
        // The unit id and the request builder are kept by EasyAdMobArgs.
        super(unitId, adRequestBuilder);
        mNativeAdOptions = nativeAdOptions;
    }

    public NativeAdOptions getNativeAdOptions() {
        return mNativeAdOptions;
    }
}
