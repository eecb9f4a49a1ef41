/*
 * Gives typed access to the views of the fragment_ticket_saved layout: a back-to-home button, an
 * image, a layout, a progress bar and two text views. The inflate overloads inflate the layout
 * detached and then hand the root to bind, which callers can also use on a view inflated
 * elsewhere. bind checks the six child ids one after another, in a fixed order. The first id that
 * is not found stops the lookups and produces an exception naming it. The root view must be a
 * RelativeLayout, since bind casts it to that type.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

public final class FragmentTicketSavedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedButton backToHomeButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout nextLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FontTextView synchInfoText;

  @NonNull
  public final FontTextView titleOrderSaved;

  private FragmentTicketSavedBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedButton backToHomeButton, @NonNull ImageView imageView,
      @NonNull LinearLayout nextLayout, @NonNull ProgressBar progressBar,
      @NonNull FontTextView synchInfoText, @NonNull FontTextView titleOrderSaved) {
    this.rootView = rootView;
    this.backToHomeButton = backToHomeButton;
    this.imageView = imageView;
    this.nextLayout = nextLayout;
    this.progressBar = progressBar;
    this.synchInfoText = synchInfoText;
    this.titleOrderSaved = titleOrderSaved;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketSavedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the resulting root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout's root itself, which bind
    // expects; attaching is done by hand below when asked.
    View root = inflater.inflate(R.layout.fragment_ticket_saved, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketSavedBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id survives the break and reaches the message
    // at the end.
    int id;
    missingId: {
      // Lookups run in field order, so the first missing id wins: if both progress_bar and
      // synch_info_text are absent, the message names progress_bar.
      id = R.id.back_to_home_button;
      RoundedButton backToHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (backToHomeButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.next_layout;
      LinearLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.synch_info_text;
      FontTextView synchInfoText = ViewBindings.findChildViewById(rootView, id);
      if (synchInfoText == null) {
        break missingId;
      }

      id = R.id.title_order_saved;
      FontTextView titleOrderSaved = ViewBindings.findChildViewById(rootView, id);
      if (titleOrderSaved == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast assumes the layout's root is a
      // RelativeLayout.
      return new FragmentTicketSavedBinding((RelativeLayout) rootView, backToHomeButton, imageView,
          nextLayout, progressBar, synchInfoText, titleOrderSaved);
    }
    // The resource name is the qualified "package:id/entry" form, e.g. ending in
    // "id/title_order_saved" when that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
