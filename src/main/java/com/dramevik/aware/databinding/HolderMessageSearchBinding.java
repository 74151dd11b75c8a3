/*
 * Binding for the holder_message_search layout, which exposes one ImageView and declares no data
 * variables. The static inflate and bind methods without a component argument forward
 * DataBindingUtil's default component to their overloads, and those let ViewDataBinding inflate or
 * wrap the layout and create the concrete binding.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public abstract class HolderMessageSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView searchView;

  protected HolderMessageSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
  }

  @NonNull
  public static HolderMessageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMessageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false the inflated view is returned unattached, and the caller adds
    // getRoot() to its parent.
    return ViewDataBinding.<HolderMessageSearchBinding>inflateInternal(inflater, R.layout.holder_message_search, root, attachToRoot, component);
  }

  @NonNull
  public static HolderMessageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMessageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means no parent layout params are applied to the root.
    return ViewDataBinding.<HolderMessageSearchBinding>inflateInternal(inflater, R.layout.holder_message_search, null, false, component);
  }

  @NonNull
  public static HolderMessageSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderMessageSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of holder_message_search, so the library returns this
    // binding type.
    return (HolderMessageSearchBinding)bind(component, view, R.layout.holder_message_search);
  }
}
