/*
 * Shows an order as a ticket stub, following the same route as the details page. getInstance
 * attaches the order to the fragment with BundleManager, onCreate extracts it into mOrder, and
 * onCreateView binds it through OrderDetailsFragmentStubsVM on the stub layout.
 */
package com.gardenor.ccgsocle.fragments.mytickets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratadex.model.interfaces.IOrder;
import com.gardenor.ccgsocle.databinding.FragmentOrderDetailsStubBinding;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentStubsVM;
import com.gardenor.ccgsocle.utils.BundleManager;

/**
 * An order shown as a ticket stub: the movie, showtime and seats with the barcode.
 */
public class OrderStubFragment extends BaseFragment {

    private IOrder mOrder;

    public static OrderStubFragment getInstance(IOrder order) {
        OrderStubFragment fragment = new OrderStubFragment();
        new BundleManager().attachOrder(order).into(fragment);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Done ahead of super.onCreate so mOrder is filled before the view model is created from
        // it in onCreateView.
        mOrder = new BundleManager().from(this).extractOrder();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentOrderDetailsStubBinding binding = FragmentOrderDetailsStubBinding.inflate(inflater, container, false);
        binding.setViewModel(new OrderDetailsFragmentStubsVM(mOrder));
        return binding.getRoot();
    }
}
