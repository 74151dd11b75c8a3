/*
 * Declares the typed binding for the friend share message layout. It exposes two circular images,
 * two text views and a type icon as final fields, alongside the bindable MessageEntity mData.
 * Static inflate and bind methods pass the holder_message_friend_share layout id to the data
 * binding library, which returns the concrete subclass. That subclass hands the located views to
 * the constructor and implements setData.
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

public abstract class HolderMessageFriendShareBinding extends ViewDataBinding {
  // views
    @NonNull
    public final com.dramevik.aware.widget.AsyncCircleImageView asyncIcon;
    /**
     * asyncView is circular, the same type as asyncIcon, unlike the AsyncImageView used by the
     * image and video layouts.
     */
    @NonNull
    public final com.dramevik.aware.widget.AsyncCircleImageView asyncView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView profileView;
    @NonNull
    public final android.widget.ImageView typeView;
  // variables
  @Bindable
  protected com.dramevik.aware.network.model.MessageEntity mData;

  /**
   * Views arrive in the order asyncIcon, asyncView, nameView, profileView, typeView. This order
   * need not match their slot numbers in the subclass.
   */
  protected HolderMessageFriendShareBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.dramevik.aware.widget.AsyncCircleImageView asyncIcon
    , com.dramevik.aware.widget.AsyncCircleImageView asyncView
    , android.widget.TextView nameView
    , android.widget.TextView profileView
    , android.widget.ImageView typeView
  ) {
    // localFieldCount sizes the library's table of observed fields. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncIcon = asyncIcon;
    this.asyncView = asyncView;
    this.nameView = nameView;
    this.profileView = profileView;
    this.typeView = typeView;
  }
  //getters and abstract setters for variables
  public com.dramevik.aware.network.model.MessageEntity getData() {
    return mData;
  }
  /**
   * Implemented by the subclass, which stores the entity, sets a dirty bit and requests a rebind.
   */
  public abstract void setData(@Nullable com.dramevik.aware.network.model.MessageEntity Data);
  @NonNull
  public static HolderMessageFriendShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component registered with DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static HolderMessageFriendShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // true adds the inflated row to root. false only uses root for layout params.
    return ViewDataBinding.<HolderMessageFriendShareBinding>inflateInternal(inflater, com.dramevik.aware.R.layout.holder_message_friend_share, root, attachToRoot, component);
  }
  @NonNull
  public static HolderMessageFriendShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static HolderMessageFriendShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderMessageFriendShareBinding>inflateInternal(inflater, com.dramevik.aware.R.layout.holder_message_friend_share, null, false, component);
  }
  public static HolderMessageFriendShareBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static HolderMessageFriendShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from holder_message_friend_share.
    return (HolderMessageFriendShareBinding)bind(component, view, com.dramevik.aware.R.layout.holder_message_friend_share);
  }
}
