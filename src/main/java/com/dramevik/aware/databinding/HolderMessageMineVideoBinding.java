/*
 * Holds the views and the single MessageEntity variable of the holder_message_mine_video layout,
 * and gives static ways to build one. Each inflate or bind call without a component argument
 * forwards DataBindingUtil's default component to its overload, which hands the layout id to
 * ViewDataBinding. The library then creates the concrete subclass, which fills the three view
 * fields in its constructor and pushes later data into them.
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

public abstract class HolderMessageMineVideoBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncIcon;

  @NonNull
  public final AsyncImageView asyncView;

  @NonNull
  public final ImageView videoView;

  /**
   * Entity last given to setData and read back by getData; it stays null until a value is set.
   */
  @Bindable
  protected MessageEntity mData;

  protected HolderMessageMineVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView asyncIcon, AsyncImageView asyncView, ImageView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncIcon = asyncIcon;
    this.asyncView = asyncView;
    this.videoView = videoView;
  }

  /**
   * Implementations store the entity in mData and schedule a rebind; null is accepted.
   */
  public abstract void setData(@Nullable MessageEntity data);

  @Nullable
  public MessageEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderMessageMineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMessageMineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is not added to root, so the caller must add getRoot()
    // itself.
    return ViewDataBinding.<HolderMessageMineVideoBinding>inflateInternal(inflater, R.layout.holder_message_mine_video, root, attachToRoot, component);
  }

  @NonNull
  public static HolderMessageMineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMessageMineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderMessageMineVideoBinding>inflateInternal(inflater, R.layout.holder_message_mine_video, null, false, component);
  }

  @NonNull
  public static HolderMessageMineVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderMessageMineVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the cast relies on the library returning a binding
    // of this type for the layout id.
    return (HolderMessageMineVideoBinding)bind(component, view, R.layout.holder_message_mine_video);
  }
}
