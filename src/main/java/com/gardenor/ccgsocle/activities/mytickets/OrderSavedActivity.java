/*
 * Shows the outcome of a booking. openMe packs the order, ticket, movie, showtime, theater and the
 * success flag into the intent. onCreate reads them back into fields, and getContentFragment
 * passes all six to BaseOrderSavedFragment.
 */
package com.gardenor.ccgsocle.activities.mytickets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bratadex.model.interfaces.ILiteTheater;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.IShowtime;
import com.bratadex.model.interfaces.ITicket;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.mytickets.BaseOrderSavedFragment;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

/**
 * The end of a booking: the order is kept, or the failure told.
 */
public class OrderSavedActivity extends BaseToolbarActivity {

    private IOrder mOrder;
    private ITicket mTicket;
    private IMovie mMovie;
    private IShowtime mShowtime;
    private ILiteTheater mTheater;
    /**
     * False for a failed booking, which opens this same screen with the same values.
     */
    private boolean mSuccess;

    public static void openMe(Context context, IOrder order, ITicket ticket, IMovie movie, IShowtime showtime,
                              ILiteTheater theater, boolean success) {
        Intent intent = new Intent(context, OrderSavedActivity.class);
        new BundleManager()
                .attachOrder(order)
                .attachTicket(ticket)
                .attachMovie(movie)
                .attachShowtime(showtime)
                .attachLiteTheater(theater)
                .attachBoolean(success)
                .into(intent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fields are filled before super.onCreate, so they are already set if the base class
        // asks for the content fragment while it is being created.
        BundleManager manager = new BundleManager().from(this);
        mOrder = manager.extractOrder();
        mTicket = manager.extractTicket();
        mMovie = manager.extractMovie();
        mShowtime = manager.extractShowtime();
        mTheater = manager.extractLiteTheater();
        // A single boolean is attached in openMe, so extractBoolean gets back the success flag.
        mSuccess = manager.extractBoolean();
        super.onCreate(savedInstanceState);
    }

    @Override
    public Fragment getContentFragment() {
        return BaseOrderSavedFragment.getInstance(mOrder, mTicket, mMovie, mShowtime, mTheater, mSuccess);
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams params = new EasyToolbarParams();
        params.title = getString(R.string.reservation);
        // A fixed, non-collapsing toolbar titled with the reservation string.
        params.isCollapsing = false;
        return params;
    }
}
