/*
 * Abstract typed handle for the holder_search layout that has no view fields or variables, only
 * factories. Each inflate overload without a component delegates to its counterpart with
 * DataBindingUtil's default component, which inflates R.layout.holder_search through
 * inflateInternal. bind wraps an already inflated view of that layout and casts the result.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public abstract class HolderSearchBinding extends ViewDataBinding {
  @NonNull
  public static HolderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new hierarchy is added to root; with a null root no parent
    // layout params are applied.
    return ViewDataBinding.<HolderSearchBinding>inflateInternal(inflater, R.layout.holder_search, root, attachToRoot, component);
  }

  @NonNull
  public static HolderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderSearchBinding>inflateInternal(inflater, R.layout.holder_search, null, false, component);
  }

  public static HolderSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a holder_search layout.
    return (HolderSearchBinding)bind(component, view, R.layout.holder_search);
  }

  /**
   * The local field count is how many observable fields the subclass tracks;
   * HolderSearchBindingImpl passes 0.
   */
  protected HolderSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
