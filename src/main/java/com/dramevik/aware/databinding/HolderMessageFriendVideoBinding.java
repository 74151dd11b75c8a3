/*
 * Declares the typed binding for the friend video message layout. It holds the avatar, an image
 * view and a videoView icon as final fields, plus the bindable MessageEntity mData. Static inflate
 * and bind methods pass the holder_message_friend_video layout id to the data binding library,
 * which returns the concrete subclass. That subclass locates the views, hands them to the
 * constructor and implements setData. getData returns the entity last stored.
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

public abstract class HolderMessageFriendVideoBinding extends ViewDataBinding {
  // views
    @NonNull
    public final com.dramevik.aware.widget.AsyncCircleImageView asyncIcon;
    /**
     * Same AsyncImageView type as the image layout's asyncView, assigned once in the constructor.
     */
    @NonNull
    public final com.dramevik.aware.widget.AsyncImageView asyncView;
    /**
     * A plain ImageView, not one of the async image widgets.
     */
    @NonNull
    public final android.widget.ImageView videoView;
  // variables
  @Bindable
  protected com.dramevik.aware.network.model.MessageEntity mData;

  /**
   * Views arrive as asyncIcon, asyncView, videoView. localFieldCount sizes the table of observed
   * fields.
   */
  protected HolderMessageFriendVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.dramevik.aware.widget.AsyncCircleImageView asyncIcon
    , com.dramevik.aware.widget.AsyncImageView asyncView
    , android.widget.ImageView videoView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncIcon = asyncIcon;
    this.asyncView = asyncView;
    this.videoView = videoView;
  }
  //getters and abstract setters for variables
  public com.dramevik.aware.network.model.MessageEntity getData() {
    return mData;
  }
  /**
   * The subclass stores the entity, marks the binding dirty and requests a rebind.
   */
  public abstract void setData(@Nullable com.dramevik.aware.network.model.MessageEntity Data);
  @NonNull
  public static HolderMessageFriendVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component registered with DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static HolderMessageFriendVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // true adds the inflated row to root, while false only uses root for layout params.
    return ViewDataBinding.<HolderMessageFriendVideoBinding>inflateInternal(inflater, com.dramevik.aware.R.layout.holder_message_friend_video, root, attachToRoot, component);
  }
  @NonNull
  public static HolderMessageFriendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static HolderMessageFriendVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the inflated root receives no container layout params.
    return ViewDataBinding.<HolderMessageFriendVideoBinding>inflateInternal(inflater, com.dramevik.aware.R.layout.holder_message_friend_video, null, false, component);
  }
  public static HolderMessageFriendVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static HolderMessageFriendVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from holder_message_friend_video.
    return (HolderMessageFriendVideoBinding)bind(component, view, com.dramevik.aware.R.layout.holder_message_friend_video);
  }
}
