/*
 * Typed view lookup for the player_controllers_view layout: a ConstraintLayout root with a
 * LinearLayout of controls, pause, play and rewind ImageButtons, and an ExoPlayer DefaultTimeBar.
 * inflate inflates the layout detached, optionally adds the root to the parent, and then calls
 * bind. bind finds each child by id in a fixed order and throws on the first one missing. The
 * instance only keeps references and sets no listeners on the views.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.gardenor.ccgsocle.R;

public final class PlayerControllersViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRew;

  private PlayerControllersViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout controls, @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageButton exoRew) {
    this.rootView = rootView;
    this.controls = controls;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControllersViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControllersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is this layout; addView then attaches it when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.player_controllers_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControllersViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order controls, exo_pause, exo_play, exo_progress, exo_rew; a break
    // leaves id at the failing one, so the error names it.
    missingId: {
      id = R.id.controls;
      LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      // exo_pause, exo_play and exo_rew come from com.gardenor.core.recycler.R, while controls and
      // exo_progress come from the app's R. The layout must use matching ids.
      id = com.gardenor.core.recycler.R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = com.gardenor.core.recycler.R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      // The found view is assigned to a DefaultTimeBar, so a different view class under this id
      // fails with ClassCastException rather than the missing-id error.
      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = com.gardenor.core.recycler.R.id.exo_rew;
      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; rootView must be the layout's
      // ConstraintLayout root for the cast to hold.
      return new PlayerControllersViewBinding((ConstraintLayout) rootView, controls, exoPause,
          exoPlay, exoProgress, exoRew);
    }
    // getResourceName returns the package, type and entry, so the message shows whether the
    // missing id came from the library R or the app R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
