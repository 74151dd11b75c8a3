/*
 * Exposes the views of the delegate_class_record layout: publishLayout, toolbar, toolbarView and
 * the included delegate_feeds layout as its own DelegateFeedsBinding. The layout has no variables,
 * so there are no setters or getters, and code reaches the content through these final fields.
 * Static inflate and bind overloads create the binding for R.layout.delegate_class_record or
 * attach it to an existing view, and the shorter ones use DataBindingUtil's default component.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public abstract class DelegateClassRecordBinding extends ViewDataBinding {
  /**
   * The subclass supplies the views it found; result is a nested binding object, not a plain View.
   */
  protected DelegateClassRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout publishLayout, DelegateFeedsBinding result, Toolbar toolbar, View toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publishLayout = publishLayout;
    this.result = result;
    this.toolbar = toolbar;
    this.toolbarView = toolbarView;
  }

  public final LinearLayout publishLayout;

  /**
   * The views of the included feeds layout are reached through this nested binding's own fields.
   */
  @NonNull
  public final DelegateFeedsBinding result;

  public final Toolbar toolbar;

  public final View toolbarView;

  @NonNull
  public static DelegateClassRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateClassRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params and the new view is not added to
    // it.
    return ViewDataBinding.<DelegateClassRecordBinding>inflateInternal(inflater, R.layout.delegate_class_record, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateClassRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateClassRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DelegateClassRecordBinding>inflateInternal(inflater, R.layout.delegate_class_record, null, false, component);
  }

  public static DelegateClassRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateClassRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view coming from delegate_class_record, the layout id passed to bind.
    return (DelegateClassRecordBinding)bind(component, view, R.layout.delegate_class_record);
  }
}
