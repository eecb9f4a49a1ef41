// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+ is not served here): a banner view.
// Ad services are not rebuilt: a load answers no fill to the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private AdSize adSize;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** The unit is set once, as with the SDK's views. */
    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once.");
        }
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    protected void setSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * This stub loads without an ad size or unit; the SDK throws IllegalStateException unless both
     * are set.
     */
    public void loadAd(AdRequest request) {
        LoadAdError.post(() -> {
            AdListener listener = adListener;
            if (!destroyed && listener != null) {
                listener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }
}
