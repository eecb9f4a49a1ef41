package com.gardenor.ccgsocle.views.viewholders.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list cell's holder, with the strings of its view's context at hand.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /**
     * Resolves and formats the string with the item view's context, so it follows that context's
     * configuration.
     */
    protected String getString(@StringRes int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }
}
