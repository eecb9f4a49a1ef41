/*
 * Binds the fragment_modify_personal_infos layout through plain view lookups. inflate builds the
 * view tree and hands its root to bind. bind finds the email, first name, name and validate button
 * views beneath the root and returns them together with the root LinearLayout. Views are checked
 * in a fixed order, and the first one not found ends binding with a NullPointerException that
 * names its resource. The root must be a LinearLayout or the cast fails.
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
import com.gardenor.ccgsocle.views.personalinfos.EditablePersonalInfoView;

public final class FragmentModifyPersonalInfosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditablePersonalInfoView email;

  @NonNull
  public final EditablePersonalInfoView firstname;

  @NonNull
  public final EditablePersonalInfoView name;

  @NonNull
  public final RoundedButton validateButton;

  private FragmentModifyPersonalInfosBinding(@NonNull LinearLayout rootView,
      @NonNull EditablePersonalInfoView email, @NonNull EditablePersonalInfoView firstname,
      @NonNull EditablePersonalInfoView name, @NonNull RoundedButton validateButton) {
    this.rootView = rootView;
    this.email = email;
    this.firstname = firstname;
    this.name = name;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyPersonalInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyPersonalInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the returned root is the layout's own root, not the
    // parent. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_modify_personal_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyPersonalInfosBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be named in the error.
    int id;
    // A break jumps past the return to the error path, with id still holding the id that was not
    // found. Example: if firstname is absent, email is found, id becomes R.id.firstname, and the
    // message names that resource.
    missingId: {
      id = R.id.email;
      EditablePersonalInfoView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.firstname;
      EditablePersonalInfoView firstname = ViewBindings.findChildViewById(rootView, id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.name;
      EditablePersonalInfoView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.validate_button;
      RoundedButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout.
      return new FragmentModifyPersonalInfosBinding((LinearLayout) rootView, email, firstname, name,
          validateButton);
    }
    // The message carries the full resource name in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
