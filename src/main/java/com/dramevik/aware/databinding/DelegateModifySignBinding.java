/*
 * Binding base class for delegate_modify_sign. It holds five views (an avatar image, a save
 * layout, an edit field, a toolbar and a toolbar view) and one bindable UserInfo variable. The
 * subclass implements setData, which is expected to store into mData and trigger a rebind; getData
 * reads mData back. The static inflate and bind overloads create or attach the binding for this
 * layout, using DataBindingUtil's default component when none is given.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.widget.AsyncCircleImageView;

public abstract class DelegateModifySignBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncView;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final EditText textView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarView;

  @Bindable
  protected UserInfo mData;

  protected DelegateModifySignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView asyncView, LinearLayout saveLayout, EditText textView, Toolbar toolbar,
      View toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncView = asyncView;
    this.saveLayout = saveLayout;
    this.textView = textView;
    this.toolbar = toolbar;
    this.toolbarView = toolbarView;
  }

  /**
   * Implementations store the value into mData and schedule a rebind so the views pick up its
   * fields.
   */
  public abstract void setData(@Nullable UserInfo data);

  @Nullable
  public UserInfo getData() {
    // Returns the last value given to setData, or null if setData has never been called.
    return mData;
  }

  @NonNull
  public static DelegateModifySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateModifySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root argument only supplies layout parameters and the returned
    // view is not added to it.
    return ViewDataBinding.<DelegateModifySignBinding>inflateInternal(inflater, R.layout.delegate_modify_sign, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateModifySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateModifySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<DelegateModifySignBinding>inflateInternal(inflater, R.layout.delegate_modify_sign, null, false, component);
  }

  public static DelegateModifySignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateModifySignBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base lookup for the delegate_modify_sign layout to this type.
    return (DelegateModifySignBinding)bind(component, view, R.layout.delegate_modify_sign);
  }
}
