/*
 * Only forwards hasSelector to BaseSelectorFragmentVM, which decides whether the "to come" screen
 * shows the selector.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments;

public class ToComeFragmentVM extends BaseSelectorFragmentVM {

    public ToComeFragmentVM(boolean hasSelector) {
        super(hasSelector);
    }
}
