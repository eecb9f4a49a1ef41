/*
 * Gives typed access to the view_personal_info layout: a hint text, an icon image and a value
 * text, plus a bindable PersonalInfoVM slot. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.view_personal_info, and
 * the data binding library returns the concrete subclass registered for that layout. Subclasses
 * implement setViewModel, which stores the model and schedules a rebind. getViewModel only reads
 * the stored field.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM;
import com.gardenor.util.view.font.FontTextView;

public abstract class ViewPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView hint;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FontTextView value;

  /**
   * Null until setViewModel runs. The subclass writes this field and reads it during its binding
   * pass.
   */
  @Bindable
  protected PersonalInfoVM mViewModel;

  /**
   * The three views arrive already resolved. The subclass picks them out of its mapped bindings
   * array and passes them in here.
   */
  protected ViewPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView hint, ImageView icon, FontTextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hint = hint;
    this.icon = icon;
    this.value = value;
  }

  public abstract void setViewModel(@Nullable PersonalInfoVM viewModel);

  @Nullable
  public PersonalInfoVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result of getDefaultComponent is discarded. The call then goes to the four-argument form
    // with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ViewPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the inflated root is returned without being added to parent.
    return ViewDataBinding.<ViewPersonalInfoBinding>inflateInternal(inflater, R.layout.view_personal_info, parent, attachToParent, component);
  }

  @NonNull
  public static ViewPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPersonalInfoBinding>inflateInternal(inflater, R.layout.view_personal_info, null, false, component);
  }

  public static ViewPersonalInfoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from view_personal_info, because bind
    // resolves the binding class from the layout id given here.
    return (ViewPersonalInfoBinding)bind(component, view, R.layout.view_personal_info);
  }
}
