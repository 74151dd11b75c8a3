/*
 * Gives typed access to the holder_home_location layout, whose only exposed view is the
 * locationView TextView. Every inflate and bind overload routes to library calls keyed on
 * R.layout.holder_home_location. DataBindingUtil's default component fills in when the caller
 * passes none. With no bindable variable, callers set the text on locationView themselves.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

/**
 * Holds the views of holder_home_location; get instances through inflate or bind rather than the constructor.
 */
public abstract class HolderHomeLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView locationView;

  /**
   * The implementation passes the TextView it found by id, together with a local field count of 0.
   */
  protected HolderHomeLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView locationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationView = locationView;
  }

  @NonNull
  public static HolderHomeLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. root and attachToRoot follow LayoutInflater's meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderHomeLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderHomeLocationBinding>inflateInternal(inflater, R.layout.holder_home_location, root, attachToRoot, component);
  }

  @NonNull
  public static HolderHomeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderHomeLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the root comes back detached.
    return ViewDataBinding.<HolderHomeLocationBinding>inflateInternal(inflater, R.layout.holder_home_location, null, false, component);
  }

  public static HolderHomeLocationBinding bind(@NonNull View view) {
    // The view must already have been inflated from holder_home_location.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderHomeLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for
    // holder_home_location.
    return (HolderHomeLocationBinding)bind(component, view, R.layout.holder_home_location);
  }
}
