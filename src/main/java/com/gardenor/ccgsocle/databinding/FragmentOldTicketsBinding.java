/*
 * View-binding holder for the fragment_old_tickets layout: inflate builds the view tree and bind
 * looks up the single required child view, failing at once when it is absent.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.listing.mytickets.PastOrdersVerticalListingContainerView;

public final class FragmentOldTicketsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PastOrdersVerticalListingContainerView oldTickets;

  private FragmentOldTicketsBinding(@NonNull FrameLayout rootView,
      @NonNull PastOrdersVerticalListingContainerView oldTickets) {
    this.rootView = rootView;
    this.oldTickets = oldTickets;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOldTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOldTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand afterwards, so attachToParent may be
    // true only with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_old_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOldTicketsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block means the lookup failed; id still holds the missing view's id,
    // which is turned into its resource name for the exception message.
    missingId: {
      id = R.id.old_tickets;
      PastOrdersVerticalListingContainerView oldTickets = ViewBindings.findChildViewById(rootView, id);
      if (oldTickets == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, because it is cast without a check.
      return new FragmentOldTicketsBinding((FrameLayout) rootView, oldTickets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
