/*
 * Data-binding view holder for the fragment_order_details layout, bound to an
 * OrderDetailsFragmentVM. It keeps each id-bearing view of the layout in a public final field and
 * stores the current view model. Static factories inflate the layout or wrap an existing root. The
 * constructor sets the view fields once. The concrete subclass the data binding library creates
 * for this layout implements setViewModel and pushes view-model values into the views.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

public abstract class FragmentOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton addGoogleWalletButton;

  @NonNull
  public final AppCompatImageButton addSamsungWalletButton;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final RoundedButton cancelOrderButton;

  @NonNull
  public final ImageView confiserieBarcode;

  @NonNull
  public final FontTextView confiserieBarcodeNumber;

  @NonNull
  public final FontTextView confiserieItems;

  @NonNull
  public final ImageView confiserieQrcode;

  @NonNull
  public final View confiserieSeparator;

  @NonNull
  public final FontTextView confiserieTitle;

  @NonNull
  public final FontTextView date;

  @NonNull
  public final FontTextView glassesCount;

  @NonNull
  public final FontTextView hour;

  @NonNull
  public final LinearLayout layoutMovieTicketInfo;

  @NonNull
  public final ImageView moviePoster;

  @NonNull
  public final FontTextView movieTitle;

  @NonNull
  public final FontTextView numberOfPlaces;

  @NonNull
  public final FontTextView ratesToJustify;

  @NonNull
  public final TextView textNotCancellable;

  @NonNull
  public final FontTextView theater;

  @Bindable
  protected OrderDetailsFragmentVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the view arguments
   * come from the mapped layout and are kept for the binding's lifetime.
   */
  protected FragmentOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton addGoogleWalletButton, AppCompatImageButton addSamsungWalletButton,
      ImageView barcode, RoundedButton cancelOrderButton, ImageView confiserieBarcode,
      FontTextView confiserieBarcodeNumber, FontTextView confiserieItems,
      ImageView confiserieQrcode, View confiserieSeparator, FontTextView confiserieTitle,
      FontTextView date, FontTextView glassesCount, FontTextView hour,
      LinearLayout layoutMovieTicketInfo, ImageView moviePoster, FontTextView movieTitle,
      FontTextView numberOfPlaces, FontTextView ratesToJustify, TextView textNotCancellable,
      FontTextView theater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGoogleWalletButton = addGoogleWalletButton;
    this.addSamsungWalletButton = addSamsungWalletButton;
    this.barcode = barcode;
    this.cancelOrderButton = cancelOrderButton;
    this.confiserieBarcode = confiserieBarcode;
    this.confiserieBarcodeNumber = confiserieBarcodeNumber;
    this.confiserieItems = confiserieItems;
    this.confiserieQrcode = confiserieQrcode;
    this.confiserieSeparator = confiserieSeparator;
    this.confiserieTitle = confiserieTitle;
    this.date = date;
    this.glassesCount = glassesCount;
    this.hour = hour;
    this.layoutMovieTicketInfo = layoutMovieTicketInfo;
    this.moviePoster = moviePoster;
    this.movieTitle = movieTitle;
    this.numberOfPlaces = numberOfPlaces;
    this.ratesToJustify = ratesToJustify;
    this.textNotCancellable = textNotCancellable;
    this.theater = theater;
  }

  /**
   * The generated subclass stores the model and schedules a rebind that writes its values into the
   * views.
   */
  public abstract void setViewModel(@Nullable OrderDetailsFragmentVM viewModel);

  @Nullable
  public OrderDetailsFragmentVM getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates into root, attaching only when attachToRoot is true, and passes a null component to
   * the deprecated overload.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Kept for callers that supply their own binding component; inflation is delegated to
   * inflateInternal with this layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent by way of the two-argument overload, again with a null component.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must place getRoot() into a container itself.
    return ViewDataBinding.<FragmentOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_details, null, false, component);
  }

  /**
   * The view must be the root of a view inflated from fragment_order_details, such as a fragment's
   * already created view.
   */
  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this abstract type; the object behind it is the generated
    // implementation for this layout.
    return (FragmentOrderDetailsBinding)bind(component, view, R.layout.fragment_order_details);
  }
}
