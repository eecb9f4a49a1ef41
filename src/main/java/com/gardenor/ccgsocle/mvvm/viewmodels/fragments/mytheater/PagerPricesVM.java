/*
 * Concrete prices view model. Its price button opens the theater's prices URL in the in-app web
 * view under the fares title. Its special-offers button opens the offers screen.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater;

import android.net.Uri;
import android.view.View;

import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.mytheater.SpecialOffersActivity;
import com.gardenor.ccgsocle.activities.webview.WebViewActivity;

public class PagerPricesVM extends BasePagerPricesVM {
    public PagerPricesVM(ITheater theater) {
        super(theater);
    }

    @Override
    public void onPriceButtonClick(View view) {
        // Parses the theater's prices URL, which the inherited visibility rule guarantees is
        // non-empty whenever the button is shown.
        WebViewActivity.openMe(view.getContext(),
                getString(view.getContext(), R.string.fares),
                Uri.parse(mTheater.getPricesWebView()));
    }

    @Override
    public void onSpecialOffersClick(View view) {
        SpecialOffersActivity.openMe(view.getContext());
    }

    /**
     * Always visible here, whatever the promo URL, which also forces the inherited spacer to be
     * visible.
     */
    @Override
    public int getSpecialOffersButtonVisibility() {
        return View.VISIBLE;
    }
}
