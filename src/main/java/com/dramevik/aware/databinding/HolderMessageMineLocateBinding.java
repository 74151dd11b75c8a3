/*
 * Exposes the address, street and icon views of the holder_message_mine_locate layout and the
 * bindable message tied to them. Inflation goes through ViewDataBinding.inflateInternal and
 * wrapping an existing view goes through ViewDataBinding.bind, both with this layout resource. The
 * library returns the concrete subclass that implements setData, while this constructor only
 * stores the three views.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.widget.AsyncCircleImageView;

/**
 * Holds the views of holder_message_mine_locate; get instances through inflate or bind rather than the constructor.
 */
public abstract class HolderMessageMineLocateBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressView;

  @NonNull
  public final AsyncCircleImageView asyncIcon;

  @NonNull
  public final TextView streetView;

  /**
   * Written by the subclass's setData and read by getData; null until set.
   */
  @Bindable
  protected MessageEntity mData;

  /**
   * Fields take the parameter order, which the subclass fills from its bindings array.
   */
  protected HolderMessageMineLocateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressView,
      AsyncCircleImageView asyncIcon,
      TextView streetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    this.asyncIcon = asyncIcon;
    this.streetView = streetView;
  }

  public abstract void setData(@Nullable MessageEntity data);

  @Nullable
  public MessageEntity getData() {
    return mData;
  }

  /**
   * The default component is filled in; root gives layout parameters and is made the parent only
   * if attachToRoot is true.
   */
  @NonNull
  public static HolderMessageMineLocateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMessageMineLocateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderMessageMineLocateBinding>inflateInternal(inflater, R.layout.holder_message_mine_locate, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null root, through the component overload below.
   */
  @NonNull
  public static HolderMessageMineLocateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMessageMineLocateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderMessageMineLocateBinding>inflateInternal(inflater, R.layout.holder_message_mine_locate, null, false, component);
  }

  public static HolderMessageMineLocateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns ViewDataBinding.bind's result for this layout, cast to this type.
   */
  @Deprecated
  public static HolderMessageMineLocateBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderMessageMineLocateBinding)bind(component, view, R.layout.holder_message_mine_locate);
  }
}
