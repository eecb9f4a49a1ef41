/*
 * Shows a theater's prices page. getInstance attaches the theater to the new fragment through
 * BundleManager, and onCreate reads it back into mTheater. onCreateView then hands it to a
 * PagerPricesVM set on the inflated binding.
 */
package com.gardenor.ccgsocle.fragments.mytheater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.databinding.FragmentPagerPricesBinding;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.PagerPricesVM;
import com.gardenor.ccgsocle.utils.BundleManager;

/**
 * The prices page of the theater screen: its fares and special offers buttons.
 */
public class PricesFragment extends BaseFragment {

    private ITheater mTheater;

    public static PricesFragment getInstance(ITheater theater) {
        PricesFragment fragment = new PricesFragment();
        new BundleManager().attachTheater(theater).into(fragment);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so mTheater is already filled when onCreateView builds the
        // view model from it.
        mTheater = new BundleManager().from(this).extractTheater();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPagerPricesBinding binding = FragmentPagerPricesBinding.inflate(inflater, container, false);
        binding.setViewModel(new PagerPricesVM(mTheater));
        return binding.getRoot();
    }
}
