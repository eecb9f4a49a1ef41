package com.gardenor.ccgsocle.mvvm.listing.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A bound list whose first rows are headers (an event, date tabs, filters) above the rows that
 * change; getVariableDataStartPosition tells where those begin.
 */
public abstract class HeaderSmartBindingListingContainerView extends SmartBindingListingContainerView {

    public HeaderSmartBindingListingContainerView(Context context) {
        super(context);
    }

    public HeaderSmartBindingListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderSmartBindingListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This is the index of the first row that changes, so it equals the number of header rows.
     */
    public abstract int getVariableDataStartPosition();

    /**
     * The header rows stay: only the rows from getVariableDataStartPosition on are dropped.
     */
    @Override
    protected void resetView() {
        // When the list holds only headers (size not above the start), nothing is removed. With 2
        // headers and 10 rows in all, rows 2 to 9 go.
        if (getRealDataSize() > getVariableDataStartPosition()) {
            removeDataFrom(getVariableDataStartPosition());
        }
        // The page is reset even when no row was removed.
        resetPage();
    }
}
