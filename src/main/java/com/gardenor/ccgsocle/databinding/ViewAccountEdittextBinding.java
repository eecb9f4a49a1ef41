/*
 * Holds direct references to the four child views of a text-entry layout: the edit field, its
 * error text, an icon and the icon's container, all under a RelativeLayout root. Both inflate
 * methods build the layout and hand its root to bind. bind looks up each child by ID and
 * constructs the instance only when all four are found. Callers then reach the views through the
 * public final fields and getRoot.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ccgsocle.R;
import com.gardenor.util.view.font.FontTextView;

/**
 * A view binding class for the view_account_edittext.xml layout file.
 */
public final class ViewAccountEdittextBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the given view to RelativeLayout, so a root of another type
     * fails with ClassCastException.
     */
    @NonNull private final RelativeLayout rootView;

    @NonNull
    public final EditText edittext;

    @NonNull
    public final FontTextView errorText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final FrameLayout iconContainer;

    /**
     * Private, so instances come only from bind, which has already checked every view for null.
     */
    private ViewAccountEdittextBinding(@NonNull final RelativeLayout rootView, @NonNull final EditText edittext,
            @NonNull final FontTextView errorText, @NonNull final ImageView icon,
            @NonNull final FrameLayout iconContainer) {
        this.rootView = rootView;
        this.edittext = edittext;
        this.errorText = errorText;
        this.icon = icon;
        this.iconContainer = iconContainer;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountEdittextBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountEdittextBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates with attachToRoot false and then adds the view itself, because LayoutInflater
        // returns the parent rather than the inflated view when asked to attach.
        final View root = inflater.inflate(R.layout.view_account_edittext, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountEdittextBinding bind(@NonNull final View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // failed, and success returns from inside it, so the code after the block runs only on
        // failure; for example, if edittext is found but error_text is not, id is R.id.error_text
        // and the exception names that view.
        missingId: {
            id = R.id.edittext;
            final EditText edittext = ViewBindings.findChildViewById(rootView, id);
            if (edittext == null) {
                break missingId;
            }

            id = R.id.error_text;
            final FontTextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.icon;
            final ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_container;
            final FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            return new ViewAccountEdittextBinding((RelativeLayout) rootView, edittext, errorText, icon,
                    iconContainer);
        }
        // getResourceName turns the numeric ID into its full resource name for a readable message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
