/*
 * Gives typed access to the views of the delegate_location layout: a map view, a toolbar with
 * close and chat controls, a text input above a RecyclerView list, and an address panel. It also
 * offers static ways to obtain a binding. Each inflate and bind overload without a component
 * argument fetches DataBindingUtil's default component and forwards to the deprecated overload
 * that takes one. Only that deprecated overload passes R.layout.delegate_location to
 * ViewDataBinding.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.dramevik.aware.R;

/**
 * The fields are final and set once in the constructor, so an instance always refers to the views
 * of the one tree it was made for.
 */
public abstract class DelegateLocationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView chatView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinearLayout poiLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final EditText textView;

  @NonNull
  public final TextView titleView;

  /**
   * Typed as plain View, so only View methods are available on the toolbar without a cast.
   */
  @NonNull
  public final View toolbarView;

  /**
   * The view arguments come in alphabetical field order, not layout order, so a subclass must pass
   * each view in the matching position.
   */
  protected DelegateLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressLayout, TextView addressView, TextView chatView, ImageView closeView,
      MapView mapView, LinearLayout poiLayout, RecyclerView recyclerView, FrameLayout rootLayout,
      EditText textView, TextView titleView, View toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.addressView = addressView;
    this.chatView = chatView;
    this.closeView = closeView;
    this.mapView = mapView;
    this.poiLayout = poiLayout;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.titleView = titleView;
    this.toolbarView = toolbarView;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root may be null and only
   * supplies layout parameters.
   */
  public static DelegateLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateLocationBinding>inflateInternal(inflater, R.layout.delegate_location, root, attachToRoot, component);
  }

  public static DelegateLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DelegateLocationBinding>inflateInternal(inflater, R.layout.delegate_location, null, false, component);
  }

  /**
   * Wraps a view already inflated from delegate_location instead of inflating a new tree.
   */
  public static DelegateLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegateLocationBinding)bind(component, view, R.layout.delegate_location);
  }
}
