/*
 * Gives typed access to three views of the holder_friend_apply layout: a circular image view and
 * two text views. It holds no bindable variable, so callers fill the views directly. Static
 * inflate overloads create a new tree from the layout, and bind overloads wrap an existing one.
 * Each short form forwards to a deprecated form with the default component.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.widget.AsyncCircleImageView;

/**
 * Holds the views of holder_friend_apply; get instances through inflate or bind rather than the constructor.
 */
public abstract class HolderFriendApplyBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncView;

  @NonNull
  public final TextView messageCountView;

  @NonNull
  public final TextView nameView;

  /**
   * Fields are assigned from the arguments in declaration order, so a subclass must pass the
   * mapped views in the order asyncView, messageCountView, nameView.
   */
  protected HolderFriendApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView asyncView,
      TextView messageCountView,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncView = asyncView;
    this.messageCountView = messageCountView;
    this.nameView = nameView;
  }

  @NonNull
  public static HolderFriendApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the library's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderFriendApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderFriendApplyBinding>inflateInternal(inflater, R.layout.holder_friend_apply, root, attachToRoot, component);
  }

  @NonNull
  public static HolderFriendApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderFriendApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false creates an unattached view that has no parent layout parameters.
    return ViewDataBinding.<HolderFriendApplyBinding>inflateInternal(inflater, R.layout.holder_friend_apply, null, false, component);
  }

  public static HolderFriendApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderFriendApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up against holder_friend_apply and narrows the result to this type.
    return (HolderFriendApplyBinding)bind(component, view, R.layout.holder_friend_apply);
  }
}
