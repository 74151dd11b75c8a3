/*
 * Declares the holder_message_friend_gift binding: a single avatar view and the bindable
 * MessageEntity behind it. Each inflate and bind overload goes through ViewDataBinding with
 * R.layout.holder_message_friend_gift. The framework then constructs the concrete subclass, which
 * fills asyncIcon and implements setData.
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

public abstract class HolderMessageFriendGiftBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncIcon;

  /**
   * The last entity handed to setData; it is null until then and is returned as is by getData.
   */
  @Bindable
  protected MessageEntity mData;

  protected HolderMessageFriendGiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AsyncCircleImageView asyncIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncIcon = asyncIcon;
  }

  public abstract void setData(@Nullable MessageEntity Data);

  @Nullable
  public MessageEntity getData() {
    return mData;
  }

  /**
   * attachToRoot false lets the caller add the view later, while root still supplies layout
   * parameters.
   */
  @NonNull
  public static HolderMessageFriendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMessageFriendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderMessageFriendGiftBinding>inflateInternal(inflater, R.layout.holder_message_friend_gift, root, attachToRoot, component);
  }

  /**
   * No parent, so no layout parameters are applied until the view is added to a container.
   */
  @NonNull
  public static HolderMessageFriendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMessageFriendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderMessageFriendGiftBinding>inflateInternal(inflater, R.layout.holder_message_friend_gift, null, false, component);
  }

  public static HolderMessageFriendGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires view to have been inflated from holder_message_friend_gift.
   */
  @Deprecated
  public static HolderMessageFriendGiftBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HolderMessageFriendGiftBinding)bind(component, view, R.layout.holder_message_friend_gift);
  }
}
