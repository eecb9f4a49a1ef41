/*
 * Declares the data-binding surface of the include_manual_fidelity layout: three IconedEditText
 * inputs, a text view, a progress bar, a save button and a bindable AddFidelityCardParentVM. The
 * concrete subclass fills these fields from the inflated views and implements setViewModel. The
 * static inflate and bind methods route through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.include_manual_fidelity. That layout id is what decides which
 * binding instance comes back, and the result is cast to this type. The overloads that take a
 * component are marked deprecated, and the ones without it pass null.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardParentVM;
import com.gardenor.ccgsocle.views.base.IconedEditText;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

public abstract class IncludeManualFidelityBinding extends ViewDataBinding {
  @NonNull
  public final IconedEditText cardNumber;

  @NonNull
  public final IconedEditText code;

  @NonNull
  public final FontTextView fillFiledsTv;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final IconedEditText name;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RoundedButton saveButton;

  /**
   * Written only by the subclass's setViewModel; getViewModel reads it back and may return null
   * when no view model has been set.
   */
  @Bindable
  protected AddFidelityCardParentVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register for change
   * tracking; the view arguments are passed in by the subclass after it maps the inflated layout.
   */
  protected IncludeManualFidelityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconedEditText cardNumber, IconedEditText code, FontTextView fillFiledsTv,
      ConstraintLayout linearLayout2, IconedEditText name, ProgressBar progressBar,
      RoundedButton saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumber = cardNumber;
    this.code = code;
    this.fillFiledsTv = fillFiledsTv;
    this.linearLayout2 = linearLayout2;
    this.name = name;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
  }

  /**
   * The implementation both stores the view model and schedules a rebind, so calling this is the
   * way to make the views reflect a new view model.
   */
  public abstract void setViewModel(@Nullable AddFidelityCardParentVM viewModel);

  @Nullable
  public AddFidelityCardParentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeManualFidelityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so the default binding component applies.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static IncludeManualFidelityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is whatever binding the data-binding library associates with this layout
    // id, so the cast holds only if the layout maps to this class.
    return (IncludeManualFidelityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_manual_fidelity, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeManualFidelityBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates detached, with no container and no explicit component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static IncludeManualFidelityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment.
    return (IncludeManualFidelityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_manual_fidelity, null, false, component);
  }

  public static IncludeManualFidelityBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an existing view that was inflated from include_manual_fidelity, using a null
    // component.
    return bind(view, null);
  }

  @Deprecated
  public static IncludeManualFidelityBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's own static bind, which returns the binding for this layout on the
    // given view.
    return (IncludeManualFidelityBinding)bind(component, view, R.layout.include_manual_fidelity);
  }
}
