/*
 * Binds the fragment_my_tickets_stub layout, which must hold a pager and a tab layout under a
 * LinearLayout root. inflate builds the tree and passes its root to bind, which finds both views
 * and returns them with the root. A view that is not found stops bind with a NullPointerException
 * carrying its resource name, with the pager checked first.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gardenor.ccgsocle.R;

/**
 * Fields are final and set once in the private constructor, so instances come only from bind or
 * inflate.
 */
public final class FragmentMyTicketsStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  private FragmentMyTicketsStubBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTicketsStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTicketsStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_my_tickets_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTicketsStubBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be named in the error.
    int id;
    // A break skips the constructor call, and id keeps whichever lookup failed, for the error
    // message.
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentMyTicketsStubBinding((LinearLayout) rootView, pager, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
