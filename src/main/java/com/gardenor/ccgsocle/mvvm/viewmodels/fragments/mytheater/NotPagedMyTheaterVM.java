/*
 * Unpaged variant of the theater view model that shows the prices block directly rather than in
 * tabs.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater;

import android.text.TextUtils;
import android.view.View;

import com.bratadex.model.interfaces.ITheater;

public class NotPagedMyTheaterVM extends BaseMyTheaterVM {
    private final ITheater mTheatre;

    public NotPagedMyTheaterVM(ITheater theater,
                               CommonBlockMyTheaterVM.OnAlertActivatedListener onAlertActivatedListener, boolean isTablet) {
        super(theater, onAlertActivatedListener, isTablet);
        mTheatre = theater;
    }

    /**
     * Hidden when there is no theater or when both the prices and promo URLs are empty; either URL
     * on its own keeps it visible.
     */
    public int getGlobalLayoutVisibility() {
        return mTheater == null ? View.GONE
                : TextUtils.isEmpty(mTheater.getPricesWebView()) && TextUtils.isEmpty(mTheater.getPromoWebView())
                ? View.GONE : View.VISIBLE;
    }

    /**
     * Builds a new PagerPricesVM on each call from the theater passed to the constructor.
     */
    public BasePagerPricesVM getPricesVM() {
        return new PagerPricesVM(mTheatre);
    }
}
