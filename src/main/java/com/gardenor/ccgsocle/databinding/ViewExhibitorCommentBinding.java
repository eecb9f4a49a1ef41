/*
 * Declares the typed data binding for the exhibitor comment layout; it adds no views or variables
 * of its own and only narrows ViewDataBinding's inflate and bind to this type. Overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads that
 * take one. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.view_exhibitor_comment, and the concrete instance is produced there, not here.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;

public abstract class ViewExhibitorCommentBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks; the
   * implementation for this layout passes 0.
   */
  protected ViewExhibitorCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  public static ViewExhibitorCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewExhibitorCommentBinding)bind(component, view, R.layout.view_exhibitor_comment);
  }

  @Nullable
  public static ViewExhibitorCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewExhibitorCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true.
    return (ViewExhibitorCommentBinding)inflateInternal(inflater, R.layout.view_exhibitor_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewExhibitorCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewExhibitorCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewExhibitorCommentBinding)inflateInternal(inflater, R.layout.view_exhibitor_comment, null, false, component);
  }

  @NonNull
  public static ViewExhibitorCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
