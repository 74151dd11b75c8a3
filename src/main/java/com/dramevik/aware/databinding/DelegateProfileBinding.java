/*
 * Declares the delegate_profile binding: final references to an included feeds binding, a frame
 * layout, a send layout and a status text view, plus a bindable click handler whose setter a
 * subclass supplies. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.delegate_profile, and uses DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public abstract class DelegateProfileBinding extends ViewDataBinding {
  /**
   * getHandler returns this field as is, so it is null until something sets it.
   */
  @Bindable
  protected View.OnClickListener mHandler;

  /**
   * This is a nested binding object for the included feeds layout, not a view; its view is
   * result.getRoot().
   */
  @NonNull
  public final DelegateFeedsBinding result;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final TextView statusView;

  /**
   * _localFieldCount tells the base class how many observed objects to track; the subclass passes
   * 1 for result.
   */
  protected DelegateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DelegateFeedsBinding result, FrameLayout rootView, LinearLayout sendLayout,
      TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.result = result;
    this.rootView = rootView;
    this.sendLayout = sendLayout;
    this.statusView = statusView;
  }

  public abstract void setHandler(@Nullable View.OnClickListener handler);

  @Nullable
  public View.OnClickListener getHandler() {
    return mHandler;
  }

  @NonNull
  public static DelegateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<DelegateProfileBinding>inflateInternal(inflater, R.layout.delegate_profile, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container.
    return ViewDataBinding.<DelegateProfileBinding>inflateInternal(inflater, R.layout.delegate_profile, null, false, component);
  }

  public static DelegateProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegateProfileBinding)bind(component, view, R.layout.delegate_profile);
  }
}
