package com.gardenor.webediads.player.graphics;

import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * A state list whose every state draws its drawable through its own colour filter.
 */
public class StateListColorFilteredDrawable extends StateListDrawable {

    /**
     * One filter per state, at the same index as that state in the list.
     */
    private final List<ColorFilter> colorFilters = new ArrayList<>();

    /**
     * States are matched in the order they are added.
     */
    public void addState(int[] stateSet, Drawable drawable, ColorFilter colorFilter) {
        // The filter is known before the state is added, since adding it may select it at once.
        colorFilters.add(colorFilter);
        // Each state keeps its own copy, so one drawable added under two filters keeps both.
        Drawable.ConstantState constantState = drawable == null ? null : drawable.getConstantState();
        super.addState(stateSet, constantState != null ? constantState.newDrawable().mutate() : drawable);
    }

    /**
     * An index of -1 selects nothing, and then no filter is set.
     */
    @Override
    public boolean selectDrawable(int index) {
        boolean changed = super.selectDrawable(index);
        // A null filter clears any filter on the drawable of that state.
        if (getCurrent() != null && index >= 0 && index < colorFilters.size()) {
            getCurrent().setColorFilter(colorFilters.get(index));
        }
        return changed;
    }
}
