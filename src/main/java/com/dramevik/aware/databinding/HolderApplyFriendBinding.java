/*
 * Declares the icon, name and join text views of a list item layout and its single bindable
 * MessageEntity input. The static inflate and bind methods pass R.layout.holder_apply_friend to
 * ViewDataBinding. The subclass implements setData, which stores the entity and schedules a rebind
 * that fills all three views from it.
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
import com.dramevik.aware.widget.AsyncCircleImageView;

/**
 * Holds the views of holder_apply_friend; get instances through inflate or bind rather than the constructor.
 */
public abstract class HolderApplyFriendBinding extends ViewDataBinding {
  /**
   * Filled with the entity's userIcon through BindingMethods.loadUrl in the subclass.
   */
  @NonNull
  public final AsyncCircleImageView asyncView;

  /**
   * Shows the entity's type field; nameView shows userName.
   */
  @NonNull
  public final TextView joinView;

  @NonNull
  public final TextView nameView;

  /**
   * Stored by setData and read by getData; a null value clears all three views on the next pass.
   */
  @Bindable
  protected MessageEntity mData;

  protected HolderApplyFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView asyncView,
      TextView joinView,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncView = asyncView;
    this.joinView = joinView;
    this.nameView = nameView;
  }

  /**
   * The views change on the next scheduled pass, not during this call.
   */
  public abstract void setData(@Nullable MessageEntity data);

  @Nullable
  public MessageEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderApplyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the item root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderApplyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderApplyFriendBinding>inflateInternal(inflater, R.layout.holder_apply_friend, root, attachToRoot, component);
  }

  @NonNull
  public static HolderApplyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderApplyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderApplyFriendBinding>inflateInternal(inflater, R.layout.holder_apply_friend, null, false, component);
  }

  public static HolderApplyFriendBinding bind(@NonNull View view) {
    // The view must be the root of holder_apply_friend.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderApplyFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderApplyFriendBinding)bind(component, view, R.layout.holder_apply_friend);
  }
}
