/*
 * Declares typed handles for the three views of holder_message_friend_video_vertical and a
 * bindable MessageEntity, plus static factories that inflate that layout or attach to an existing
 * view of it. Each overload without a component supplies DataBindingUtil's default component and
 * forwards to a deprecated overload. That overload passes the layout id to ViewDataBinding's
 * inflateInternal or bind, which builds the concrete subclass. setData is left to that subclass,
 * which owns the dirty-flag logic.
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

public abstract class HolderMessageFriendVideoVerticalBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncIcon;

  @NonNull
  public final AsyncImageView asyncVertical;

  @NonNull
  public final ImageView videoView;

  /**
   * Protected so the subclass can write it in setData and read it while binding; getData returns
   * it as is, null included.
   */
  @Bindable
  protected MessageEntity mData;

  /**
   * Receives views already located in the layout. The fields are final and marked NonNull, so each
   * must be present in every layout variant.
   */
  protected HolderMessageFriendVideoVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AsyncCircleImageView asyncIcon, AsyncImageView asyncVertical,
      ImageView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncIcon = asyncIcon;
    this.asyncVertical = asyncVertical;
    this.videoView = videoView;
  }

  /**
   * Implementations store the entity, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setData(@Nullable MessageEntity data);

  @Nullable
  public MessageEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderMessageFriendVideoVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static HolderMessageFriendVideoVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates this layout id and returns the binding typed as this class; a layout whose binding
    // is of another type would fail here.
    return ViewDataBinding.<HolderMessageFriendVideoVerticalBinding>inflateInternal(inflater, R.layout.holder_message_friend_video_vertical, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HolderMessageFriendVideoVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static HolderMessageFriendVideoVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The view is created detached, with a null parent and no parent layout parameters.
    return ViewDataBinding.<HolderMessageFriendVideoVerticalBinding>inflateInternal(inflater, R.layout.holder_message_friend_video_vertical, null, false, bindingComponent);
  }

  public static HolderMessageFriendVideoVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static HolderMessageFriendVideoVerticalBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from holder_message_friend_video_vertical.
    return (HolderMessageFriendVideoVerticalBinding)bind(bindingComponent, view, R.layout.holder_message_friend_video_vertical);
  }
}
