/*
 * Gives typed access to three views of the holder_friends_search layout: an ImageView, a TextView
 * and a LinearLayout. With no bindable variable, callers set their content directly. Inflate
 * overloads create a fresh tree from the layout and bind overloads wrap an existing one. Each
 * short form forwards with the default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

/**
 * Holds the views of holder_friends_search; get instances through inflate or bind rather than the constructor.
 */
public abstract class HolderFriendsSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Fields take the arguments in the order addView, nameView, searchLayout, which the subclass
   * must follow when passing its mapped views.
   */
  protected HolderFriendsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addView,
      TextView nameView,
      LinearLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addView = addView;
    this.nameView = nameView;
    this.searchLayout = searchLayout;
  }

  @NonNull
  public static HolderFriendsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so the caller gives only the inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderFriendsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderFriendsSearchBinding>inflateInternal(inflater, R.layout.holder_friends_search, root, attachToRoot, component);
  }

  @NonNull
  public static HolderFriendsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderFriendsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached view that has no parent layout parameters.
    return ViewDataBinding.<HolderFriendsSearchBinding>inflateInternal(inflater, R.layout.holder_friends_search, null, false, component);
  }

  public static HolderFriendsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderFriendsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base lookup on holder_friends_search to this type.
    return (HolderFriendsSearchBinding)bind(component, view, R.layout.holder_friends_search);
  }
}
