/*
 * Abstract binding for the item_concession_family layout. It exposes the row's image view and name
 * text view and holds a ConcessionFamilyVM that the subclass applies to them. Its static inflate
 * and bind methods build an instance through ViewDataBinding and cast it to this type. The
 * overloads without a component argument pass null for it.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.concession.ConcessionFamilyVM;
import com.gardenor.util.view.font.FontTextView;

public abstract class ItemConcessionFamilyBinding extends ViewDataBinding {
  // variables
  protected ConcessionFamilyVM mViewModel;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final FontTextView tvName;


  /**
   * _localFieldCount is the number of observable slots the subclass registers; the two views must
   * be passed in this order.
   */
  protected ItemConcessionFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView ivImage
      , FontTextView tvName
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvName = tvName;
  }
  public ConcessionFamilyVM getViewModel() {
    return mViewModel;
  }
  /**
   * Implemented by the subclass, which stores the view model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ConcessionFamilyVM ViewModel);

  @NonNull
  public static ItemConcessionFamilyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The returned component is discarded, and the four-argument overload is called with a null
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  @NonNull
  @Deprecated
  public static ItemConcessionFamilyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates item_concession_family and returns its binding; the cast throws
    // ClassCastException if that layout maps to another binding type.
    return (ItemConcessionFamilyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_concession_family, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemConcessionFamilyBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemConcessionFamilyBinding inflate(LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so no parent layout params are applied.
    return (ItemConcessionFamilyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_concession_family, null, false, bindingComponent);
  }
  public static ItemConcessionFamilyBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemConcessionFamilyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view, which must have been inflated from item_concession_family
    // for the cast to succeed.
    return (ItemConcessionFamilyBinding)bind(bindingComponent, view, R.layout.item_concession_family);
  }
}
