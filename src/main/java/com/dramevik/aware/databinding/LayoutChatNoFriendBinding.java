/*
 * Abstract typed handle for layout_chat_no_friend, exposing the top avatar view and the layout's
 * FrameLayout, plus a bindable UserInfo held in mInfo. The subclass resolves both views for the
 * constructor and implements setInfo, which stores the user and schedules a rebind. getInfo
 * returns the last stored value, null until one is set. inflate and bind resolve to
 * R.layout.layout_chat_no_friend, using DataBindingUtil's default component when none is passed.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.widget.AsyncCircleImageView;

public abstract class LayoutChatNoFriendBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncIconTop;

  @NonNull
  public final FrameLayout noFriendLayout;

  /**
   * Read by the subclass's executeBindings for the avatar URL and the name; changes are reported
   * with property id 8.
   */
  @Bindable
  protected UserInfo mInfo;

  protected LayoutChatNoFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView asyncIconTop, FrameLayout noFriendLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncIconTop = asyncIconTop;
    this.noFriendLayout = noFriendLayout;
  }

  /**
   * Implementations have to assign mInfo, because getInfo returns that field.
   */
  public abstract void setInfo(@Nullable UserInfo Info);

  @Nullable
  public UserInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static LayoutChatNoFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatNoFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and no parent layout params are applied.
    return ViewDataBinding.<LayoutChatNoFriendBinding>inflateInternal(inflater, R.layout.layout_chat_no_friend, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatNoFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatNoFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutChatNoFriendBinding>inflateInternal(inflater, R.layout.layout_chat_no_friend, null, false, component);
  }

  public static LayoutChatNoFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChatNoFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_chat_no_friend layout.
    return (LayoutChatNoFriendBinding)bind(component, view, R.layout.layout_chat_no_friend);
  }
}
