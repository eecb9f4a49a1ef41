package com.gardenor.ccgsocle.fragments.webview;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The booking page of a showtime, or the ticketing page a link opened.
 */
public class ReservationWebViewFragment extends BaseReservationWebViewFragment {

    /**
     * The ticketing link when there is one, else the showtime's booking page.
     */
    @Override
    protected String getInitialUrl() {
        // A ticketing link always wins over the showtime's own booking page.
        return ticketingUrl != null ? ticketingUrl : mShowtime.getReservationUrl();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page is loaded only on first creation. With a saved state, no load is issued here.
        if (savedInstanceState == null) {
            mWebView.loadUrl(getInitialUrl());
        }
    }
}
