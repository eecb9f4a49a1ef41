/*
 * Shows a wrapping row of amenity pictograms and puts one extra leading item, built only from a
 * type id, before the given amenities. setData clears the row and passes each amenity, the leading
 * one first, through getNewItemView. That method builds an AmenityView from the amenity's picto
 * URL and applies the base class's margins. Amenities with no URL produce no view and are skipped,
 * and an empty list leaves the current children untouched.
 */
package com.gardenor.ccgsocle.views.base.amenities;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bratadex.model.interfaces.IAmenity;
import com.gardenor.local_sdk.model.object.Amenity;
import com.gardenor.util.collection.IterUtil;

import java.util.List;

public class AmenitiesContainerView extends BaseAmenitiesContainerView {
    public AmenitiesContainerView(Context context) {
        super(context);
    }

    public AmenitiesContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmenitiesContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the id is supplied to the leading amenity, so it gets a view only if
     * Amenity.createWithId yields a non-empty picto URL.
     */
    public void setData(List<? extends IAmenity> amenities, int amenityType) {
        if (!IterUtil.isEmpty(amenities)) {
            // Leading amenity built from the given id
            Amenity invisibleAmenity = Amenity.createWithId(amenityType);
            // Clearing happens only after the emptiness check, so a null or empty update keeps the
            // previous pictograms on screen.
            removeAllViews();

            View v = getNewItemView(invisibleAmenity);
            if (v != null)
                addView(v);

            for (IAmenity amenity : amenities) {
                v = getNewItemView(amenity);
                if (v != null) {
                    addView(v);
                }
            }
        }
    }

    @Override
    protected View getNewItemView(IAmenity amenity) {

        // Handle pictoUrl
        String url = amenity.getPictoUrl();
        // Returning null is the signal for both setData methods to add nothing for this amenity.
        if (TextUtils.isEmpty(url))
            return null;

        // Display view
        AmenityView amenityView = new AmenityView(getContext());
        amenityView.setData(url);
        setNewItemLayoutParams(amenityView);

        return amenityView;
    }
}
