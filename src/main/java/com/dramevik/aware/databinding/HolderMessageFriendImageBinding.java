/*
 * Declares the typed binding for the friend image message layout. It holds the avatar and image
 * views as final fields, plus the bindable MessageEntity mData. Static inflate and bind methods
 * pass the holder_message_friend_image layout id to the data binding library, which builds the
 * concrete subclass. That subclass finds the views, passes them to the constructor and implements
 * setData. getData only returns what setData last stored.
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

public abstract class HolderMessageFriendImageBinding extends ViewDataBinding {
  // views
    @NonNull
    public final com.dramevik.aware.widget.AsyncCircleImageView asyncIcon;
    /**
     * Assigned once from the constructor argument and never replaced for the life of the binding.
     */
    @NonNull
    public final com.dramevik.aware.widget.AsyncImageView asyncView;
  // variables
  @Bindable
  protected com.dramevik.aware.network.model.MessageEntity mData;

  /**
   * localFieldCount is how many observable fields the library tracks. The views arrive already
   * located by the subclass.
   */
  protected HolderMessageFriendImageBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.dramevik.aware.widget.AsyncCircleImageView asyncIcon
    , com.dramevik.aware.widget.AsyncImageView asyncView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncIcon = asyncIcon;
    this.asyncView = asyncView;
  }
  //getters and abstract setters for variables
  public com.dramevik.aware.network.model.MessageEntity getData() {
    return mData;
  }
  /**
   * Implemented by the concrete subclass, which also marks the binding dirty so that the avatar
   * reloads.
   */
  public abstract void setData(@Nullable com.dramevik.aware.network.model.MessageEntity Data);
  @NonNull
  public static HolderMessageFriendImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static HolderMessageFriendImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the row to root, while false only takes
    // layout params from root.
    return ViewDataBinding.<HolderMessageFriendImageBinding>inflateInternal(inflater, com.dramevik.aware.R.layout.holder_message_friend_image, root, attachToRoot, component);
  }
  @NonNull
  public static HolderMessageFriendImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static HolderMessageFriendImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container.
    return ViewDataBinding.<HolderMessageFriendImageBinding>inflateInternal(inflater, com.dramevik.aware.R.layout.holder_message_friend_image, null, false, component);
  }
  public static HolderMessageFriendImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static HolderMessageFriendImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from holder_message_friend_image. A view from another
    // layout maps to a different binding class.
    return (HolderMessageFriendImageBinding)bind(component, view, com.dramevik.aware.R.layout.holder_message_friend_image);
  }
}
