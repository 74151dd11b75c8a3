/*
 * Declares the public face of the delegate_glory layout: a toolbar field and static factories.
 * Each inflate overload ends in inflateInternal with R.layout.delegate_glory. Each bind overload
 * ends in the base bind for a view that is already inflated. The overloads that take no component
 * fill in DataBindingUtil.getDefaultComponent().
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

/**
 * Holds the views of delegate_glory; get instances through inflate or bind rather than the constructor.
 */
public abstract class DelegateGloryBinding extends ViewDataBinding {
  /**
   * This toolbar is set once by the constructor from the mapped slot. The implementation finds it
   * by id.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The implementation passes _localFieldCount as 0, since nothing in this layout is observed.
   */
  protected DelegateGloryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static DelegateGloryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateGloryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, layout parameters from the layout's root cannot be resolved against a
    // parent.
    return ViewDataBinding.<DelegateGloryBinding>inflateInternal(inflater, R.layout.delegate_glory, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateGloryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateGloryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and leaves attaching the view to the caller.
    return ViewDataBinding.<DelegateGloryBinding>inflateInternal(inflater, R.layout.delegate_glory, null, false, component);
  }

  public static DelegateGloryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateGloryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated and casts the base result to this layout's type.
    return (DelegateGloryBinding)bind(component, view, R.layout.delegate_glory);
  }
}
