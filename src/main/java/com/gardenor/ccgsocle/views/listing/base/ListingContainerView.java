package com.gardenor.ccgsocle.views.listing.base;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.gardenor.core.recycler.views.EasyRecyclerContainerView;

import rx.Subscription;

/**
 * A list of the app: the library's recycler container for parcelable items, which a subclass
 * completes once its recycler is built (initRecycler) and whose running request stops with it.
 */
public abstract class ListingContainerView extends EasyRecyclerContainerView<Parcelable> {

    /**
     * The request a subclass keeps running for its page, if any.
     */
    protected Subscription apiCallSubscription;

    public ListingContainerView(Context context) {
        super(context);
    }

    public ListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Runs after super.init, so the recycler already exists when a subclass configures it.
        initRecycler();
    }

    /**
     * Runs once the layout and its recycler are built.
     */
    protected void initRecycler() {
    }

    @Override
    public void onDestroy() {
        // Unsubscribed before super.onDestroy, so that no later result reaches views that are
        // being torn down.
        if (apiCallSubscription != null) {
            apiCallSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
