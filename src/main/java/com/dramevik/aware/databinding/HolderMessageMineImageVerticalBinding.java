/*
 * Exposes the icon and vertical image views of the holder_message_mine_image_vertical layout along
 * with the bindable message behind them. The inflate overloads reach
 * ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind, each with
 * this layout resource. The library supplies the concrete subclass that implements setData, and
 * the constructor just keeps the two view references.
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
 * Holds the views of holder_message_mine_image_vertical; get instances through inflate or bind rather than the constructor.
 */
public abstract class HolderMessageMineImageVerticalBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncIcon;

  @NonNull
  public final AsyncImageView asyncVertical;

  /**
   * Holds the last message passed to the subclass's setData, which getData returns; null before
   * any call.
   */
  @Bindable
  protected MessageEntity mData;

  protected HolderMessageMineImageVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView asyncIcon,
      AsyncImageView asyncVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncIcon = asyncIcon;
    this.asyncVertical = asyncVertical;
  }

  /**
   * Implemented by the subclass, which also schedules the rebind.
   */
  public abstract void setData(@Nullable MessageEntity data);

  @Nullable
  public MessageEntity getData() {
    return mData;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters; when true, the inflated view
   * is also added to root. Uses the default component.
   */
  @NonNull
  public static HolderMessageMineImageVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMessageMineImageVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderMessageMineImageVerticalBinding>inflateInternal(inflater, R.layout.holder_message_mine_image_vertical, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment; delegates with the default component.
   */
  @NonNull
  public static HolderMessageMineImageVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMessageMineImageVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderMessageMineImageVerticalBinding>inflateInternal(inflater, R.layout.holder_message_mine_image_vertical, null, false, component);
  }

  public static HolderMessageMineImageVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result from ViewDataBinding.bind is cast to this layout's binding type.
   */
  @Deprecated
  public static HolderMessageMineImageVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderMessageMineImageVerticalBinding)bind(component, view, R.layout.holder_message_mine_image_vertical);
  }
}
