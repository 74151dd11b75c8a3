/*
 * Provides a typed entry point for the delegate_post_info layout, which exposes no views or
 * variables to code. The base class only carries the binding component, root view and local field
 * count. Every inflate overload supplies the default component when none is given and ends in
 * inflateInternal with this layout's id, while bind attaches to an existing view of that layout.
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

public abstract class DelegatePostInfoBinding extends ViewDataBinding {
  /**
   * There are no fields of its own, so construction is just the base call.
   */
  protected DelegatePostInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DelegatePostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DelegatePostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater: true adds the tree to root, while false uses
    // root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegatePostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegatePostInfoBinding>inflateInternal(inflater, R.layout.delegate_post_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DelegatePostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view is returned unattached.
    return ViewDataBinding.<DelegatePostInfoBinding>inflateInternal(inflater, R.layout.delegate_post_info, null, false, component);
  }

  public static DelegatePostInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DelegatePostInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The explicit cast narrows the base-class result to this layout's binding type.
    return (DelegatePostInfoBinding)bind(component, view, R.layout.delegate_post_info);
  }
}
