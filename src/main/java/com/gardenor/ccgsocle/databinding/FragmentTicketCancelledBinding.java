/*
 * Gives typed access to the views of the fragment_ticket_cancelled layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads end in bind, and a caller holding an
 * already inflated root can call bind directly. bind looks up every required child by id and
 * builds the instance only when all of them are found. Otherwise it throws, naming the first id
 * that failed. The root view must be a ConstraintLayout, because bind casts it to that type twice.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

public final class FragmentTicketCancelledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton backToHomeButtonCancel;

  @NonNull
  public final FontTextView fontTextView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView4;

  /**
   * Holds the same object as the root view, not a separate child: bind takes it by casting
   * rootView rather than by looking up an id.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final FontTextView textViewCancelOk;

  private FragmentTicketCancelledBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton backToHomeButtonCancel, @NonNull FontTextView fontTextView,
      @NonNull Guideline guideline, @NonNull ImageView imageView4,
      @NonNull ConstraintLayout relativeLayout, @NonNull FontTextView textViewCancelOk) {
    this.rootView = rootView;
    this.backToHomeButtonCancel = backToHomeButtonCancel;
    this.fontTextView = fontTextView;
    this.guideline = guideline;
    this.imageView4 = imageView4;
    this.relativeLayout = relativeLayout;
    this.textViewCancelOk = textViewCancelOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketCancelledBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, which
    // bind needs; the parent is given only so the root's XML layout params can be resolved.
    View root = inflater.inflate(R.layout.fragment_ticket_cancelled, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketCancelledBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message below reports.
    int id;
    missingId: {
      id = R.id.back_to_home_button_cancel;
      RoundedButton backToHomeButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (backToHomeButtonCancel == null) {
        break missingId;
      }

      id = R.id.fontTextView;
      FontTextView fontTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException rather than
      // with the missing-view exception.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.text_view_cancel_ok;
      FontTextView textViewCancelOk = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelOk == null) {
        break missingId;
      }

      return new FragmentTicketCancelledBinding((ConstraintLayout) rootView,
          backToHomeButtonCancel, fontTextView, guideline, imageView4, relativeLayout,
          textViewCancelOk);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing status text gives a
    // message ending in "id/text_view_cancel_ok".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
