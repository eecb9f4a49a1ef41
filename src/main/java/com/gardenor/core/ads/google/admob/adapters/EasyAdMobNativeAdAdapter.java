/*
 * Loads one AdMob native ad through an AdLoader built from the application context kept at
 * construction. A loaded ad goes straight to listener.onNativeAdLoaded. Failures and no-fill go to
 * the EasyNativeAdListener, and click and close events go to the EasyNativeAdClickListener.
 * destroyAd releases an ad through NativeAd.destroy, as the override of the EasyNativeAdAdapter
 * hook.
 */
package com.gardenor.core.ads.google.admob.adapters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdAdapter;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdClickListener;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdListener;
import com.gardenor.core.ads.google.admob.exceptions.EasyAdMobException;
import com.gardenor.core.ads.google.admob.models.EasyAdMobNativeArgs;

public class EasyAdMobNativeAdAdapter extends EasyNativeAdAdapter<NativeAd, EasyAdMobNativeArgs> {

    /**
     * Only the application context is kept, not the Context passed to the constructor.
     */
    private final Context mAppContext;

    public EasyAdMobNativeAdAdapter(@NonNull Context context) {
        super(EasyAdMobNativeArgs.class, NativeAd.class);
        this.mAppContext = context.getApplicationContext();
    }

    @Override
    protected void doLoadNativeAd(@NonNull EasyAdMobNativeArgs args, @NonNull EasyNativeAdListener<NativeAd> listener, @NonNull EasyNativeAdClickListener clickListener) {
        // The unit id, native ad options and request all come from args, and the request is built
        // only when loadAd runs.
        new AdLoader.Builder(mAppContext, args.getUnitId())
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError errorCode) {
                        // A no-fill code skips onNativeAdFailed. onNoNativeToLoad is called on
                        // every failure, so the listener gets either both calls or only the
                        // latter.
                        if (errorCode.getCode() != AdRequest.ERROR_CODE_NO_FILL) {
                            // Reports with the fixed network label "AdMob" and the raw numeric
                            // error code.
                            listener.onNativeAdFailed("AdMob", new EasyAdMobException(errorCode.getCode()));
                        }
                        listener.onNoNativeToLoad();
                    }
                    @Override
                    public void onAdClicked() {
                        clickListener.onClicked();
                    }
                    @Override
                    public void onAdClosed() {
                        clickListener.onClosed();
                    }
                })
                .withNativeAdOptions(args.getNativeAdOptions())
                .forNativeAd(listener::onNativeAdLoaded)
                .build()
                .loadAd(args.getAdRequest());
    }


    @Override
    protected void destroyAd(@NonNull NativeAd nativeAd) {
        nativeAd.destroy();
    }
}
