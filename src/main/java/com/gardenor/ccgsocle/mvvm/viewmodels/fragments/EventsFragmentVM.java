/*
 * Adds nothing to BaseSelectorFragmentVM; hasSelector decides whether the events screen shows the
 * locality selector.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments;

public class EventsFragmentVM extends BaseSelectorFragmentVM {

    public EventsFragmentVM(boolean hasSelector) {
        super(hasSelector);
    }
}
