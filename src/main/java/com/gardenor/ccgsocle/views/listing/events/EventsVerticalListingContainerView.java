/*
 * Declares the events listing container with the three standard view constructors, each passing
 * straight to BaseEventsVerticalListingContainerView, so it can be inflated from XML or built in
 * code.
 */
package com.gardenor.ccgsocle.views.listing.events;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The events of the current locality, page after page.
 */
public class EventsVerticalListingContainerView extends BaseEventsVerticalListingContainerView {

    public EventsVerticalListingContainerView(Context context) {
        super(context);
    }

    public EventsVerticalListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventsVerticalListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
