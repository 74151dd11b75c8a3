/*
 * Gives typed access to the delegate_home layout, namely its root FrameLayout and the binding of
 * an included feeds layout. Static factories either inflate the layout or bind a view that was
 * already inflated from it. Each short factory forwards to its longer twin, adding
 * DataBindingUtil's default component. That twin hands the layout id to ViewDataBinding, which
 * builds the concrete subclass and returns it as this type.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public abstract class DelegateHomeBinding extends ViewDataBinding {
  /**
   * Child binding for the included feeds layout; that layout's views are reached through it rather
   * than through fields here.
   */
  @NonNull
  public final DelegateFeedsBinding result;

  @NonNull
  public final FrameLayout rootView;

  protected DelegateHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DelegateFeedsBinding result, FrameLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.result = result;
    this.rootView = rootView;
  }

  @NonNull
  public static DelegateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateHomeBinding>inflateInternal(inflater, R.layout.delegate_home, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back unattached and its root layout
    // params are not resolved against any parent.
    return ViewDataBinding.<DelegateHomeBinding>inflateInternal(inflater, R.layout.delegate_home, null, false, component);
  }

  public static DelegateHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegateHomeBinding)bind(component, view, R.layout.delegate_home);
  }
}
