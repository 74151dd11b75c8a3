/*
 * Gives typed access to the holder_home_expert layout, whose only exposed view is a RecyclerView.
 * Each static overload ends in either ViewDataBinding.inflateInternal or the library bind call,
 * keyed on R.layout.holder_home_expert. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). There are no bindable variables, so callers reach the
 * list only through the recyclerView field.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;

/**
 * Holds the views of holder_home_expert; get instances through inflate or bind rather than the constructor.
 */
public abstract class HolderHomeExpertBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is handed straight to ViewDataBinding, and the implementation passes 0.
   */
  protected HolderHomeExpertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HolderHomeExpertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component-taking overload with the default component. root and attachToRoot
    // decide parenting exactly as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderHomeExpertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderHomeExpertBinding>inflateInternal(inflater, R.layout.holder_home_expert, root, attachToRoot, component);
  }

  @NonNull
  public static HolderHomeExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderHomeExpertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and gets no layout params from
    // a parent.
    return ViewDataBinding.<HolderHomeExpertBinding>inflateInternal(inflater, R.layout.holder_home_expert, null, false, component);
  }

  public static HolderHomeExpertBinding bind(@NonNull View view) {
    // The view must already have been inflated from holder_home_expert.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderHomeExpertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for
    // holder_home_expert.
    return (HolderHomeExpertBinding)bind(component, view, R.layout.holder_home_expert);
  }
}
