/*
 * Strips the default decoration from an AppCompat SearchView and lets it grow to the full
 * available width; setDefaultUI applies all three changes in one call.
 */
package com.gardenor.ccgsocle.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import com.gardenor.util.R;

public class SearchViewUtil {

    public static void setDefaultUI(SearchView searchView) {

        //remove Background bar of search view
        removePlate(searchView);
        //and remove icon
        removeSearchIcon(searchView);

        setSearchViewFullWidth(searchView);
    }

    public static void setSearchViewFullWidth(SearchView searchView) {
        // Integer.MAX_VALUE lifts the width limit the SearchView would otherwise keep.
        searchView.setMaxWidth(Integer.MAX_VALUE);
    }

    public static void removePlate(SearchView searchView) {
        // Remove the backgrounds of the search plate and the submit area
        ResourceUtil.setBackground(searchView.findViewById(R.id.search_plate),
                                   null);
        // The ids come from com.gardenor.util.R; passing null removes the background drawable
        // instead of replacing it.
        ResourceUtil.setBackground(searchView.findViewById(R.id.submit_area),
                                   null);
    }

    /**
     * GONE rather than INVISIBLE, so the icon also gives up its space in the layout.
     */
    public static void removeSearchIcon(SearchView searchView) {
        ((ImageView) searchView.findViewById(R.id.search_mag_icon)).setVisibility(
                View.GONE);
    }
}
