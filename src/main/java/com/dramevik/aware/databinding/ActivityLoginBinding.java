/*
 * Base binding for activity_login that exposes nine views and a click-handler variable. Instances
 * come from the static inflate and bind methods, which pass the activity_login layout id to
 * ViewDataBinding. The concrete subclass supplies the views and implements setHandler.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

/**
 * Holds the views of activity_login; get instances through inflate or bind rather than the constructor.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor from the arguments the subclass
   * passes.
   */
  @NonNull
  public final TextView codeView;

  @NonNull
  public final TextView nextView;

  @NonNull
  public final ImageView openView;

  @NonNull
  public final TextView pactView;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final EditText passwordText;

  @NonNull
  public final EditText phoneText;

  @NonNull
  public final ImageView selectView;

  @NonNull
  public final TextView userView;

  /**
   * Null until setHandler is called; getHandler returns whatever was last stored, including null.
   */
  @Bindable
  protected View.OnClickListener mHandler;

  /**
   * The view arguments must come in exactly this order, because the subclass passes them
   * positionally from its bindings array.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeView,
      TextView nextView,
      ImageView openView,
      TextView pactView,
      LinearLayout passwordLayout,
      EditText passwordText,
      EditText phoneText,
      ImageView selectView,
      TextView userView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeView = codeView;
    this.nextView = nextView;
    this.openView = openView;
    this.pactView = pactView;
    this.passwordLayout = passwordLayout;
    this.passwordText = passwordText;
    this.phoneText = phoneText;
    this.selectView = selectView;
    this.userView = userView;
  }

  /**
   * The implementation stores the listener and schedules a rebind that sets it on the clickable
   * views.
   */
  public abstract void setHandler(@Nullable View.OnClickListener handler);

  @Nullable
  public View.OnClickListener getHandler() {
    return mHandler;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every overload inflates activity_login.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_login, or the cast of the looked-up binding
    // fails.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
