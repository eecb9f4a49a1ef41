/*
 * Abstract base for the prices block. It holds a theater and leaves both button clicks to
 * subclasses. Each button is shown only when the theater's matching web-view URL is non-empty.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;

public abstract class BasePagerPricesVM extends BaseViewModel {
    protected final ITheater mTheater;

    public BasePagerPricesVM(ITheater theater) {
        mTheater = theater;
    }

    public abstract void onSpecialOffersClick(View view);

    public abstract void onPriceButtonClick(View view);

    public String getSpecialOfferButtonText(Context context) {
        return context.getString(R.string.special_offers);
    }

    /**
     * Requires a non-null theater; a null or empty promo URL hides the button.
     */
    public int getSpecialOffersButtonVisibility() {
        return TextUtils.isEmpty(mTheater.getPromoWebView()) ? View.GONE : View.VISIBLE;
    }

    public int getPricingButtonVisibility() {
        return TextUtils.isEmpty(mTheater.getPricesWebView()) ? View.GONE : View.VISIBLE;
    }

    /**
     * The spacer follows the special-offers button and disappears with it, so a subclass override
     * of that getter changes the spacer too.
     */
    public int getSpaceBetweenButtonsVisibility() {
        return getSpecialOffersButtonVisibility();
    }
}
