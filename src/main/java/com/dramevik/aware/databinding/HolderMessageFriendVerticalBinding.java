/*
 * Declares the typed binding for the friend vertical message layout. It holds the avatar and the
 * asyncVertical image as final fields, plus the bindable MessageEntity mData. Static inflate and
 * bind methods pass the holder_message_friend_vertical layout id to the data binding library,
 * which creates the concrete subclass. That subclass finds the views, passes them to the
 * constructor and implements setData; getData returns the last stored entity.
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

public abstract class HolderMessageFriendVerticalBinding extends ViewDataBinding {
  // views
    @NonNull
    public final com.dramevik.aware.widget.AsyncCircleImageView asyncIcon;
    /**
     * Final, set once from the constructor argument that the subclass finds by the async_vertical
     * id.
     */
    @NonNull
    public final com.dramevik.aware.widget.AsyncImageView asyncVertical;
  // variables
  @Bindable
  protected com.dramevik.aware.network.model.MessageEntity mData;

  /**
   * The subclass passes 0 for localFieldCount because it watches no observable fields.
   */
  protected HolderMessageFriendVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.dramevik.aware.widget.AsyncCircleImageView asyncIcon
    , com.dramevik.aware.widget.AsyncImageView asyncVertical
  ) {
    // localFieldCount sizes the library's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncIcon = asyncIcon;
    this.asyncVertical = asyncVertical;
  }
  //getters and abstract setters for variables
  public com.dramevik.aware.network.model.MessageEntity getData() {
    return mData;
  }
  /**
   * The concrete setData also sets a dirty bit and requests a rebind.
   */
  public abstract void setData(@Nullable com.dramevik.aware.network.model.MessageEntity Data);
  @NonNull
  public static HolderMessageFriendVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static HolderMessageFriendVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root, while false only borrows root's layout params.
    return ViewDataBinding.<HolderMessageFriendVerticalBinding>inflateInternal(inflater, com.dramevik.aware.R.layout.holder_message_friend_vertical, root, attachToRoot, component);
  }
  @NonNull
  public static HolderMessageFriendVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the overload below inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static HolderMessageFriendVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With root null, the inflated view gets no container layout params.
    return ViewDataBinding.<HolderMessageFriendVerticalBinding>inflateInternal(inflater, com.dramevik.aware.R.layout.holder_message_friend_vertical, null, false, component);
  }
  public static HolderMessageFriendVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static HolderMessageFriendVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view inflated from holder_message_friend_vertical.
    return (HolderMessageFriendVerticalBinding)bind(component, view, com.dramevik.aware.R.layout.holder_message_friend_vertical);
  }
}
