package com.gardenor.ccgsocle.mvvm.viewmodels.fragments;

import android.view.View;

import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM;

/**
 * View model of a screen headed by the locality selector, which it shows when the screen has one.
 */
public class BaseSelectorFragmentVM extends BaseViewModel {

    private final boolean mHasSelector;
    private LocalitySelectorVM mLocalitySelectorVM;

    public BaseSelectorFragmentVM(boolean hasSelector) {
        // This is fixed at construction. The selector's view model itself may come later, and it
        // is null until then.
        mHasSelector = hasSelector;
    }

    public LocalitySelectorVM getLocalitySelectorViewModel() {
        return mLocalitySelectorVM;
    }

    public void setLocalitySelectorViewModel(LocalitySelectorVM localitySelectorVM) {
        mLocalitySelectorVM = localitySelectorVM;
        // notifyChange makes the binding read every value again, including the new selector.
        notifyChange();
    }

    public int getSelectorVisibility() {
        return mHasSelector ? View.VISIBLE : View.GONE;
    }
}
