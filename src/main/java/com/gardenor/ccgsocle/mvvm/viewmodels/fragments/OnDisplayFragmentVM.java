/*
 * A BaseSelectorFragmentVM as it stands; hasSelector sets whether the "on display" screen shows
 * the selector.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments;

public class OnDisplayFragmentVM extends BaseSelectorFragmentVM {

    public OnDisplayFragmentVM(boolean hasSelector) {
        super(hasSelector);
    }
}
