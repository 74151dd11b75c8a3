/*
 * Declares the rare chat delegate binding: a LinearLayout root plus two included bindings, one for
 * the chat input layout and one for the feeds layout, with no bindable variables. The inflate and
 * bind overloads all reach ViewDataBinding.inflateInternal or bind with
 * R.layout.delegate_rare_chat, and use DataBindingUtil.getDefaultComponent() when no component is
 * passed.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public abstract class DelegateRareChatBinding extends ViewDataBinding {
  /**
   * This is a nested binding for the included chat input layout, not a view; its view is
   * inputBottom.getRoot().
   */
  @NonNull
  public final LayoutChatInputBinding inputBottom;

  @NonNull
  public final DelegateFeedsBinding result;

  @NonNull
  public final LinearLayout rootView;

  /**
   * The constructor takes both included bindings as ready-made objects; this class keeps them and
   * does no lookup itself.
   */
  protected DelegateRareChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutChatInputBinding inputBottom, DelegateFeedsBinding result, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputBottom = inputBottom;
    this.result = result;
    this.rootView = rootView;
  }

  @NonNull
  public static DelegateRareChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateRareChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return ViewDataBinding.<DelegateRareChatBinding>inflateInternal(inflater, R.layout.delegate_rare_chat, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateRareChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateRareChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container.
    return ViewDataBinding.<DelegateRareChatBinding>inflateInternal(inflater, R.layout.delegate_rare_chat, null, false, component);
  }

  public static DelegateRareChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateRareChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegateRareChatBinding)bind(component, view, R.layout.delegate_rare_chat);
  }
}
