/*
 * Declares the typed view references and two bindable inputs, a UserInfo and a click listener, for
 * a layout with ten clickable LinearLayout rows and two text views. Every static inflate and bind
 * method ends in ViewDataBinding with R.layout.delegate_setting. The concrete subclass implements
 * the setters, which store the inputs and schedule a rebind, while the getters only return what
 * the last setter stored.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.UserInfo;

/**
 * Holds the views of delegate_setting; get instances through inflate or bind rather than the constructor.
 */
public abstract class DelegateSettingBinding extends ViewDataBinding {
  /**
   * Each row field is final and filled once by the constructor from the slot the subclass
   * resolved; all ten rows receive the same handler.
   */
  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final LinearLayout gymLayout;

  @NonNull
  public final LinearLayout memberLayout;

  @NonNull
  public final LinearLayout outLayout;

  @NonNull
  public final LinearLayout pactLayout;

  @NonNull
  public final LinearLayout policyLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout problemLayout;

  @NonNull
  public final LinearLayout securityLayout;

  @NonNull
  public final LinearLayout updateLayout;

  @NonNull
  public final TextView updateView;

  @NonNull
  public final TextView versionView;

  /**
   * Written by setData in the subclass, which also marks it dirty; read back by getData.
   */
  @Bindable
  protected UserInfo mData;

  /**
   * Written by setHandler in the subclass, which then passes this one listener to every row.
   */
  @Bindable
  protected View.OnClickListener mHandler;

  /**
   * _localFieldCount is the number of observable fields the base class should track; the subclass
   * passes zero.
   */
  protected DelegateSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountLayout,
      LinearLayout gymLayout,
      LinearLayout memberLayout,
      LinearLayout outLayout,
      LinearLayout pactLayout,
      LinearLayout policyLayout,
      LinearLayout privacyLayout,
      LinearLayout problemLayout,
      LinearLayout securityLayout,
      LinearLayout updateLayout,
      TextView updateView,
      TextView versionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLayout = accountLayout;
    this.gymLayout = gymLayout;
    this.memberLayout = memberLayout;
    this.outLayout = outLayout;
    this.pactLayout = pactLayout;
    this.policyLayout = policyLayout;
    this.privacyLayout = privacyLayout;
    this.problemLayout = problemLayout;
    this.securityLayout = securityLayout;
    this.updateLayout = updateLayout;
    this.updateView = updateView;
    this.versionView = versionView;
  }

  /**
   * Abstract so the subclass can record a dirty bit and request a rebind as well as storing the
   * value.
   */
  public abstract void setData(@Nullable UserInfo data);

  @Nullable
  public UserInfo getData() {
    return mData;
  }

  public abstract void setHandler(@Nullable View.OnClickListener handler);

  @Nullable
  public View.OnClickListener getHandler() {
    return mHandler;
  }

  @NonNull
  public static DelegateSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; as with LayoutInflater, attachToRoot true adds the inflated root
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.delegate_setting and returns the binding attached to its root.
    return ViewDataBinding.<DelegateSettingBinding>inflateInternal(inflater, R.layout.delegate_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and the view
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DelegateSettingBinding>inflateInternal(inflater, R.layout.delegate_setting, null, false, component);
  }

  public static DelegateSettingBinding bind(@NonNull View view) {
    // The view passed in must be the root of delegate_setting for the cast in the other overload
    // to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegateSettingBinding)bind(component, view, R.layout.delegate_setting);
  }
}
