/*
 * Holds the views of the fragment_theatre_webview layout: a FrameLayout root holding a mask view,
 * a progress bar and a WebView. The views are looked up by id, with no variables or rebinding
 * involved.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ccgsocle.R;

public final class FragmentTheatreWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View mask;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final WebView webview;

  private FragmentTheatreWebviewBinding(@NonNull FrameLayout rootView, @NonNull View mask,
      @NonNull ProgressBar progressbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.mask = mask;
    this.progressbar = progressbar;
    this.webview = webview;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheatreWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheatreWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to get layout params, then adds the view itself. When
    // attachToParent is true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_theatre_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheatreWebviewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so when a lookup returns null, the break leaves it
    // naming that view. Lookups run in the order mask, progressbar, webview, and only the first
    // missing one is reported.
    missingId: {
      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentTheatreWebviewBinding((FrameLayout) rootView, mask, progressbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
