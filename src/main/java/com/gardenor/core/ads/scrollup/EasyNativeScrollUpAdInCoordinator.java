/*
 * Places the scroll-up native ad at the bottom of a CoordinatorLayout under a
 * ShyOnVerticalScrollingBehavior that hides and shows it with vertical scrolling. The behavior
 * starts disabled and follows this object's enabled flag. While enabled, the first scroll triggers
 * a single load, and each time the ad becomes visible hitOnce records the hit. destroy removes the
 * view from the layout.
 */
package com.gardenor.core.ads.scrollup;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gardenor.core.ads.easy.nativead.EasyNativeAd;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProviderFactory;
import com.gardenor.core.ads.google.dfp.nativead.EasyDfpNativeAdConfig;
import com.gardenor.core.ads.mediation.models.EasyMediationArgs;

public class EasyNativeScrollUpAdInCoordinator extends EasyNativeScrollUpAd {

    private ShyOnVerticalScrollingBehavior<EasyNativeAd> mBehavior;

    private CoordinatorLayout mCoordinatorLayout;

    /**
     * One-shot load flag: cleared on the first scroll while enabled, re-armed by
     * loadWhenScrollStarted.
     */
    private boolean mAdToLoad = true;

    public EasyNativeScrollUpAdInCoordinator(
            EasyMediationArgs args,
            EasyDfpNativeAdConfig adMobConfig,
            EasyNativeAdViewProviderFactory factory,
            CoordinatorLayout coordinatorLayout) {
        super(coordinatorLayout.getContext(), args, adMobConfig, factory);

        final Context context = coordinatorLayout.getContext();
        mCoordinatorLayout = coordinatorLayout;

        final CoordinatorLayout.LayoutParams p = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final Resources res = context.getResources();
        // The behavior gets the sum of three dimension resources, e.g. 250 + 8 + 16 = 274 px,
        // together with 0, false and the tablet flag from resources.
        mBehavior = new ShyOnVerticalScrollingBehavior<>(
                res.getDimensionPixelSize(R.dimen.easy_native_ad_scroll_up_height)
                + res.getDimensionPixelSize(R.dimen.easy_native_ad_margin_top)
                + res.getDimensionPixelSize(R.dimen.easy_native_ad_padding),
                0, false, context.getResources().getBoolean(R.bool.easy_is_tablet)
        );

        // Stays off until setEnabled(true) or a loaded ad turns it on.
        mBehavior.setEnabled(false);
        mBehavior.setOnScrollListener(new ShyOnVerticalScrollingBehavior.OnScrollListener() {
            @Override
            public void onScroll() {
                if (mAdToLoad && mEnabled) {
                    // Cleared before load() so later scrolls do not start another load.
                    mAdToLoad = false;
                    load();
                }
            }
        });

        mBehavior.setOnVisibilityChangeListener(new ShyOnVerticalScrollingBehavior.OnVisibilityChangeListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                // Only becoming visible counts; hitOnce keeps repeated showings to one hit per
                // loaded ad.
                if (visible) {
                    hitOnce();
                }
            }
        });

        p.setBehavior(mBehavior);
        p.gravity = Gravity.BOTTOM;

        mCoordinatorLayout.addView(mAdView, p);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The base call runs first, so on disable hide() goes through the behavior while it is
        // still enabled, and only then is the behavior switched off.
        super.setEnabled(enabled);

        mBehavior.setEnabled(enabled);
    }

    @Override
    public void hide() {
        mBehavior.setHidden(mAdView, true);
    }

    @Override
    public void destroy() {
        super.destroy();

        mCoordinatorLayout.removeView(mAdView);
    }

    @Override
    public void loadWhenScrollStarted() {
        mAdToLoad = true;
    }

    @Override
    public void onNativeAdLoaded(Object object) {
        super.onNativeAdLoaded(object);

        // Turns the behavior on only if it is off while this ad is enabled; a disabled ad stays
        // hidden after loading.
        if (!mBehavior.isEnabled() && mEnabled) {
            mBehavior.setEnabled(true);
        }
    }

    @Override
    public void onAppEventReceived(String name, String info) {
        //not used
    }

    @Override
    public void onBannerAdLoaded(View bannerAdView) {
        //not used
    }

}
