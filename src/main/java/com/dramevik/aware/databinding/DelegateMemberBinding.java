/*
 * Gives typed access to the delegate_member layout, which holds a Toolbar and an included
 * delegate_feeds layout exposed as its own DelegateFeedsBinding from the me.add1.iris package.
 * Static inflate and bind overloads without a component use DataBindingUtil's default component.
 * They forward to the deprecated overloads, which name R.layout.delegate_member for
 * ViewDataBinding.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public abstract class DelegateMemberBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view: the included layout's views are reached through result,
   * not directly on this class.
   */
  @NonNull
  public final DelegateFeedsBinding result;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the included binding and the toolbar; a subclass is responsible for finding them.
   */
  protected DelegateMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DelegateFeedsBinding result, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.result = result;
    this.toolbar = toolbar;
  }

  public static DelegateMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateMemberBinding>inflateInternal(inflater, R.layout.delegate_member, root, attachToRoot, component);
  }

  public static DelegateMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DelegateMemberBinding>inflateInternal(inflater, R.layout.delegate_member, null, false, component);
  }

  /**
   * Expects the root view of an inflated delegate_member tree.
   */
  public static DelegateMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegateMemberBinding)bind(component, view, R.layout.delegate_member);
  }
}
