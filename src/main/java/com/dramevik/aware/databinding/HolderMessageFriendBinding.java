/*
 * Exposes the avatar, the text bubble container and its content TextView from the
 * holder_message_friend layout, together with the bindable MessageEntity they display. The static
 * inflate and bind methods all reach ViewDataBinding with R.layout.holder_message_friend, so the
 * framework builds the concrete subclass. That subclass loads the avatar and shows or hides the
 * bubble from the entity on every rebind. The content text itself is not bound there and is left
 * to the caller.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.widget.AsyncCircleImageView;

public abstract class HolderMessageFriendBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncIcon;

  @NonNull
  public final LinearLayout chatText;

  @NonNull
  public final TextView commRecommContent;

  /**
   * Holds the entity last passed to setData; it is read back through getData and by the subclass
   * when it rebinds.
   */
  @Bindable
  protected MessageEntity mData;

  protected HolderMessageFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView asyncIcon, LinearLayout chatText, TextView commRecommContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncIcon = asyncIcon;
    this.chatText = chatText;
    this.commRecommContent = commRecommContent;
  }

  public abstract void setData(@Nullable MessageEntity Data);

  @Nullable
  public MessageEntity getData() {
    return mData;
  }

  /**
   * attachToRoot false keeps the row detached while root supplies layout parameters, as a
   * recycling adapter requires.
   */
  @NonNull
  public static HolderMessageFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMessageFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderMessageFriendBinding>inflateInternal(inflater, R.layout.holder_message_friend, root, attachToRoot, component);
  }

  @NonNull
  public static HolderMessageFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMessageFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderMessageFriendBinding>inflateInternal(inflater, R.layout.holder_message_friend, null, false, component);
  }

  public static HolderMessageFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding the framework returns for this view, so the view must come from
   * holder_message_friend.
   */
  @Deprecated
  public static HolderMessageFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderMessageFriendBinding)bind(component, view, R.layout.holder_message_friend);
  }
}
