/*
 * Holds direct references to the four child views of the search-result row, with no data binding:
 * bind looks each view up by id under the root LinearLayout and throws if one is absent. Both
 * inflate overloads end in bind, so every instance holds all four views.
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
import com.gardenor.util.view.font.FontTextView;

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final FontTextView release;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final FontTextView year;

  private ItemSearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView poster,
      @NonNull FontTextView release, @NonNull FontTextView title, @NonNull FontTextView year) {
    this.rootView = rootView;
    this.poster = poster;
    this.release = release;
    this.title = title;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new row itself while still giving it layout params
    // from parent. Attaching is then done by hand, so parent must not be null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // The block can only be left through a break, since its last statement returns. Each break
    // jumps to the error path at the first missing view.
    missingId: {
      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.release;
      FontTextView release = ViewBindings.findChildViewById(rootView, id);
      if (release == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.year;
      FontTextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The cast requires the root of the inflated row to be a LinearLayout.
      return new ItemSearchResultBinding((LinearLayout) rootView, poster, release, title, year);
    }
    // Turns the last id tried into its resource name, for example the entry for year when only
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
