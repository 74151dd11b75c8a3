/*
 * Declares the public face of the delegate_gym_class_table layout: one field holding its included
 * delegate_feeds binding, plus static factories. Every inflate overload ends in inflateInternal
 * with R.layout.delegate_gym_class_table. Every bind overload ends in the base bind for an
 * inflated view. The variants without a component use DataBindingUtil.getDefaultComponent().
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

import me.add1.iris.databinding.DelegateFeedsBinding;

/**
 * Holds the views of delegate_gym_class_table; get instances through inflate or bind rather than the constructor.
 */
public abstract class DelegateGymClassTableBinding extends ViewDataBinding {
  /**
   * This binding belongs to the included delegate_feeds layout and is assigned once by the
   * constructor. Access the included views through it.
   */
  @NonNull
  public final DelegateFeedsBinding result;

  /**
   * _localFieldCount is 1 in the implementation, reserving the slot for result.
   */
  protected DelegateGymClassTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DelegateFeedsBinding result) {
    super(_bindingComponent, _root, _localFieldCount);
    this.result = result;
  }

  @NonNull
  public static DelegateGymClassTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component on the caller's behalf.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateGymClassTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is null, the inflated root gets no layout parameters from a parent, whatever
    // attachToRoot says.
    return ViewDataBinding.<DelegateGymClassTableBinding>inflateInternal(inflater, R.layout.delegate_gym_class_table, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateGymClassTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateGymClassTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so the caller must insert the view into a container.
    return ViewDataBinding.<DelegateGymClassTableBinding>inflateInternal(inflater, R.layout.delegate_gym_class_table, null, false, component);
  }

  public static DelegateGymClassTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateGymClassTableBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the base result.
    return (DelegateGymClassTableBinding)bind(component, view, R.layout.delegate_gym_class_table);
  }
}
