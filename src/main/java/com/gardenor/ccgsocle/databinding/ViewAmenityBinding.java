/*
 * Holds references to an amenity layout's image and description text under a FrameLayout root.
 * inflate builds the view tree and passes its root to bind. bind finds both children by ID and
 * throws with the resource name of whichever is not found first.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ccgsocle.R;

/**
 * A view binding class for the view_amenity.xml layout file.
 */
public final class ViewAmenityBinding implements ViewBinding {

    @NonNull private final FrameLayout rootView;

    @NonNull
    public final ImageView amenity;

    @NonNull
    public final TextView tvAmenityDescription;

    /**
     * Private, so only bind creates instances, after both views were found.
     */
    private ViewAmenityBinding(@NonNull final FrameLayout rootView, @NonNull final ImageView amenity,
            @NonNull final TextView tvAmenityDescription) {
        this.rootView = rootView;
        this.amenity = amenity;
        this.tvAmenityDescription = tvAmenityDescription;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAmenityBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent and no attaching; the caller adds getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAmenityBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false here and addView runs separately, so root is always the inflated
        // view and not the parent that LayoutInflater returns when attaching.
        final View root = inflater.inflate(R.layout.view_amenity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAmenityBinding bind(@NonNull final View rootView) {
        int id;
        // Lookups run in the order amenity, then tv_amenity_description; if the image is found but
        // the text is not, the break leaves id as R.id.tv_amenity_description for the message
        // below.
        missingId: {
            id = R.id.amenity;
            final ImageView amenity = ViewBindings.findChildViewById(rootView, id);
            if (amenity == null) {
                break missingId;
            }

            id = R.id.tv_amenity_description;
            final TextView tvAmenityDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvAmenityDescription == null) {
                break missingId;
            }

            // Casts the root to FrameLayout, so a root of another type throws ClassCastException.
            return new ViewAmenityBinding((FrameLayout) rootView, amenity, tvAmenityDescription);
        }
        // Reached only through a break, with id set to the first view that was not found.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
