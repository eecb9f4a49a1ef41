/*
 * Loads AdMob banners into a caller-supplied AdView through the shared EasyBannerAdapter flow,
 * exposed as one INSTANCE. doLoadBanner picks the view to use, attaches an AdListener that reports
 * load, failure and open events to the EasyBannerListener on the main thread, then shows the view
 * and starts the request, also on the main thread. closeBanner detaches that listener and re-seats
 * the view in its parent, and onDestroy passes the view to GoogleUtils.cleanup. AdsIdlingResource
 * is told when a view is replaced and when a load finishes.
 */
package com.gardenor.core.ads.google.admob.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gardenor.core.ads.google.EmptyAdListener;
import com.gardenor.core.ads.google.GoogleUtils;
import com.gardenor.core.ads.google.admob.exceptions.EasyAdMobException;
import com.gardenor.core.ads.google.admob.models.EasyAdMobArgs;
import com.gardenor.core.ads.interfaces.EasyBannerAdapter;
import com.gardenor.core.ads.interfaces.EasyBannerListener;
import com.gardenor.core.ads.test.AdsIdlingResource;
import com.gardenor.util.thread.ThreadUtil;

public class EasyAdMobBannerAdapter extends EasyBannerAdapter<AdView, EasyAdMobArgs> {

    public static final EasyAdMobBannerAdapter INSTANCE = new EasyAdMobBannerAdapter();
    
    protected EasyAdMobBannerAdapter() {
        super(AdView.class, EasyAdMobArgs.class);
    }

    @Override
    protected void doLoadBanner(@NonNull AdView reusableView, EasyAdMobArgs args, @NonNull EasyBannerListener listener) {
        AdView adView = reusableView;
        // A view without a unit id takes the id from args. Otherwise a different id leads to a new
        // AdView that copies size and layout params and takes the old view's slot, so the id
        // already on the reused view is left as it is.
        if (!GoogleUtils.hasUnitId(reusableView)) {
            reusableView.setAdUnitId(args.getUnitId());
        } else {
            // A null unit id in args, or one equal to the current id, keeps the reused view
            // unchanged.
            if (args.getUnitId() != null && !args.getUnitId().equals(reusableView.getAdUnitId())) {
                // Recreate the new AdView
                adView = new AdView(reusableView.getContext());
                adView.setAdSize(reusableView.getAdSize());
                adView.setAdUnitId(args.getUnitId());
                adView.setLayoutParams(reusableView.getLayoutParams());
                ViewParent parent = reusableView.getParent();
                // When the old view has no ViewGroup parent, the new view is built but not placed
                // in any layout.
                if (parent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    // Adding at the old index before removing keeps sibling order. With the old
                    // view at index 2, the new one goes to 2, pushing the old one to 3, where it
                    // is then removed.
                    int index = viewGroup.indexOfChild(reusableView);
                    viewGroup.addView(adView, index);
                    viewGroup.removeView(reusableView);

                }
                // Update idling
                AdsIdlingResource.onAdViewReplaced(reusableView, adView);
            }
        }

        // The lambdas below need an effectively final reference, and adView may have been
        // reassigned above.
        final AdView finalAdView = adView;
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                AdsIdlingResource.onAdFinishedLoading(finalAdView);
                ThreadUtil.postInMainThread(() -> listener.onBannerLoaded(finalAdView));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                ThreadUtil.postInMainThread(() -> {
                    finalAdView.setVisibility(View.GONE);
                    // No-fill is not treated as an error. Only other codes reach onBannerError,
                    // while onNoBannerToLoad runs in both cases after the view is hidden.
                    if (errorCode.getCode() != AdRequest.ERROR_CODE_NO_FILL) {
                        listener.onBannerError(finalAdView, new EasyAdMobException(errorCode.getCode()));
                    }
                    listener.onNoBannerToLoad(finalAdView);
                });
            }

            @Override
            public void onAdOpened() {
                ThreadUtil.postInMainThread(() -> listener.onBannerClicked(finalAdView));
            }
        });
        // Visibility is set back before loadAd, so a view hidden by an earlier failure shows
        // again.
        ThreadUtil.postInMainThread(() -> {
            finalAdView.setVisibility(View.VISIBLE);
            finalAdView.loadAd(args.getAdRequest());
        });
    }

    @Override
    public void closeBanner(@NonNull AdView adView) {
        super.closeBanner(adView);
        // Replacing the listener with EmptyAdListener keeps late callbacks from this load away
        // from the banner listener once it is closed.
        adView.setAdListener(EmptyAdListener.INSTANCE);
        ViewParent parent = adView.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            int indexOfChild = viewGroup.indexOfChild(adView);
            // indexOfChild returns -1 when the view is not a child of this parent, so nothing is
            // moved then.
            if (indexOfChild >= 0) {
                // Remove and re-add the AdView at the same position
                viewGroup.removeViewAt(indexOfChild);
                viewGroup.addView(adView, indexOfChild);
            }
        }
    }

    @Override
    public void onDestroy(@NonNull AdView adView) {
        super.onDestroy(adView);
        GoogleUtils.cleanup(adView);
    }
}
