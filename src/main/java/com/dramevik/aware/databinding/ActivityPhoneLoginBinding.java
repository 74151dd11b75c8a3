/*
 * Binds the phone login layout's views to typed fields: a back image, a next text view and a phone
 * number field. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with the activity_phone_login layout id. The component passed in is used, or DataBindingUtil's
 * default one when the caller gives none. Callers then reach the views through these fields
 * instead of looking them up by id.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

/**
 * Holds the views of activity_phone_login; get instances through inflate or bind rather than the constructor.
 */
public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView nextView;

  @NonNull
  public final EditText phoneText;

  /**
   * Only a subclass calls this, once it has found the three views. _localFieldCount tells the base
   * class how many observable fields it must watch.
   */
  protected ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView,
      TextView nextView,
      EditText phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.nextView = nextView;
    this.phoneText = phoneText;
  }

  /**
   * When root is non-null and attachToRoot is false, root only supplies layout parameters, and the
   * caller adds the returned root view itself.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, null, false, component);
  }

  /**
   * Use this on a view already inflated from activity_phone_login. The default component is filled
   * in for the caller.
   */
  public static ActivityPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPhoneLoginBinding)bind(component, view, R.layout.activity_phone_login);
  }
}
