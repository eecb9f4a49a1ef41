/*
 * Finds the premium filter among the available filters by the IMAX id, and adds it to or removes
 * it from the selected filters. All three overrides work on the mFilteringWrapper held by the base
 * class. When no available filter carries that id, turning premium on or off changes nothing.
 */
package com.gardenor.ccgsocle.mvvm.listing.ondisplay;

import androidx.fragment.app.FragmentManager;

import com.bratadex.model.Filter;
import com.bratadex.model.IFilterUI;
import com.gardenor.local_sdk.model.FilteringWrapperParcelable;

/**
 * Showtime filters of the "on display" list; IMAX is the premium filter, which can be switched on
 * alone.
 */
public class AmenitiesFilterVM extends BaseAmenitiesFilterVM {

    public AmenitiesFilterVM(FilteringWrapperParcelable selectedFiltersWrapper, FragmentManager fragmentManager,
                             OnFilterSelectedListener onFilterSelectedListener, boolean hasPremiumFilter) {
        super(selectedFiltersWrapper, fragmentManager, onFilterSelectedListener, hasPremiumFilter);
    }

    @Override
    protected void activatePremiumFilter() {
        IFilterUI premium = getPremiumFilterUi();
        // The contains check keeps a second copy of the premium filter out of the selection when
        // it is switched on again.
        if (premium != null && !mFilteringWrapper.getSelectedFilters().contains(premium)) {
            mFilteringWrapper.getSelectedFilters().add(premium);
        }
    }

    @Override
    protected void deactivatePremiumFilter() {
        IFilterUI premium = getPremiumFilterUi();
        if (premium != null) {
            mFilteringWrapper.getSelectedFilters().remove(premium);
        }
    }

    /**
     * Null when the theater has no IMAX screen.
     */
    @Override
    protected IFilterUI getPremiumFilterUi() {
        // A wrapper with no available filters is treated the same as one without IMAX, so the
        // method returns null.
        if (mFilteringWrapper.getAvailableFilters() != null) {
            for (IFilterUI filterUI : mFilteringWrapper.getAvailableFilters()) {
                // The first filter whose id equals Filter.IMAX wins. Calling equals on the
                // constant keeps a filter with a null id from throwing.
                if (Filter.IMAX.equals(filterUI.getFilter().getId())) {
                    return filterUI;
                }
            }
        }
        return null;
    }
}
