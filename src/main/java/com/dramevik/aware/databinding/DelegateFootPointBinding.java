/*
 * Abstract binding for the delegate_foot_point layout. It gives access to a toolbar and, through
 * the field result, to the DelegateFeedsBinding of an included layout. It declares no bindable
 * variable. Its inflate and bind overloads resolve the layout through ViewDataBinding, using the
 * default component when none is given.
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

public abstract class DelegateFootPointBinding extends ViewDataBinding {
  /**
   * result is the nested binding of the included layout, so that layout's views are reached
   * through it rather than directly.
   */
  @NonNull
  public final DelegateFeedsBinding result;

  @NonNull
  public final Toolbar toolbar;

  protected DelegateFootPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DelegateFeedsBinding result, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.result = result;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DelegateFootPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateFootPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateFootPointBinding>inflateInternal(inflater, R.layout.delegate_foot_point, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateFootPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateFootPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned unattached.
    return ViewDataBinding.<DelegateFootPointBinding>inflateInternal(inflater, R.layout.delegate_foot_point, null, false, component);
  }

  public static DelegateFootPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateFootPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a delegate_foot_point layout; the result is cast to this type.
    return (DelegateFootPointBinding)bind(component, view, R.layout.delegate_foot_point);
  }
}
