/*
 * Shows the user's fidelity cards in a data-bound listing and lets the user add a new card. The
 * view model reports add-button taps through onAddButtonClick, which opens the add-card screen
 * with this fragment as the result target. When that screen returns with request code 456 and
 * data, the returned user replaces the one held by UserManager and the listing reloads. mListing
 * is assigned only in onCreateView, so the refresh relies on the view having been created.
 */
package com.gardenor.ccgsocle.fragments.drawer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bratadex.model.interfaces.IUser;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.insets.EdgeToEdgeHelper;
import com.gardenor.ccgsocle.activities.cardholder.AddFidelityCardActivity;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.databinding.FragmentCardsHolderBinding;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.CardsHolderFragmentVM;
import com.gardenor.ccgsocle.views.listing.cardholder.FidelityCardsVerticalListingContainerView;

public class CardsHolderFragment extends BaseFragment implements CardsHolderFragmentVM.OnAddButtonClickListener {

    /**
     * Listing view taken from the binding; refreshed after a card has been added.
     */
    private FidelityCardsVerticalListingContainerView mListing;

    public CardsHolderFragment() {
    }

    public static CardsHolderFragment getInstance() {
        return new CardsHolderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        FragmentCardsHolderBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cards_holder, container, false);
        // The fragment is passed as the view model's OnAddButtonClickListener, so button taps come
        // back to onAddButtonClick.
        binding.setViewModel(new CardsHolderFragmentVM(this));
        mListing = binding.listing;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Navigation-bar insets are applied to the content before the base class handles the view.
        EdgeToEdgeHelper.applyNavigationBarToContent(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAddButtonClick(Context context) {
        // Passing this fragment, not only the context, lets the result come back to
        // onActivityResult below.
        AddFidelityCardActivity.openMeForResult(context, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a return with no intent, leaves the stored user and the
        // listing unchanged.
        if (requestCode == 456 && data != null) {
            // Store the returned user in the UserManager, then refresh the cards listing
            UserManager.INSTANCE.setUser((IUser) data.getParcelableExtra("User_key"));
            mListing.update();
        }
    }
}
