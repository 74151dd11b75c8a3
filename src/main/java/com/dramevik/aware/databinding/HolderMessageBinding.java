/*
 * Declares the typed view references and the bindable MessageEntity for the holder_message row,
 * plus static factories that inflate that layout or attach to a view already inflated from it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.holder_message, and
 * bind ends in the superclass bind with the same layout id. Either way the framework builds the
 * concrete subclass, which fills the final fields from the view tree. Callers hand an entity to
 * setData and read it back through getData.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class HolderMessageBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncView;

  @NonNull
  public final LinearLayout menuItem;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageCountView;

  @NonNull
  public final LinearLayout messageMiddle;

  @NonNull
  public final TextView messageName;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final FrameLayout userHeader;

  @Bindable
  protected MessageEntity mData;

  protected HolderMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView asyncView, LinearLayout menuItem, TextView messageContent,
      TextView messageCountView, LinearLayout messageMiddle, TextView messageName,
      TextView messageTime, FrameLayout userHeader) {
    // _localFieldCount is the number of observable fields the base class tracks, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncView = asyncView;
    this.menuItem = menuItem;
    this.messageContent = messageContent;
    this.messageCountView = messageCountView;
    this.messageMiddle = messageMiddle;
    this.messageName = messageName;
    this.messageTime = messageTime;
    this.userHeader = userHeader;
  }

  public abstract void setData(@Nullable MessageEntity Data);

  @Nullable
  public MessageEntity getData() {
    return mData;
  }

  /**
   * With attachToRoot true the inflated row is added to root. With false, root only supplies
   * layout parameters, which is the usual choice for list holders.
   */
  @NonNull
  public static HolderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderMessageBinding>inflateInternal(inflater, R.layout.holder_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static HolderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderMessageBinding>inflateInternal(inflater, R.layout.holder_message, null, false, component);
  }

  /**
   * Use this for a view already inflated from holder_message, such as one in a recycled holder;
   * the cast below assumes that layout.
   */
  public static HolderMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderMessageBinding)bind(component, view, R.layout.holder_message);
  }
}
