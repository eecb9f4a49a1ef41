/*
 * Holds typed references to a mask view, a progress bar and a WebView inside the reservation
 * webview layout, whose root is a FrameLayout. inflate builds the tree and passes it to bind,
 * which looks up each child by id in a fixed order and reports the first missing one by its
 * resource name.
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

public final class FragmentReservationWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View mask;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final WebView webview;

  private FragmentReservationWebviewBinding(@NonNull FrameLayout rootView, @NonNull View mask,
      @NonNull ProgressBar progressbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.mask = mask;
    this.progressbar = progressbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is inflated without parent layout params and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then adds the view, so bind receives the inflated root;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reservation_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationWebviewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id holding the missing view's id,
    // which the message after the block reports.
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

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new FragmentReservationWebviewBinding((FrameLayout) rootView, mask, progressbar,
          webview);
    }
    // getResourceName gives the package:type/name form of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
