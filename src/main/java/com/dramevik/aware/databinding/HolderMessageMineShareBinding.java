/*
 * Exposes the two circle image views, the name and profile text views and the type image view of
 * the holder_message_mine_share layout, with the bindable message behind them. Both inflate paths
 * call ViewDataBinding.inflateInternal and both bind paths call ViewDataBinding.bind with this
 * layout resource. The library returns the concrete subclass that implements setData, and this
 * constructor only records the five views.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Holds the views of holder_message_mine_share; get instances through inflate or bind rather than the constructor.
 */
public abstract class HolderMessageMineShareBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncIcon;

  @NonNull
  public final AsyncCircleImageView asyncView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView profileView;

  @NonNull
  public final ImageView typeView;

  /**
   * Assigned by the subclass's setData and exposed through getData; null until a message arrives.
   */
  @Bindable
  protected MessageEntity mData;

  /**
   * Views arrive in the order the fields are declared; the subclass maps each one from its own
   * slot in the bindings array.
   */
  protected HolderMessageMineShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView asyncIcon,
      AsyncCircleImageView asyncView,
      TextView nameView,
      TextView profileView,
      ImageView typeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncIcon = asyncIcon;
    this.asyncView = asyncView;
    this.nameView = nameView;
    this.profileView = profileView;
    this.typeView = typeView;
  }

  /**
   * Implemented by the subclass, which also flags the change and requests a rebind.
   */
  public abstract void setData(@Nullable MessageEntity data);

  @Nullable
  public MessageEntity getData() {
    return mData;
  }

  /**
   * root lends layout parameters and becomes the parent only with attachToRoot true; the default
   * component is supplied.
   */
  @NonNull
  public static HolderMessageMineShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMessageMineShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderMessageMineShareBinding>inflateInternal(inflater, R.layout.holder_message_mine_share, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and no attachment, forwarding the default component.
   */
  @NonNull
  public static HolderMessageMineShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMessageMineShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderMessageMineShareBinding>inflateInternal(inflater, R.layout.holder_message_mine_share, null, false, component);
  }

  public static HolderMessageMineShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding.bind produces for this layout.
   */
  @Deprecated
  public static HolderMessageMineShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderMessageMineShareBinding)bind(component, view, R.layout.holder_message_mine_share);
  }
}
