/*
 * Holds the views of the add-friend layout (an avatar image, a name label, a text input and a
 * submit row) plus the bindable UserInfo, and offers static factories that inflate or attach that
 * layout. Each inflate and bind overload without a component argument forwards to its
 * component-taking twin with DataBindingUtil's default component. All paths therefore end in
 * ViewDataBinding.inflateInternal or bind with R.layout.delegate_add_friend.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.widget.AsyncCircleImageView;

public abstract class DelegateAddFriendBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final EditText newText;

  @NonNull
  public final LinearLayout submitLayout;

  /**
   * Read by getData; DelegateAddFriendBindingImpl.setData writes it and also schedules a rebind.
   */
  @Bindable
  protected UserInfo mData;

  protected DelegateAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView asyncView, TextView nameView, EditText newText,
      LinearLayout submitLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncView = asyncView;
    this.nameView = nameView;
    this.newText = newText;
    this.submitLayout = submitLayout;
  }

  /**
   * The implementation stores the value and refreshes the avatar and name views from it.
   */
  public abstract void setData(@Nullable UserInfo data);

  @Nullable
  public UserInfo getData() {
    return mData;
  }

  @NonNull
  public static DelegateAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<DelegateAddFriendBinding>inflateInternal(inflater, R.layout.delegate_add_friend, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view comes back detached and without parent
    // layout parameters.
    return ViewDataBinding.<DelegateAddFriendBinding>inflateInternal(inflater, R.layout.delegate_add_friend, null, false, component);
  }

  public static DelegateAddFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateAddFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast holds only if that view came from the
    // delegate_add_friend layout.
    return (DelegateAddFriendBinding)bind(component, view, R.layout.delegate_add_friend);
  }
}
