/*
 * Exposes the views of the delegate_invitation_friend layout that carry ids, among them a Gallery
 * and two RecyclerViews, as final fields of an abstract binding. Static factories provide inflate
 * and bind. Each overload without a component argument passes DataBindingUtil's default component
 * to the one with it. That one hands the layout id to ViewDataBinding, which builds the concrete
 * subclass.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Gallery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;

public abstract class DelegateInvitationFriendBinding extends ViewDataBinding {
  @NonNull
  public final Gallery gallery;

  @NonNull
  public final FrameLayout noLayout;

  @NonNull
  public final RecyclerView recyclerShare;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the four views as given. recyclerShare and recyclerView are both RecyclerViews, so
   * swapping these arguments would still compile but wire the wrong lists.
   */
  protected DelegateInvitationFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Gallery gallery, FrameLayout noLayout, RecyclerView recyclerShare,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gallery = gallery;
    this.noLayout = noLayout;
    this.recyclerShare = recyclerShare;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DelegateInvitationFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateInvitationFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout params
    // for the inflated root.
    return ViewDataBinding.<DelegateInvitationFriendBinding>inflateInternal(inflater, R.layout.delegate_invitation_friend, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateInvitationFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateInvitationFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot return the view unattached, leaving the caller to add it
    // to a parent.
    return ViewDataBinding.<DelegateInvitationFriendBinding>inflateInternal(inflater, R.layout.delegate_invitation_friend, null, false, component);
  }

  public static DelegateInvitationFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateInvitationFriendBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DelegateInvitationFriendBinding)bind(component, view, R.layout.delegate_invitation_friend);
  }
}
