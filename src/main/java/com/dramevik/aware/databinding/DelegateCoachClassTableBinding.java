/*
 * Exposes the delegate_coach_class_table layout: classView, toolbar, toolbarView and the included
 * delegate_feeds layout as a nested DelegateFeedsBinding. The layout declares no variables, so
 * only final view fields and the static inflate and bind overloads for
 * R.layout.delegate_coach_class_table are provided. The shorter overloads pass DataBindingUtil's
 * default component on to the longer ones.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public abstract class DelegateCoachClassTableBinding extends ViewDataBinding {
  /**
   * A subclass passes in the views it located; result is a binding object for the included layout
   * rather than a View.
   */
  protected DelegateCoachClassTableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView classView, DelegateFeedsBinding result, Toolbar toolbar,
      View toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classView = classView;
    this.result = result;
    this.toolbar = toolbar;
    this.toolbarView = toolbarView;
  }

  public final TextView classView;

  /**
   * The included feeds layout's views are reached through this binding's own fields.
   */
  @NonNull
  public final DelegateFeedsBinding result;

  public final Toolbar toolbar;

  public final View toolbarView;

  @NonNull
  public static DelegateCoachClassTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateCoachClassTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params and the inflated view stays
    // detached.
    return ViewDataBinding.<DelegateCoachClassTableBinding>inflateInternal(inflater, R.layout.delegate_coach_class_table, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateCoachClassTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateCoachClassTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container.
    return ViewDataBinding.<DelegateCoachClassTableBinding>inflateInternal(inflater, R.layout.delegate_coach_class_table, null, false, component);
  }

  public static DelegateCoachClassTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateCoachClassTableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view coming from delegate_coach_class_table, the layout id passed to
    // bind.
    return (DelegateCoachClassTableBinding)bind(component, view, R.layout.delegate_coach_class_table);
  }
}
