/*
 * Holds references to the two RoundedButtons of a drawer header layout under a LinearLayout root.
 * inflate builds the layout and hands the root to bind. bind finds both buttons by ID and returns
 * the instance, or throws NullPointerException naming the first ID not found.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.RoundedButton;

/**
 * A view binding class for the view_drawer_header_logout.xml layout file.
 */
public final class ViewDrawerHeaderLogoutBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;

    @NonNull
    public final RoundedButton loginButton;

    @NonNull
    public final RoundedButton signupButton;

    /**
     * Private, so only bind creates instances, once both buttons were found.
     */
    private ViewDrawerHeaderLogoutBinding(@NonNull final LinearLayout rootView,
            @NonNull final RoundedButton loginButton, @NonNull final RoundedButton signupButton) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.signupButton = signupButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDrawerHeaderLogoutBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent and no attaching; the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDrawerHeaderLogoutBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false and addView runs separately, so root is the inflated view and not
        // the parent that LayoutInflater returns when attaching.
        final View root = inflater.inflate(R.layout.view_drawer_header_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDrawerHeaderLogoutBinding bind(@NonNull final View rootView) {
        int id;
        // login_button is looked up before signup_button; if both are absent, the first break
        // leaves id as R.id.login_button and only that view is reported.
        missingId: {
            id = R.id.login_button;
            final RoundedButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.signup_button;
            final RoundedButton signupButton = ViewBindings.findChildViewById(rootView, id);
            if (signupButton == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so a root of another type throws ClassCastException.
            return new ViewDrawerHeaderLogoutBinding((LinearLayout) rootView, loginButton, signupButton);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its resource
        // name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
