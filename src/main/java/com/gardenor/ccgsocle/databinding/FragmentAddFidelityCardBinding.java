/*
 * Declares typed handles for the views of the add-fidelity-card layout and two view-model slots.
 * The layout holds a scan include and a manual-entry include, separated by a text view. Callers
 * get an instance from inflate or bind, which resolve to the concrete class registered for that
 * layout. They then pass view models to the two abstract setters, and the getters return whatever
 * the setters last stored.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardParentVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ScanFidelityCardVM;

public abstract class FragmentAddFidelityCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final IncludeManualFidelityBinding manuallyInclude;

  @NonNull
  public final TextView orTv;

  @NonNull
  public final IncludeScanFidelityBinding scanInclude;

  /**
   * Holds the parent view model that is passed down to the manual-entry include; only the subclass
   * setter writes it, so it stays null until setViewModelAddCard runs.
   */
  @Bindable
  protected AddFidelityCardParentVM mViewModelAddCard;

  @Bindable
  protected ScanFidelityCardVM mViewModelScanCard;

  protected FragmentAddFidelityCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout linearLayout2, IncludeManualFidelityBinding manuallyInclude, TextView orTv,
      IncludeScanFidelityBinding scanInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout2 = linearLayout2;
    this.manuallyInclude = manuallyInclude;
    this.orTv = orTv;
    this.scanInclude = scanInclude;
  }

  /**
   * Implementations store the value, register it for change notifications and schedule a rebind;
   * null is accepted and is handed to the include on the next pass.
   */
  public abstract void setViewModelAddCard(@Nullable AddFidelityCardParentVM viewModelAddCard);

  @Nullable
  public AddFidelityCardParentVM getViewModelAddCard() {
    return mViewModelAddCard;
  }

  public abstract void setViewModelScanCard(@Nullable ScanFidelityCardVM viewModelScanCard);

  @Nullable
  public ScanFidelityCardVM getViewModelScanCard() {
    return mViewModelScanCard;
  }

  @NonNull
  public static FragmentAddFidelityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is true the inflated root is added to
    // root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFidelityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddFidelityCardBinding>inflateInternal(inflater, R.layout.fragment_add_fidelity_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddFidelityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFidelityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentAddFidelityCardBinding>inflateInternal(inflater, R.layout.fragment_add_fidelity_card, null, false, component);
  }

  public static FragmentAddFidelityCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddFidelityCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_add_fidelity_card layout for the cast on
    // the returned binding to hold.
    return (FragmentAddFidelityCardBinding)bind(component, view, R.layout.fragment_add_fidelity_card);
  }
}
