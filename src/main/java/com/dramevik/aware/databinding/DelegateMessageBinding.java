/*
 * Gives typed access to the delegate_message layout, whose only exposed part is an included
 * delegate_feeds layout held as a DelegateFeedsBinding. Static inflate and bind overloads without
 * a component use DataBindingUtil's default component. They forward to the deprecated overloads,
 * which pass R.layout.delegate_message to ViewDataBinding.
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

public abstract class DelegateMessageBinding extends ViewDataBinding {
  /**
   * Nested binding for the included layout; its views are reached through result.
   */
  @NonNull
  public final DelegateFeedsBinding result;

  /**
   * Stores the included binding found by a concrete subclass.
   */
  protected DelegateMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DelegateFeedsBinding result) {
    super(_bindingComponent, _root, _localFieldCount);
    this.result = result;
  }

  public static DelegateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateMessageBinding>inflateInternal(inflater, R.layout.delegate_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any container.
   */
  public static DelegateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DelegateMessageBinding>inflateInternal(inflater, R.layout.delegate_message, null, false, component);
  }

  /**
   * The view should be the root of an inflated delegate_message tree.
   */
  public static DelegateMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegateMessageBinding)bind(component, view, R.layout.delegate_message);
  }
}
