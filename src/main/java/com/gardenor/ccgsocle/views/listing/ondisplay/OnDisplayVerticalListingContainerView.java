/*
 * Builds the amenity filters offered on the on-display listing by overriding
 * generateAvailableFilters of the base container. Three filters are always added, and up to five
 * more depend on flags of the current locality from LocalityManager. Each filter is wrapped in a
 * FilterUI whose index is its place in the list when it was added.
 */
package com.gardenor.ccgsocle.views.listing.ondisplay;

import android.content.Context;
import android.util.AttributeSet;

import com.bratadex.model.Filter;
import com.bratadex.model.FilterType;
import com.bratadex.model.interfaces.ILocality;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.local_sdk.model.object.FilterUI;

import java.util.ArrayList;
import java.util.List;

/**
 * The movies on display at the current locality for a day, filtered by version, 3D and the
 * screens the locality has.
 */
public class OnDisplayVerticalListingContainerView extends BaseOnDisplayVerticalListingContainerView {

    public OnDisplayVerticalListingContainerView(Context context) {
        super(context);
    }

    public OnDisplayVerticalListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnDisplayVerticalListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The filters are placed in order: versions and 3D always, then the screens of the locality.
     */
    @Override
    protected List<FilterUI> generateAvailableFilters() {
        List<FilterUI> filters = new ArrayList<>();
        add(filters, Filter.FRENCH_VERSION, R.string.vf, R.string.french_version);
        add(filters, Filter.ORIGINAL_VERSION_ST, R.string.vo, R.string.original_version);
        add(filters, Filter.SHOWTIMES_IN_3D, R.string.three_d, R.string.showtimes_in_3D);
        ILocality locality = LocalityManager.get().getCurrentLocality();
        // Without a current locality only the version and 3D filters are offered, so the list has
        // three entries. With a locality having only IMAX and Atmos it has five, with IMAX at
        // index 3 and Atmos at 4.
        if (locality != null) {
            if (locality.hasImaxFilter()) {
                add(filters, Filter.IMAX, R.string.imax, R.string.imax);
            }
            if (locality.hasIceScreens()) {
                add(filters, Filter.ICE, R.string.ice, R.string.ice);
            }
            if (locality.hasCinemaxScreens()) {
                add(filters, Filter.CINEMAX, R.string.cinemax, R.string.cinemax);
            }
            if (locality.hasAtmos()) {
                add(filters, Filter.ATMOS, R.string.atmos, R.string.dolby_atmos);
            }
            if (locality.hasScreensForDisabled()) {
                add(filters, Filter.HANDICAP_ACCESS, R.string.handicap_access, R.string.handicap_access);
            }
        }
        return filters;
    }

    private void add(List<FilterUI> filters, String id, int shortName, int uiName) {
        // Both names are resolved from string resources through the view's context, and every
        // filter built here has the AMENITIES type whatever its id.
        Filter filter = new Filter(id, getContext().getString(shortName), getContext().getString(uiName), FilterType.AMENITIES);
        // The index given to FilterUI is the list size before the add. Indexes therefore run 0, 1,
        // 2 in insertion order with no gaps, even when some locality filters are skipped.
        filters.add(new FilterUI(filter, filters.size()));
    }
}
