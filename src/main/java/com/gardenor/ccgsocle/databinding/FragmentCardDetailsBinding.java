/*
 * Declares the abstract binding for the card details layout. It holds the content, error and
 * loader views passed in by a subclass, keeps the bindable view-model field, and offers inflate
 * and bind factories that all resolve to R.layout.fragment_card_details.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.CardDetailsFragmentVM;
import com.gardenor.ccgsocle.views.error.CardDetailsErrorView;

@SuppressWarnings("unchecked")
public abstract class FragmentCardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CardDetailsErrorView errorView;

  @NonNull
  public final ProgressBar loader;

  /**
   * Assigned by the implementation's setViewModel; getViewModel returns it as is, and it is null
   * until one is set.
   */
  @Bindable
  protected CardDetailsFragmentVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * three views arrive already mapped from the layout.
   */
  protected FragmentCardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, CardDetailsErrorView errorView, ProgressBar loader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.errorView = errorView;
    this.loader = loader;
  }

  public abstract void setViewModel(@Nullable CardDetailsFragmentVM viewModel);

  @Nullable
  public CardDetailsFragmentVM getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with a null component; root and attachToRoot keep their
   * usual LayoutInflater meaning.
   */
  @NonNull
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCardDetailsBinding>inflateInternal(inflater, R.layout.fragment_card_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the result is not attached to any view
   * group.
   */
  @NonNull
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCardDetailsBinding>inflateInternal(inflater, R.layout.fragment_card_details, null, false, component);
  }

  /**
   * Binds an already inflated fragment_card_details view instead of inflating a new one.
   */
  public static FragmentCardDetailsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentCardDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCardDetailsBinding)bind(component, view, R.layout.fragment_card_details);
  }
}
