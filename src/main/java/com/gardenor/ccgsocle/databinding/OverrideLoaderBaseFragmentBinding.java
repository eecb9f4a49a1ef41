/*
 * Typed view lookup for the override_loader_base_fragment layout: a FrameLayout root holding a
 * content container, an ErrorView and a ProgressBar. The inflate overloads inflate the layout
 * detached, optionally add it to the parent, and hand the root to bind. bind resolves the three
 * children by id and builds the binding only when all are present. The fields are final, so a
 * binding always refers to the views found at bind time.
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

public final class OverrideLoaderBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout baseContent;

  @NonNull
  public final ErrorView baseError;

  @NonNull
  public final ProgressBar progressBar;

  private OverrideLoaderBaseFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseContent, @NonNull ErrorView baseError,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.baseContent = baseContent;
    this.baseError = baseError;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverrideLoaderBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverrideLoaderBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps root as the inflated
    // layout itself rather than the parent, so bind receives the right view. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.override_loader_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverrideLoaderBaseFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump out while id still holds the missing id, so
    // the exception after the block names the first absent view. Lookups run in the order content,
    // error, progress bar.
    missingId: {
      id = R.id.base_content;
      FrameLayout baseContent = ViewBindings.findChildViewById(rootView, id);
      if (baseContent == null) {
        break missingId;
      }

      id = R.id.base_error;
      ErrorView baseError = ViewBindings.findChildViewById(rootView, id);
      if (baseError == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the root passed in is the layout's FrameLayout; any other view type
      // throws ClassCastException.
      return new OverrideLoaderBaseFragmentBinding((FrameLayout) rootView, baseContent, baseError,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames one of these ids fails here at bind time rather than later
    // through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
