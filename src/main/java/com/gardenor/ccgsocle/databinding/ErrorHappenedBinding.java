/*
 * Binds the error_happened layout: a LinearLayout root holding the app's RoundedButton for
 * reloading and a custom-font text view for the message. bind looks both up under the root and
 * throws, naming the first one missing, instead of returning a partial binding.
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

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

public final class ErrorHappenedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The app's RoundedButton type; the layout view under reload_button must be that class, or the
   * assignment in bind fails.
   */
  @NonNull
  public final RoundedButton reloadButton;

  @NonNull
  public final FontTextView tvErrorMessage;

  private ErrorHappenedBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedButton reloadButton, @NonNull FontTextView tvErrorMessage) {
    this.rootView = rootView;
    this.reloadButton = reloadButton;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorHappenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorHappenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; it is then added to parent by
    // hand, which must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.error_happened, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorHappenedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both views are absent the error names reload_button.
      id = R.id.reload_button;
      RoundedButton reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      FontTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      return new ErrorHappenedBinding((LinearLayout) rootView, reloadButton, tvErrorMessage);
    }
    // id still holds the lookup that failed, and its resource name makes the message point at the
    // exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
