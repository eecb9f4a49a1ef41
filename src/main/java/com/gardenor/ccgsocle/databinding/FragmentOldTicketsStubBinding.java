/*
 * View-binding holder for the fragment_old_tickets_stub layout, holding a LinearLayout, a
 * FontTextView and a past orders listing view. inflate creates the view tree and hands it to bind.
 * bind looks up the three required children in order and stops at the first one that is missing.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.listing.mytickets.PastOrdersVerticalListingContainerView;
import com.gardenor.util.view.font.FontTextView;

public final class FragmentOldTicketsStubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyFares;

  @NonNull
  public final PastOrdersVerticalListingContainerView oldTickets;

  @NonNull
  public final FontTextView textEmpty;

  private FragmentOldTicketsStubBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyFares, @NonNull PastOrdersVerticalListingContainerView oldTickets,
      @NonNull FontTextView textEmpty) {
    this.rootView = rootView;
    this.emptyFares = emptyFares;
    this.oldTickets = oldTickets;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOldTicketsStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOldTicketsStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_old_tickets_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOldTicketsStubBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a failed lookup it names exactly the missing
    // view; for example, if empty_fares is found but old_tickets is not, the block exits with id
    // equal to R.id.old_tickets and text_empty is never searched.
    int id;
    missingId: {
      id = R.id.empty_fares;
      LinearLayout emptyFares = ViewBindings.findChildViewById(rootView, id);
      if (emptyFares == null) {
        break missingId;
      }

      id = R.id.old_tickets;
      PastOrdersVerticalListingContainerView oldTickets = ViewBindings.findChildViewById(rootView, id);
      if (oldTickets == null) {
        break missingId;
      }

      id = R.id.text_empty;
      FontTextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check.
      return new FragmentOldTicketsStubBinding((FrameLayout) rootView, emptyFares, oldTickets,
          textEmpty);
    }
    // The missing view's resource name goes into the NullPointerException message, so a layout
    // mismatch shows up at bind time rather than at first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
