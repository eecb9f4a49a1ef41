/*
 * Declares the binding for the fragment_login layout. It exposes the create-account and login
 * buttons, the email and password fields and the progress bar, plus a LoginFragmentVM view model
 * slot. The inflate overloads without a component pass null on to ViewDataBinding.inflateInternal
 * with R.layout.fragment_login. bind wraps a view already inflated from that layout. setViewModel
 * is left abstract for the concrete subclass, which turns view model changes into rebinds.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.LoginFragmentVM;
import com.gardenor.ccgsocle.views.base.IconedEditText;
import com.gardenor.ccgsocle.views.base.RoundedButton;

/**
 * Views arrive in constructor order: create account, email, login, password, progress bar.
 * Swapping the two buttons or the two fields would still compile but wire the wrong view.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final RoundedButton createAccountButton;

  @NonNull
  public final IconedEditText emailEdittext;

  @NonNull
  public final RoundedButton loginButton;

  @NonNull
  public final IconedEditText passwordEdittext;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Written by the subclass's setViewModel and read both by getViewModel and at click time in the
   * subclass.
   */
  @Bindable
  protected LoginFragmentVM mViewModel;

  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedButton createAccountButton, IconedEditText emailEdittext, RoundedButton loginButton,
      IconedEditText passwordEdittext, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createAccountButton = createAccountButton;
    this.emailEdittext = emailEdittext;
    this.loginButton = loginButton;
    this.passwordEdittext = passwordEdittext;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable LoginFragmentVM viewModel);

  @Nullable
  public LoginFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component. A given parent only supplies layout params unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent, so nothing is attached and no container builds the root's layout params.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false attach, the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides the binding built, so the view must be a fragment_login root for the
    // cast to succeed.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
