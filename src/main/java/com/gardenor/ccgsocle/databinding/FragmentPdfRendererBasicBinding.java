/*
 * Holds typed references to the image view and the next and previous buttons of the basic PDF
 * renderer layout, whose root is a LinearLayout. inflate builds the view tree and hands it to
 * bind, which looks up each child by id and fails, naming the first one that is missing.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ccgsocle.R;

public final class FragmentPdfRendererBasicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button next;

  @NonNull
  public final Button previous;

  private FragmentPdfRendererBasicBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull Button next, @NonNull Button previous) {
    this.rootView = rootView;
    this.image = image;
    this.next = next;
    this.previous = previous;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfRendererBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without parent layout params and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfRendererBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so bind gets the
    // layout's own root rather than the parent; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pdf_renderer_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfRendererBasicBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, so the message after the block names exactly that view.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      Button previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentPdfRendererBasicBinding((LinearLayout) rootView, image, next, previous);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
