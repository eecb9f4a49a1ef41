/*
 * Declares the typed binding for the item_special_offer layout. It exposes the title, subtitle and
 * description text views, an image and a discover button, plus one bindable SpecialOfferVM. The
 * inflate and bind factories all resolve through ViewDataBinding against that single layout id and
 * cast the result to this type. The concrete subclass supplies setViewModel and copies model
 * values into the views.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.listing.mytheater.SpecialOfferVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

public abstract class ItemSpecialOfferBinding extends ViewDataBinding {
  /**
   * The five view fields are final and assigned once in the constructor, in the order the subclass
   * passes them.
   */
  @NonNull
  public final FontTextView description;

  @NonNull
  public final RoundedButton discoverButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FontTextView subtitle;

  @NonNull
  public final FontTextView title;

  @Bindable
  protected SpecialOfferVM mViewModel;

  /**
   * The subclass passes views taken from its mapped array, so the argument order must match those
   * indexes: description, button, image, subtitle, title.
   */
  protected ItemSpecialOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView description, RoundedButton discoverButton, ImageView image,
      FontTextView subtitle, FontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.discoverButton = discoverButton;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable SpecialOfferVM viewModel);

  @Nullable
  public SpecialOfferVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ItemSpecialOfferBinding>inflateInternal(inflater, R.layout.item_special_offer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and does not attach.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSpecialOfferBinding>inflateInternal(inflater, R.layout.item_special_offer, null, false, component);
  }

  public static ItemSpecialOfferBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemSpecialOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from item_special_offer.
    return (ItemSpecialOfferBinding)bind(component, view, R.layout.item_special_offer);
  }
}
