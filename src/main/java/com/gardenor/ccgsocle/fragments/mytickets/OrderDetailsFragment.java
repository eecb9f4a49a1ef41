/*
 * Shows an order's electronic ticket. getInstance attaches the order to the new fragment through
 * BundleManager, and onCreate pulls it back into mOrder. onCreateView passes it to an
 * OrderDetailsFragmentVM that drives the inflated layout, so the view holds no order state of its
 * own.
 */
package com.gardenor.ccgsocle.fragments.mytickets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratadex.model.interfaces.IOrder;
import com.gardenor.ccgsocle.databinding.FragmentOrderDetailsBinding;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentVM;
import com.gardenor.ccgsocle.utils.BundleManager;

/**
 * The electronic ticket of an order: its barcode, seats and concessions, and its cancellation.
 */
public class OrderDetailsFragment extends BaseFragment {

    private IOrder mOrder;

    public static OrderDetailsFragment getInstance(IOrder order) {
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        new BundleManager().attachOrder(order).into(fragment);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extracted before super.onCreate runs, so the order is in place for onCreateView, which
        // needs it for the view model.
        mOrder = new BundleManager().from(this).extractOrder();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentOrderDetailsBinding binding = FragmentOrderDetailsBinding.inflate(inflater, container, false);
        binding.setViewModel(new OrderDetailsFragmentVM(mOrder));
        return binding.getRoot();
    }
}
