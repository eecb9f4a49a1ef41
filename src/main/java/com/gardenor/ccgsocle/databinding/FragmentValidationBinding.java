/*
 * Gives typed access to the views of the fragment_validation layout, including a nested binding
 * for an included separator layout. The inflate overloads inflate the layout detached and then
 * pass the root to bind. bind looks up each required child by id and stops at the first one that
 * is missing. In that case it throws an exception naming that id. The included view is first found
 * as a plain View and then wrapped with ViewSeparatorBinding.bind. The root must be a
 * ConstraintLayout for the final cast.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

public final class FragmentValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton backToHomeButton;

  @NonNull
  public final ImageView image;

  /**
   * Holds the binding of the included separator layout, not a single view, so its children are
   * reached through this object.
   */
  @NonNull
  public final ViewSeparatorBinding include;

  @NonNull
  public final FontTextView infos;

  @NonNull
  public final FontTextView title;

  private FragmentValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton backToHomeButton, @NonNull ImageView image,
      @NonNull ViewSeparatorBinding include, @NonNull FontTextView infos,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.backToHomeButton = backToHomeButton;
    this.image = image;
    this.include = include;
    this.infos = infos;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; the optional attach below
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so a break leaves the failing id available for the
    // exception message.
    int id;
    missingId: {
      id = R.id.back_to_home_button;
      RoundedButton backToHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (backToHomeButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because it is the root of an included layout; its concrete type
      // is left to ViewSeparatorBinding.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before infos and title are checked, so the included layout is bound even if a later
      // lookup then fails.
      ViewSeparatorBinding binding_include = ViewSeparatorBinding.bind(include);

      id = R.id.infos;
      FontTextView infos = ViewBindings.findChildViewById(rootView, id);
      if (infos == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentValidationBinding((ConstraintLayout) rootView, backToHomeButton, image,
          binding_include, infos, title);
    }
    // Gives the qualified resource name, e.g. a message ending in "id/infos" when that text view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
