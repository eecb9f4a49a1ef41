package com.gardenor.ccgsocle.mvvm.listing.tocome;

import androidx.annotation.LayoutRes;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.parcelables.StringParcelable;

/**
 * A title row of a list, such as the week of the movies below it.
 */
public class TitleVM extends BaseViewModel {

    @LayoutRes
    public static final int LAYOUT_ID = R.layout.item_title;
    /**
     * This is a second look for the same row. The view model is the same for both layouts.
     */
    @LayoutRes
    public static final int LAYOUT_ID_COLORED = R.layout.item_title_colored;

    private final StringParcelable mTitle;

    public TitleVM(StringParcelable title) {
        mTitle = title;
    }

    public String getText() {
        return mTitle.getValue();
    }
}
