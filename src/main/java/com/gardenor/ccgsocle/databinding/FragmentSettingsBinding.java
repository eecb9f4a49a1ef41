/*
 * Abstract data binding for the settings layout. It exposes five text views (address, design,
 * name, rights, version), a logo image, three NotificationSwitchView toggles and the SettingsVM
 * variable. Every static inflate and bind overload funnels into ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_settings, which returns the concrete subclass. That subclass
 * implements setViewModel, while getViewModel only reads mViewModel.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.settings.SettingsVM;
import com.gardenor.ccgsocle.views.settings.NotificationSwitchView;
import com.gardenor.util.view.font.FontTextView;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView address;

  @NonNull
  public final FontTextView design;

  @NonNull
  public final FontTextView name;

  @NonNull
  public final FontTextView rights;

  @NonNull
  public final ImageView settingsLogoAc;

  @NonNull
  public final NotificationSwitchView switchAlertMovieOut;

  @NonNull
  public final NotificationSwitchView switchAlertSpecialEvents;

  @NonNull
  public final NotificationSwitchView switchBeginingOfShowtime;

  @NonNull
  public final FontTextView version;

  @Bindable
  protected SettingsVM mViewModel;

  /**
   * Views arrive positionally, so a caller must pass them in exactly this parameter order;
   * swapping two views of the same type would still compile.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView address, FontTextView design, FontTextView name, FontTextView rights,
      ImageView settingsLogoAc, NotificationSwitchView switchAlertMovieOut,
      NotificationSwitchView switchAlertSpecialEvents,
      NotificationSwitchView switchBeginingOfShowtime, FontTextView version) {
    // _localFieldCount sizes the observable slots that the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.design = design;
    this.name = name;
    this.rights = rights;
    this.settingsLogoAc = settingsLogoAc;
    this.switchAlertMovieOut = switchAlertMovieOut;
    this.switchAlertSpecialEvents = switchAlertSpecialEvents;
    this.switchBeginingOfShowtime = switchBeginingOfShowtime;
    this.version = version;
  }

  public abstract void setViewModel(@Nullable SettingsVM viewModel);

  @Nullable
  public SettingsVM getViewModel() {
    // Returns whatever mViewModel holds, null until a view model has been stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned component is ignored, and null is passed on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_settings and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component to the overload that inflates with no parent, detached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_settings; the cast requires that layout to map
    // to this binding type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
