/*
 * The whole view is a SpecialOffersListingContainerView built in code rather than inflated.
 * EdgeToEdgeHelper applies its navigation-bar handling to that scrollable list before it is
 * returned.
 */
package com.gardenor.ccgsocle.fragments.mytheater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.ccgsocle.activities.base.insets.EdgeToEdgeHelper;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.views.listing.mytheater.SpecialOffersListingContainerView;

/**
 * The special offers of the selected theater.
 */
public class SpecialOffersFragment extends BaseFragment {

    public static SpecialOffersFragment getInstance() {
        return new SpecialOffersFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The listing takes the fragment's context, so it is built fresh each time the view is
        // created.
        SpecialOffersListingContainerView listing = new SpecialOffersListingContainerView(getContext());
        EdgeToEdgeHelper.applyNavigationBarToScrollable(listing, true);
        return listing;
    }
}
