/*
 * Shows the coming-soon listing for the current locality within the selector-based home fragment.
 * The base class builds the binding from getLayoutId and pulls the view model, screen tag and
 * locality callbacks from this subclass. onCreateView keeps the listing, gives its RecyclerView an
 * accessibility description, and onUpdateLocality later asks that listing to update.
 */
package com.gardenor.ccgsocle.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.analytics.ga.CustomDimGABuilder;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.databinding.FragmentHomeToComeBinding;
import com.gardenor.ccgsocle.fragments.base.BaseSelectorFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.BaseSelectorFragmentVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ToComeFragmentVM;
import com.gardenor.ccgsocle.views.tocome.ToComeVerticalListingContainerView;

public class ToComeFragment extends BaseSelectorFragment {

    private ToComeVerticalListingContainerView mListing;
    /**
     * Built during construction by calling hasSelector(), so that override must stay independent
     * of instance state.
     */
    private ToComeFragmentVM mToComeFragmentVM = new ToComeFragmentVM(hasSelector());

    /**
     * Crée le fragment
     *
     * @return ToComeFragment
     */
    public static ToComeFragment getInstance() {
        final ToComeFragment fragment = new ToComeFragment();
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_to_come;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding viewDataBinding = initBinding(inflater, container, savedInstanceState);
        // The cast relies on getLayoutId returning fragment_home_to_come, whose binding has
        // listingToCome.
        mListing = ((FragmentHomeToComeBinding) viewDataBinding).listingToCome;
        // Gives screen readers a label for the list itself, not only for its items.
        mListing.getRecyclerView().setContentDescription(getString(R.string.content_description_to_come_listing));
        return viewDataBinding.getRoot();
    }

    @Override
    protected void tagScreen() {
        TagManager.ga().screen("Coming_Soon")
                .customDimens(new CustomDimGABuilder().buildLocality(LocalityManager.get().getCurrentLocality()).build())
                .tag();
    }

    @Override
    protected BaseSelectorFragmentVM getViewModel() {
        return mToComeFragmentVM;
    }

    @Override
    protected void onUpdateLocality() {
        // Relies on mListing from onCreateView; a locality change before the view exists would
        // find it null.
        mListing.update();
    }
    @Override
    protected int getLocalityListingType() {
        return 0;
    }

    @Override
    protected boolean hasSelector() {
        return true;
    }
}
