/*
 * Holds the card holder screen's add-button handler. A click on the button hands the clicked
 * view's context to the listener given at construction, and no other state is kept.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards;

import android.content.Context;
import android.view.View;

import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;

/**
 * The card holder screen: its add button is handed to the screen.
 */
public class CardsHolderFragmentVM extends BaseViewModel {

    public interface OnAddButtonClickListener {
        void onAddButtonClick(Context context);
    }

    private final OnAddButtonClickListener mOnAddButtonClickListener;

    public CardsHolderFragmentVM(OnAddButtonClickListener onAddButtonClickListener) {
        mOnAddButtonClickListener = onAddButtonClickListener;
    }

    public void onAddButtonClick(View view) {
        // A null listener makes the click do nothing.
        if (mOnAddButtonClickListener != null) {
            mOnAddButtonClickListener.onAddButtonClick(view.getContext());
        }
    }
}
