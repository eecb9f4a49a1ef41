/*
 * Holds typed references to the views of the include_scan_fidelity layout (a scan button, its
 * ConstraintLayout container and a title) and the ScanFidelityCardVM they show. Every static
 * inflate and bind method goes through ViewDataBinding. ViewDataBinding creates the concrete
 * binding for this layout, finds its views and passes them to the protected constructor.
 * setViewModel is abstract, so a caller gets a working binding only through these factories.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ScanFidelityCardVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;

public abstract class IncludeScanFidelityBinding extends ViewDataBinding {
  @NonNull
  public final RoundedButton buttonScanFidelityCard;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final TextView titleScanYourFidelityCard;

  /**
   * Null until the concrete class's setViewModel stores a model; getViewModel returns whatever is
   * stored, null included.
   */
  @Bindable
  protected ScanFidelityCardVM mViewModel;

  /**
   * Only stores the views, which arrive already found in the inflated layout; _localFieldCount
   * goes up to ViewDataBinding as the number of observable slots the subclass may register.
   */
  protected IncludeScanFidelityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedButton buttonScanFidelityCard, ConstraintLayout linearLayout2,
      TextView titleScanYourFidelityCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonScanFidelityCard = buttonScanFidelityCard;
    this.linearLayout2 = linearLayout2;
    this.titleScanYourFidelityCard = titleScanYourFidelityCard;
  }

  /**
   * Implemented by the concrete binding, which also registers the model so that changes it reports
   * trigger a rebind.
   */
  public abstract void setViewModel(@Nullable ScanFidelityCardVM viewModel);

  @Nullable
  public ScanFidelityCardVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeScanFidelityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The short form passes a null component on to the deprecated overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static IncludeScanFidelityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot keeps LayoutInflater's meaning: when true the layout is added to root. The cast
    // holds because this layout id yields this binding type.
    return ViewDataBinding.<IncludeScanFidelityBinding>inflateInternal(inflater, R.layout.include_scan_fidelity, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeScanFidelityBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static IncludeScanFidelityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<IncludeScanFidelityBinding>inflateInternal(inflater, R.layout.include_scan_fidelity, null, false, component);
  }

  public static IncludeScanFidelityBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static IncludeScanFidelityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if the view came from
    // include_scan_fidelity.
    return (IncludeScanFidelityBinding)bind(component, view, R.layout.include_scan_fidelity);
  }
}
