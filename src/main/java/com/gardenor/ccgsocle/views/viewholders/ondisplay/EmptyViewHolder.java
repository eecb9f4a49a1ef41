package com.gardenor.ccgsocle.views.viewholders.ondisplay;

import android.view.View;

import com.gardenor.ccgsocle.views.viewholders.base.BaseViewHolder;

/**
 * Holder of the cell shown when a list has nothing to show.
 */
public class EmptyViewHolder extends BaseViewHolder {

    /**
     * Binds nothing: the given item view is shown as it is.
     */
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
