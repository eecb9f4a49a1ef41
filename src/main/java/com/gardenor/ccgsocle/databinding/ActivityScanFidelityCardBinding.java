/*
 * Binds the activity_scan_fidelity_card layout, whose LinearLayout root holds an app bar, a back
 * button, a text view and a ZXing DecoratedBarcodeView. bind looks the four views up in a fixed
 * order under the root and builds the binding only when every one is found. The first view that is
 * missing ends the search and produces a NullPointerException naming its resource.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.gardenor.ccgsocle.R;

public final class ActivityScanFidelityCardBinding implements ViewBinding {
  /**
   * The layout's root, which bind casts to LinearLayout, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayoutScan;

  @NonNull
  public final ImageButton btnBackScan;

  @NonNull
  public final TextView textView;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityScanFidelityCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayoutScan, @NonNull ImageButton btnBackScan,
      @NonNull TextView textView, @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.appbarLayoutScan = appbarLayoutScan;
    this.btnBackScan = btnBackScan;
    this.textView = textView;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanFidelityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanFidelityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root; parent is added to by hand and
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_fidelity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanFidelityCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it is tried, so after a break id names exactly the view
    // that failed; if btn_back_scan is missing, the message reports btn_back_scan even when later
    // views are missing too.
    missingId: {
      id = R.id.appbar_layout_scan;
      AppBarLayout appbarLayoutScan = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayoutScan == null) {
        break missingId;
      }

      id = R.id.btn_back_scan;
      ImageButton btnBackScan = ViewBindings.findChildViewById(rootView, id);
      if (btnBackScan == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Looked up last, so an error about it means the three views before it were all found.
      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      return new ActivityScanFidelityCardBinding((LinearLayout) rootView, appbarLayoutScan,
          btnBackScan, textView, zxingBarcodeScanner);
    }
    // The numeric id is turned into its resource name so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
