/*
 * Shows one card. getInstance stores the card in the fragment arguments, onCreate reads it back
 * into mCard, and onCreateView binds a CardDetailsFragmentVM built from it and gives the same card
 * to the error view. Because the card lives in the arguments, it is still there when the fragment
 * is recreated.
 */
package com.gardenor.ccgsocle.fragments.cardholder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratadex.model.interfaces.ICard;
import com.gardenor.ccgsocle.databinding.FragmentCardDetailsBinding;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.CardDetailsFragmentVM;

/**
 * A fidelity card: its number and QR code, and the page to reload it.
 */
public class CardDetailsFragment extends BaseFragment {

    private static final String CARD = "card";

    private ICard mCard;

    public static CardDetailsFragment getInstance(ICard card) {
        CardDetailsFragment fragment = new CardDetailsFragment();
        Bundle arguments = new Bundle();
        // The card travels as a Parcelable.
        arguments.putParcelable(CARD, card);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when the fragment was made without
        // getInstance.
        mCard = requireArguments().getParcelable(CARD);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCardDetailsBinding binding = FragmentCardDetailsBinding.inflate(inflater, container, false);
        binding.setViewModel(new CardDetailsFragmentVM(mCard, null));
        // The error view receives the same card instance that the view model holds.
        binding.errorView.setData(mCard);
        return binding.getRoot();
    }
}
