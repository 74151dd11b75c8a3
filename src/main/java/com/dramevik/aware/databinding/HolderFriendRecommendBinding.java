/*
 * Gives typed access to two text views of the holder_friend_recommend layout and holds no bindable
 * variable, so callers set their content directly. Inflate overloads create a new tree from the
 * layout, and bind overloads wrap one already inflated. The short forms forward to deprecated
 * forms with the default component.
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

/**
 * Holds the views of holder_friend_recommend; get instances through inflate or bind rather than the constructor.
 */
public abstract class HolderFriendRecommendBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeView;

  @NonNull
  public final TextView nameView;

  /**
   * Arguments arrive in field order, changeView then nameView; a subclass that swapped them would
   * put each view in the other's field.
   */
  protected HolderFriendRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeView,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeView = changeView;
    this.nameView = nameView;
  }

  @NonNull
  public static HolderFriendRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderFriendRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates holder_friend_recommend, adding the view to root only when attachToRoot is true.
    return ViewDataBinding.<HolderFriendRecommendBinding>inflateInternal(inflater, R.layout.holder_friend_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static HolderFriendRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderFriendRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false yields a detached view for the caller to place.
    return ViewDataBinding.<HolderFriendRecommendBinding>inflateInternal(inflater, R.layout.holder_friend_recommend, null, false, component);
  }

  public static HolderFriendRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderFriendRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base lookup for holder_friend_recommend to this binding type.
    return (HolderFriendRecommendBinding)bind(component, view, R.layout.holder_friend_recommend);
  }
}
