/*
 * Holds typed references to the four child views of the item_fare layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks the children up by id and builds
 * the holder only when all four are found; otherwise it throws with the name of the first missing
 * id.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ccgsocle.R;
import com.gardenor.util.view.font.FontTextView;

public final class ItemFareBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    public final FontTextView comment;

    public final LinearLayout group;

    public final FontTextView label;

    public final FontTextView price;

    private ItemFareBinding(@NonNull RelativeLayout rootView, FontTextView comment,
                            LinearLayout group, FontTextView label, FontTextView price) {
        this.rootView = rootView;
        this.comment = comment;
        this.group = group;
        this.label = label;
        this.price = price;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFareBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view by hand afterwards, so the
        // parent's layout params still apply; parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_fare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFareBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each lookup that fails breaks out with id still holding the failing id.
        // Lookups run in the order comment, group, label, price, so a layout lacking both label
        // and price reports label.
        missingId: {
            id = R.id.comment;
            FontTextView comment = ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.group;
            LinearLayout group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.label;
            FontTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.price;
            FontTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type makes this cast throw.
            return new ItemFareBinding((RelativeLayout) rootView, comment, group, label, price);
        }
        // Turns the failing numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
