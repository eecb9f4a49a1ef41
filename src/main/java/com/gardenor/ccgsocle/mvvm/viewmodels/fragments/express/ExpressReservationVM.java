/*
 * Adds only its layout id, LAYOUT_ID, to the selector fragment base class and passes hasSelector
 * on to it unchanged.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.express;

import androidx.annotation.LayoutRes;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.BaseSelectorFragmentVM;

public class ExpressReservationVM extends BaseSelectorFragmentVM {

    @LayoutRes
    public static final int LAYOUT_ID = R.layout.fragment_express_reservation;

    public ExpressReservationVM(boolean hasSelector) {
        super(hasSelector);
    }
}
