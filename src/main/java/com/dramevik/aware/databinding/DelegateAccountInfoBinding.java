/*
 * Binds the account info layout's name and phone rows to typed LinearLayout fields. It also holds
 * two bindable variables: a click listener and a UserInfo record. The subclass supplies the
 * setters, and the getters simply return the stored values. The inflate and bind overloads pass
 * the delegate_account_info layout id to ViewDataBinding.inflateInternal or bind, with the
 * caller's component or DataBindingUtil's default.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.UserInfo;

/**
 * Holds the views of delegate_account_info; get instances through inflate or bind rather than the constructor.
 */
public abstract class DelegateAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  /**
   * The listener last given to setHandler. It stays null until the caller sets it.
   */
  @Bindable
  protected View.OnClickListener mHandler;

  /**
   * The UserInfo last given to setData, which the layout's expressions read on the next binding
   * pass.
   */
  @Bindable
  protected UserInfo mData;

  /**
   * The concrete subclass calls this after locating the two rows. They are assigned by parameter
   * position.
   */
  protected DelegateAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout nameLayout,
      LinearLayout phoneLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
  }

  /**
   * Implemented by the subclass. The value is stored for the layout and is applied only on a later
   * binding pass.
   */
  public abstract void setHandler(@Nullable View.OnClickListener handler);

  @Nullable
  public View.OnClickListener getHandler() {
    return mHandler;
  }

  /**
   * Implemented by the subclass. Passing null is allowed.
   */
  public abstract void setData(@Nullable UserInfo data);

  /**
   * Returns the stored record as it was last set, with no copy made.
   */
  @Nullable
  public UserInfo getData() {
    return mData;
  }

  /**
   * With attachToRoot false, a non-null root only provides layout parameters.
   */
  @NonNull
  public static DelegateAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateAccountInfoBinding>inflateInternal(inflater, R.layout.delegate_account_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, leaving placement to the caller.
   */
  @NonNull
  public static DelegateAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DelegateAccountInfoBinding>inflateInternal(inflater, R.layout.delegate_account_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from delegate_account_info, using the default component.
   */
  public static DelegateAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegateAccountInfoBinding)bind(component, view, R.layout.delegate_account_info);
  }
}
