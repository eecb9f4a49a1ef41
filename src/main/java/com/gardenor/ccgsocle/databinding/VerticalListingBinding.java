/*
 * Typed view lookup for the vertical_listing layout: a FrameLayout root containing an
 * EasyRecyclerView list, a ProgressBar and an ErrorView. The inflate overloads inflate the layout
 * detached, add the root to the parent on request, and call bind. bind resolves the three children
 * by id in order and throws naming the first one absent. VerticalListingBindingBinding exposes
 * fields of the same names and types for its data-binding layout.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.ErrorView;
import com.gardenor.core.recycler.views.EasyRecyclerView;

public final class VerticalListingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EasyRecyclerView easyList;

  @NonNull
  public final ProgressBar easyProgressBar;

  @NonNull
  public final ErrorView recyclerErrorView;

  private VerticalListingBinding(@NonNull FrameLayout rootView, @NonNull EasyRecyclerView easyList,
      @NonNull ProgressBar easyProgressBar, @NonNull ErrorView recyclerErrorView) {
    this.rootView = rootView;
    this.easyList = easyList;
    this.easyProgressBar = easyProgressBar;
    this.recyclerErrorView = recyclerErrorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.vertical_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalListingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out with id set to that view's id. Lookups run list,
    // progress bar, error view, so a layout missing several views reports only the first in that
    // order.
    missingId: {
      id = R.id.easy_list;
      EasyRecyclerView easyList = ViewBindings.findChildViewById(rootView, id);
      if (easyList == null) {
        break missingId;
      }

      // The list and its progress bar are separate views; the binding only holds them and does not
      // switch their visibility.
      id = R.id.easy_progress_bar;
      ProgressBar easyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (easyProgressBar == null) {
        break missingId;
      }

      id = R.id.recycler_error_view;
      ErrorView recyclerErrorView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerErrorView == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast requires the root to be a FrameLayout.
      return new VerticalListingBinding((FrameLayout) rootView, easyList, easyProgressBar,
          recyclerErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
