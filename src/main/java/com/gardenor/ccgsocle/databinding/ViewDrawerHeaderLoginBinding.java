/*
 * Holds references to a drawer header's views under a ConstraintLayout root: an email text, a
 * profile picture, a name, and three texts for points. The inflate overloads build the layout and
 * pass its root to bind. bind resolves all six children by ID in a fixed order and constructs the
 * instance only when each is found. Otherwise it throws with the resource name of the first ID not
 * found.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ccgsocle.R;
import com.gardenor.util.view.font.FontTextView;

/**
 * A view binding class for the view_drawer_header_login.xml layout file.
 */
public final class ViewDrawerHeaderLoginBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the given view to ConstraintLayout, so a root of another
     * type throws ClassCastException.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull
    public final FontTextView email;

    @NonNull
    public final ImageView ivUserProfilePic;

    @NonNull
    public final FontTextView name;

    @NonNull
    public final FontTextView tvPointCount;

    @NonNull
    public final FontTextView tvPoints;

    @NonNull
    public final FontTextView tvRewardPointsTitle;

    /**
     * Private, so every instance comes from bind after all six views were found non-null.
     */
    private ViewDrawerHeaderLoginBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final FontTextView email, @NonNull final ImageView ivUserProfilePic,
            @NonNull final FontTextView name, @NonNull final FontTextView tvPointCount,
            @NonNull final FontTextView tvPoints, @NonNull final FontTextView tvRewardPointsTitle) {
        this.rootView = rootView;
        this.email = email;
        this.ivUserProfilePic = ivUserProfilePic;
        this.name = name;
        this.tvPointCount = tvPointCount;
        this.tvPoints = tvPoints;
        this.tvRewardPointsTitle = tvRewardPointsTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDrawerHeaderLoginBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDrawerHeaderLoginBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view separately, because LayoutInflater
        // returns the parent rather than the inflated view when attaching.
        final View root = inflater.inflate(R.layout.view_drawer_header_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDrawerHeaderLoginBinding bind(@NonNull final View rootView) {
        int id;
        // Lookups run in the order email, iv_user_profile_pic, name, tv_point_count, tv_points,
        // tv_reward_points_title and stop at the first failure; for example, if both name and
        // tv_points are absent, the break happens at name, id keeps R.id.name, and only that view
        // is reported.
        missingId: {
            id = R.id.email;
            final FontTextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.iv_user_profile_pic;
            final ImageView ivUserProfilePic = ViewBindings.findChildViewById(rootView, id);
            if (ivUserProfilePic == null) {
                break missingId;
            }

            id = R.id.name;
            final FontTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tv_point_count;
            final FontTextView tvPointCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPointCount == null) {
                break missingId;
            }

            id = R.id.tv_points;
            final FontTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints == null) {
                break missingId;
            }

            id = R.id.tv_reward_points_title;
            final FontTextView tvRewardPointsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardPointsTitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the return skips the exception below.
            return new ViewDrawerHeaderLoginBinding((ConstraintLayout) rootView, email, ivUserProfilePic,
                    name, tvPointCount, tvPoints, tvRewardPointsTitle);
        }
        // Reached only through a break, with id holding the ID of the failed lookup;
        // getResourceName makes it readable.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
