/*
 * Base FlexboxLayout for amenity rows: setData replaces all children with one view per amenity,
 * and subclasses decide how each view is built. getNewItemView is the subclass hook and may return
 * null to skip an amenity. setNewItemLayoutParams gives subclasses shared wrap-content sizing and
 * spacing. As in the subclass, an empty list leaves existing views in place.
 */
package com.gardenor.ccgsocle.views.base.amenities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bratadex.model.interfaces.IAmenity;
import com.google.android.flexbox.FlexboxLayout;
import com.gardenor.ccgsocle.R;
import com.gardenor.util.collection.IterUtil;

import java.util.List;

public abstract class BaseAmenitiesContainerView extends FlexboxLayout {
    public BaseAmenitiesContainerView(Context context) {
        super(context);
    }

    public BaseAmenitiesContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAmenitiesContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Items are added in list order, so the flex row keeps the order of the given list.
     */
    public void setData(List<? extends IAmenity> amenities) {
        if (!IterUtil.isEmpty(amenities)) {
            removeAllViews();

            for (IAmenity amenity : amenities) {
                View amenityView = getNewItemView(amenity);
                if (amenityView != null) {
                    addView(amenityView);
                }
            }
        }
    }

    /**
     * Implementations build one child view per amenity, or return null when the amenity has
     * nothing to display.
     */
    protected abstract View getNewItemView(IAmenity amenity);

    protected void setNewItemLayoutParams(AmenityView amenityView) {
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only right and bottom margins are set, so spacing appears between neighbours and between
        // wrapped lines but not before the first item.
        layoutParams.setMargins(
                0,
                0,
                getResources().getDimensionPixelSize(R.dimen.margin_between_showtime_views),
                getResources().getDimensionPixelSize(R.dimen.amenities_bottom_margin)
        );
        amenityView.setLayoutParams(layoutParams);
    }
}
