/*
 * Gives typed access to the single time TextView of the holder_message_chat_time layout and holds
 * the MessageEntity it shows. The static inflate and bind overloads all route to ViewDataBinding
 * with that layout id. The framework then builds the concrete subclass, which derives the time
 * text from the entity on each rebind.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.MessageEntity;

public abstract class HolderMessageChatTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentsTime;

  /**
   * Set through the subclass's setData and returned unchanged by getData; it is null until the
   * first setData.
   */
  @Bindable
  protected MessageEntity mData;

  protected HolderMessageChatTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commentsTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentsTime = commentsTime;
  }

  public abstract void setData(@Nullable MessageEntity Data);

  @Nullable
  public MessageEntity getData() {
    return mData;
  }

  /**
   * With attachToRoot true the row is added to root at once. With false, root is used only for
   * layout parameters, as a list adapter needs because it adds the view itself.
   */
  @NonNull
  public static HolderMessageChatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMessageChatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderMessageChatTimeBinding>inflateInternal(inflater, R.layout.holder_message_chat_time, root, attachToRoot, component);
  }

  @NonNull
  public static HolderMessageChatTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMessageChatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderMessageChatTimeBinding>inflateInternal(inflater, R.layout.holder_message_chat_time, null, false, component);
  }

  public static HolderMessageChatTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view came from holder_message_chat_time, and the default-component overload
   * above delegates here.
   */
  @Deprecated
  public static HolderMessageChatTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderMessageChatTimeBinding)bind(component, view, R.layout.holder_message_chat_time);
  }
}
