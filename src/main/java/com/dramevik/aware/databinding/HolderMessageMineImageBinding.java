/*
 * Exposes the icon and image views of the holder_message_mine_image layout with the bindable
 * message that feeds them. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout resource, and the library hands back the concrete
 * subclass that implements setData. The constructor here only stores the two views.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.widget.AsyncCircleImageView;
import com.dramevik.aware.widget.AsyncImageView;

/**
 * Holds the views of holder_message_mine_image; get instances through inflate or bind rather than the constructor.
 */
public abstract class HolderMessageMineImageBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncIcon;

  @NonNull
  public final AsyncImageView asyncView;

  /**
   * Set by the subclass's setData and returned by getData; stays null until a message is given.
   */
  @Bindable
  protected MessageEntity mData;

  protected HolderMessageMineImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView asyncIcon,
      AsyncImageView asyncView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncIcon = asyncIcon;
    this.asyncView = asyncView;
  }

  public abstract void setData(@Nullable MessageEntity data);

  @Nullable
  public MessageEntity getData() {
    return mData;
  }

  /**
   * Root supplies layout parameters for the inflated view and, only when attachToRoot is true,
   * also receives it as a child; the default binding component is used.
   */
  @NonNull
  public static HolderMessageMineImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMessageMineImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderMessageMineImageBinding>inflateInternal(inflater, R.layout.holder_message_mine_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, passing the default component on to the overload
   * below.
   */
  @NonNull
  public static HolderMessageMineImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMessageMineImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderMessageMineImageBinding>inflateInternal(inflater, R.layout.holder_message_mine_image, null, false, component);
  }

  public static HolderMessageMineImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for this layout to this type.
   */
  @Deprecated
  public static HolderMessageMineImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderMessageMineImageBinding)bind(component, view, R.layout.holder_message_mine_image);
  }
}
