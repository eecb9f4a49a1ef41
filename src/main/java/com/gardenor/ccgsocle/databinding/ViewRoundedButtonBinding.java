/*
 * Gives typed access to the view_rounded_button layout. Its root CardView is also exposed as
 * button, and it holds a FrameLayout container and a FontTextView text. Both inflate overloads
 * inflate the layout and hand the root to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ccgsocle.R;
import com.gardenor.util.view.font.FontTextView;

/**
 * A view binding class for the view_rounded_button layout.
 */
public final class ViewRoundedButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind casts the root once for each of the two fields.
   */
  @NonNull
  public final CardView button;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FontTextView text;

  private ViewRoundedButtonBinding(@NonNull CardView rootView, @NonNull CardView button,
      @NonNull FrameLayout container, @NonNull FontTextView text) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoundedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoundedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the view by hand. With attachToParent true and
    // a null parent, addView throws.
    View root = inflater.inflate(R.layout.view_rounded_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoundedButtonBinding bind(@NonNull View rootView) {
    // The root must itself be a CardView. Otherwise this cast throws ClassCastException before any
    // id is checked.
    CardView button = (CardView) rootView;

    int id;
    // Each failed lookup breaks out of the labelled block, leaving id set to the id that was not
    // found.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.text;
      FontTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewRoundedButtonBinding((CardView) rootView, button, container, text);
    }
    // Turns the integer id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
