/*
 * Declares the to-come listing container with the three standard view constructors, each
 * forwarding to MainToComeVerticalListingContainerView, so it can be placed in XML layouts or
 * created in code.
 */
package com.gardenor.ccgsocle.views.tocome;

import android.content.Context;
import android.util.AttributeSet;

import com.gardenor.ccgsocle.views.listing.tocome.MainToComeVerticalListingContainerView;

/**
 * The movies to come at the current locality, week by week.
 */
public class ToComeVerticalListingContainerView extends MainToComeVerticalListingContainerView {

    public ToComeVerticalListingContainerView(Context context) {
        super(context);
    }

    public ToComeVerticalListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToComeVerticalListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
