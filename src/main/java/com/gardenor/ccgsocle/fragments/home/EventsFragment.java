/*
 * Shows the events listing for the current locality inside a selector-driven home fragment. The
 * base class builds the binding from getLayoutId through initBinding and asks for the view model,
 * screen tag and locality callbacks. onCreateView keeps the listing view so that onUpdateLocality
 * can refresh it whenever the locality changes.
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
import com.gardenor.ccgsocle.databinding.FragmentEventsBinding;
import com.gardenor.ccgsocle.fragments.base.BaseSelectorFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.BaseSelectorFragmentVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.EventsFragmentVM;
import com.gardenor.ccgsocle.views.listing.events.EventsVerticalListingContainerView;

public class EventsFragment extends BaseSelectorFragment {

    private EventsVerticalListingContainerView mListingContainerView;
    /**
     * Built during construction by calling hasSelector(), so that override must return a constant
     * and must not depend on fields set later.
     */
    private EventsFragmentVM mEventsFragmentVM = new EventsFragmentVM(hasSelector());

    public static EventsFragment getInstance() {
        final EventsFragment fragment = new EventsFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_events;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding viewDataBinding = initBinding(inflater, container, savedInstanceState);
        // The cast holds only while getLayoutId points to fragment_events, whose generated binding
        // exposes listingEvents.
        mListingContainerView = ((FragmentEventsBinding) viewDataBinding).listingEvents;
        return viewDataBinding.getRoot();
    }

    @Override
    protected void tagScreen() {
        // The screen is tagged with the current locality as a custom dimension, so the tag
        // reflects whichever locality is active when tagScreen runs.
        TagManager.ga().screen("Events_Main")
                .customDimens(new CustomDimGABuilder().buildLocality(LocalityManager.get().getCurrentLocality()).build())
                .tag();
    }

    @Override
    protected BaseSelectorFragmentVM getViewModel() {
        return mEventsFragmentVM;
    }

    @Override
    protected void onUpdateLocality() {
        // Uses the view captured in onCreateView, so a call before the view exists would hit a
        // null field.
        mListingContainerView.updateList();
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
