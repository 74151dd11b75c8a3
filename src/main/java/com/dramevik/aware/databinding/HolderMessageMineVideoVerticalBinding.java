/*
 * Declares the binding for the holder_message_mine_video_vertical layout, which holds the same
 * three views and the same MessageEntity variable as the plain mine-video holder but points at its
 * own layout id. Static inflate and bind methods without a component argument pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads let
 * ViewDataBinding inflate or wrap the view and build the concrete binding.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.widget.AsyncCircleImageView;
import com.dramevik.aware.widget.AsyncImageView;

public abstract class HolderMessageMineVideoVerticalBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncIcon;

  @NonNull
  public final AsyncImageView asyncView;

  @NonNull
  public final ImageView videoView;

  /**
   * Kept by setData and returned by getData; it is null until first set, and null may also be set
   * on purpose.
   */
  @Bindable
  protected MessageEntity mData;

  protected HolderMessageMineVideoVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AsyncCircleImageView asyncIcon, AsyncImageView asyncView,
      ImageView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncIcon = asyncIcon;
    this.asyncView = asyncView;
    this.videoView = videoView;
  }

  /**
   * Subclasses store the entity and queue a rebind rather than updating views at once.
   */
  public abstract void setData(@Nullable MessageEntity data);

  @Nullable
  public MessageEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderMessageMineVideoVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMessageMineVideoVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderMessageMineVideoVerticalBinding>inflateInternal(inflater, R.layout.holder_message_mine_video_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static HolderMessageMineVideoVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMessageMineVideoVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // parent.
    return ViewDataBinding.<HolderMessageMineVideoVerticalBinding>inflateInternal(inflater, R.layout.holder_message_mine_video_vertical, null, false, component);
  }

  @NonNull
  public static HolderMessageMineVideoVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderMessageMineVideoVerticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of this vertical layout, as the cast assumes the library returns this
    // binding type for that layout id.
    return (HolderMessageMineVideoVerticalBinding)bind(component, view, R.layout.holder_message_mine_video_vertical);
  }
}
