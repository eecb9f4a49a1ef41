/*
 * Base for a native ad that slides up from the bottom of a scrolling screen. It builds one
 * EasyNativeAd in square-inside format from mediation and DFP configs and implements the ad-queue
 * hooks. Subclasses add the view to their layout, decide when scrolling calls load() and how
 * hide() works, and call hitOnce() when the ad appears. The static createWith overloads pick the
 * ScrollView/NestedScrollView variant or the CoordinatorLayout variant. Failure and no-fill both
 * notify the queue fail listener, and each successful load re-arms the single hit.
 */
package com.gardenor.core.ads.scrollup;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.gardenor.core.ads.easy.nativead.EasyNativeAd;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdFormat;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdListener;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProviderFactory;
import com.gardenor.core.ads.google.dfp.nativead.EasyDfpNativeAdConfig;
import com.gardenor.core.ads.mediation.models.EasyMediationArgs;
import com.gardenor.core.ads.mediation.nativead.EasyMediationNativeAdConfig;
import com.gardenor.core.ads.queue.EasyAdInQueue;
import com.gardenor.core.ads.queue.EasyAdInQueueFailListener;

@SuppressWarnings("unused")
public abstract class EasyNativeScrollUpAd implements EasyNativeAdListener<Object>, EasyAdInQueue {

    /**
     * Keeps hit() to once per loaded ad; cleared in onNativeAdLoaded.
     */
    private boolean mHitDone = false;

    protected EasyNativeAd mAdView;

    /**
     * Read by subclasses to gate loading and showing; it starts false, so nothing loads or shows
     * until setEnabled(true) or activate().
     */
    protected boolean mEnabled;

    private EasyAdInQueueFailListener mEasyAdInQueueFailListener;

    protected EasyNativeScrollUpAd(Context context, EasyMediationArgs mediationArgs, EasyDfpNativeAdConfig adMobConfig, EasyNativeAdViewProviderFactory viewProviderFactory) {
        // A null factory falls back to a default EasyNativeAdViewProviderFactory.
        EasyNativeAdViewProviderFactory provider = (viewProviderFactory == null) ? new EasyNativeAdViewProviderFactory() : viewProviderFactory;
        mAdView = new EasyNativeAd(context);
        // The mediation config receives this object as its listener, matching the onNativeAd
        // callbacks implemented below.
        mAdView.setConfigs(
                new EasyNativeAd.Configs(
                        new EasyMediationNativeAdConfig(mediationArgs, this),
                        adMobConfig,
                        EasyNativeAdFormat.SQUARE_INSIDE,
                        provider));
    }

    public void setEnabled(boolean enabled) {
        // Only a real change acts: disabling hides the ad, while enabling does not show it by
        // itself.
        if (mEnabled != enabled) {
            mEnabled = enabled;
            if (!enabled) {
                hide();
            }
        }
    }

    public void load() {
        mAdView.load();
    }

    protected void hitOnce() {
        // E.g. the ad shown twice before a new load yields one hit; after onNativeAdLoaded the
        // next showing hits again.
        if (!mHitDone) {
            mHitDone = true;
            mAdView.hit();
        }
    }

    ///////// INSTANCIATION /////////

    public static EasyNativeScrollUpAd createWith(EasyMediationArgs args, EasyDfpNativeAdConfig config, FrameLayout container, ScrollView scrollView) {
        // Overloads without a factory pass null, which the constructor replaces with the default
        // factory.
        return createWith(args, config, null, container, scrollView);
    }

    public static EasyNativeScrollUpAd createWith(EasyMediationArgs args, EasyDfpNativeAdConfig config, EasyNativeAdViewProviderFactory factory, FrameLayout container, ScrollView scrollView) {
        return new EasyNativeScrollUpAdInScrollView(args, config, factory, container, scrollView);
    }

    public static EasyNativeScrollUpAd createWith(EasyMediationArgs args, EasyDfpNativeAdConfig config, FrameLayout container, NestedScrollView scrollView) {
        return createWith(args, config, null, container, scrollView);
    }

    public static EasyNativeScrollUpAd createWith(EasyMediationArgs args, EasyDfpNativeAdConfig config, EasyNativeAdViewProviderFactory factory, FrameLayout container, NestedScrollView scrollView) {
        return new EasyNativeScrollUpAdInScrollView(args, config, factory, container, scrollView);
    }

    public static EasyNativeScrollUpAd createWith(EasyMediationArgs args, EasyDfpNativeAdConfig config, CoordinatorLayout coordinatorLayout) {
        return createWith(args, config, null, coordinatorLayout);
    }

    public static EasyNativeScrollUpAd createWith(EasyMediationArgs args, EasyDfpNativeAdConfig config, EasyNativeAdViewProviderFactory factory, CoordinatorLayout coordinatorLayout) {
        return new EasyNativeScrollUpAdInCoordinator(args, config, factory, coordinatorLayout);
    }

    public abstract void loadWhenScrollStarted();

    public abstract void hide();

    @Override
    public EasyAdInQueueFailListener getAdInQueueFailListener() {
        return mEasyAdInQueueFailListener;
    }

    @Override
    public void setAdInQueueFailListener(EasyAdInQueueFailListener easyAdInQueueFailListener) {
        mEasyAdInQueueFailListener = easyAdInQueueFailListener;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void activate() {
        // Enables first, then re-arms loading so the next qualifying scroll starts a load.
        setEnabled(true);
        loadWhenScrollStarted();
    }

    @Override
    public void destroy() {
        mAdView.destroy();
    }

    @Override
    public void onNativeAdLoaded(Object object) {
        // A newly loaded ad may be hit again.
        mHitDone = false;
    }

    @Override
    public void onBannerAdLoaded(View adView) {
        //not used
    }

    @Override
    public void onAppEventReceived(String name, String info) {
        //not used
    }

    @Override
    public void onNativeAdFailed(String network, Exception e) {
        // Failure and no-fill report the same onFail; with no listener set nothing happens.
        if (mEasyAdInQueueFailListener != null) {
            mEasyAdInQueueFailListener.onFail();
        }
    }

    @Override
    public void onNoNativeToLoad() {
        if (mEasyAdInQueueFailListener != null) {
            mEasyAdInQueueFailListener.onFail();
        }
    }

}
