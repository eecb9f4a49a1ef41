/*
 * Holds the two price text views of layout item_ticket_line and the TicketLineVM they display, and
 * offers static ways to inflate that layout or attach to an already inflated view. Every inflate
 * and bind path ends in ViewDataBinding with that layout id, which yields the concrete subclass.
 * Callers then pass a model to setViewModel, which the subclass implements by storing it in
 * mViewModel and refreshing the views.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.listing.myorders.TicketLineVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Binding item TicketsList line.
 */
public abstract class ItemTicketLineBinding extends ViewDataBinding {
  /**
   * Text view that receives the line price; assigned once in the constructor from the views found
   * in the layout.
   */
  @NonNull
  public final FontTextView price;

  @NonNull
  public final FontTextView priceTitle;

  /**
   * Model last passed to setViewModel, read by getViewModel and by the subclass when it refreshes
   * the views; null until a model is set.
   */
  @Bindable
  protected TicketLineVM mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass reserves, and it is handed to
   * ViewDataBinding unchanged.
   */
  protected ItemTicketLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView price, FontTextView priceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.price = price;
    this.priceTitle = priceTitle;
  }

  public abstract void setViewModel(@Nullable TicketLineVM viewModel);

  @Nullable
  public TicketLineVM getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with a null component, so item_ticket_line is inflated under root and attached to it
   * only when attachToRoot is true.
   */
  @NonNull
  public static ItemTicketLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemTicketLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTicketLineBinding)ViewDataBinding.<ItemTicketLineBinding>inflateInternal(inflater, R.layout.item_ticket_line, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, through the two-argument overload with a null
   * component.
   */
  @NonNull
  public static ItemTicketLineBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemTicketLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTicketLineBinding)ViewDataBinding.<ItemTicketLineBinding>inflateInternal(inflater, R.layout.item_ticket_line, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_ticket_line, using a null component.
   */
  public static ItemTicketLineBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemTicketLineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTicketLineBinding)bind(component, view, R.layout.item_ticket_line);
  }
}
