/*
 * Gives typed access to five views of the holder_friends layout and carries one bindable
 * FriendsEntity. Besides the image, layout and text views, it exposes typeView as an ImageView.
 * Inflate overloads create a new tree and bind overloads wrap an existing one, with each short
 * form forwarding with the default component. The concrete subclass implements setData, and
 * getData returns what that stored.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.FriendsEntity;
import com.dramevik.aware.widget.AsyncCircleImageView;

/**
 * Holds the views of holder_friends; get instances through inflate or bind rather than the constructor.
 */
public abstract class HolderFriendsBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncView;

  @NonNull
  public final LinearLayout friendLayout;

  @NonNull
  public final TextView joinView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView typeView;

  /**
   * The entity the row is bound to; it stays null until setData runs and may be set back to null.
   */
  @Bindable
  protected FriendsEntity mData;

  /**
   * Views are assigned in argument order, asyncView through typeView, so the subclass must pass
   * its mapped views in this same order.
   */
  protected HolderFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView asyncView,
      LinearLayout friendLayout,
      TextView joinView,
      TextView nameView,
      ImageView typeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncView = asyncView;
    this.friendLayout = friendLayout;
    this.joinView = joinView;
    this.nameView = nameView;
    this.typeView = typeView;
  }

  /**
   * Abstract so the concrete binding both stores the entity and schedules its rebind; null is
   * allowed.
   */
  public abstract void setData(@Nullable FriendsEntity data);

  @Nullable
  public FriendsEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates holder_friends under root, adding the view only when attachToRoot is true.
    return ViewDataBinding.<HolderFriendsBinding>inflateInternal(inflater, R.layout.holder_friends, root, attachToRoot, component);
  }

  @NonNull
  public static HolderFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderFriendsBinding>inflateInternal(inflater, R.layout.holder_friends, null, false, component);
  }

  public static HolderFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base lookup on holder_friends to this type.
    return (HolderFriendsBinding)bind(component, view, R.layout.holder_friends);
  }
}
