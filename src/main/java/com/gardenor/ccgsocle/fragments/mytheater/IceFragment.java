/*
 * A page of the theater screen with no arguments, binding or state: it only inflates a fixed
 * layout, so getInstance takes nothing.
 */
package com.gardenor.ccgsocle.fragments.mytheater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;

/**
 * The magazine page of the theater screen: its ICE room.
 */
public class IceFragment extends BaseFragment {

    public static IceFragment getInstance() {
        return new IceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pager_ice, container, false);
    }
}
