/*
 * Holds the views of the error card details layout, a QR code image and a reload RoundedButton,
 * found under a root LinearLayout. Callers either inflate the layout, optionally adding it to a
 * parent, or pass an already inflated root to bind. Both paths end in the same id lookup, which
 * checks qrcode before reload_button and throws on the first one it does not find.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.RoundedButton;

public final class ViewErrorCardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final RoundedButton reloadButton;

  private ViewErrorCardDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrcode,
      @NonNull RoundedButton reloadButton) {
    this.rootView = rootView;
    this.qrcode = qrcode;
    this.reloadButton = reloadButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the view returned is the layout root
    // itself, not the parent.
    View root = inflater.inflate(R.layout.view_error_card_details, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorCardDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.reload_button;
      RoundedButton reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      return new ViewErrorCardDetailsBinding((LinearLayout) rootView, qrcode, reloadButton);
    }
    // getResourceName turns the numeric id into its full resource name so the message points at
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
