/*
 * Exposes the delegate_coach layout, whose only named content is the included delegate_feeds
 * layout, as a single result field of type DelegateFeedsBinding. There are no variables. Static
 * inflate and bind overloads create the binding for R.layout.delegate_coach or attach it to an
 * existing view, and the shorter ones use DataBindingUtil's default component.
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

public abstract class DelegateCoachBinding extends ViewDataBinding {
  protected DelegateCoachBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DelegateFeedsBinding result) {
    super(_bindingComponent, _root, _localFieldCount);
    this.result = result;
  }

  /**
   * The feeds layout's views are reached through this nested binding's own fields.
   */
  @NonNull
  public final DelegateFeedsBinding result;

  @NonNull
  public static DelegateCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params and the new view is not added to
    // it.
    return ViewDataBinding.<DelegateCoachBinding>inflateInternal(inflater, R.layout.delegate_coach, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DelegateCoachBinding>inflateInternal(inflater, R.layout.delegate_coach, null, false, component);
  }

  public static DelegateCoachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateCoachBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view coming from delegate_coach, the layout id passed to bind.
    return (DelegateCoachBinding)bind(component, view, R.layout.delegate_coach);
  }
}
