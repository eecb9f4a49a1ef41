/*
 * Binds the activity_movie_trailer layout, whose ConstraintLayout root holds one required
 * ExoPlayer PlayerView found by the video_view id.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.gardenor.ccgsocle.R;

public final class ActivityMovieTrailerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView videoView;

  private ActivityMovieTrailerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true, the view is added
    // to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.activity_movie_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieTrailerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends a failed lookup to one shared error path, and id still holds the id
    // that was being looked up.
    missingId: {
      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityMovieTrailerBinding((ConstraintLayout) rootView, videoView);
    }
    // Turns the numeric id into its resource name for the message, so a missing video_view shows
    // that name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
