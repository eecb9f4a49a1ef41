/*
 * Binds the fragment_my_tickets layout. inflate creates the view tree and bind finds the pager and
 * the tab layout beneath the root LinearLayout, keeping both with the root for the caller. Lookups
 * run pager first, then tabs, and the first missing view ends binding with a NullPointerException
 * naming its id.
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
 * Only holds references; nothing here links the tabs to the pager.
 */
public final class FragmentMyTicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  private FragmentMyTicketsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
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
  public static FragmentMyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTicketsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be named in the error.
    int id;
    // If pager is absent, tabs is never searched and the error names the pager id.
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

      // The cast assumes the layout's root is a LinearLayout.
      return new FragmentMyTicketsBinding((LinearLayout) rootView, pager, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
