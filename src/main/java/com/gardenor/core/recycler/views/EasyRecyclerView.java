/*
 * A RecyclerView subclass whose constructors only forward to RecyclerView's, so it works both in
 * code and in inflated layouts with any attribute set or default style.
 */
package com.gardenor.core.recycler.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of an EasyRecyclerContainerView (id easy_list in its layouts).
 */
public class EasyRecyclerView extends RecyclerView {

    public EasyRecyclerView(Context context) {
        super(context);
    }

    public EasyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
