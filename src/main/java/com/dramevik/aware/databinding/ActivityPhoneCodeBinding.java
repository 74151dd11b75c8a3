/*
 * Base binding for activity_phone_code that exposes the back and next views, the phone text, and
 * four code fields. It has no bindable variables. The static inflate and bind methods pass the
 * layout id to ViewDataBinding, and the subclass supplies the views in constructor order.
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
 * Holds the views of activity_phone_code; get instances through inflate or bind rather than the constructor.
 */
public abstract class ActivityPhoneCodeBinding extends ViewDataBinding {
  /**
   * The seven view fields are final and assigned only by the constructor.
   */
  @NonNull
  public final ImageView backView;

  @NonNull
  public final EditText fourText;

  @NonNull
  public final TextView nextView;

  @NonNull
  public final EditText oneText;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final EditText threeText;

  @NonNull
  public final EditText twoText;

  /**
   * The subclass must pass the views in this exact order, since it fills them by position from its
   * bindings array.
   */
  protected ActivityPhoneCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView,
      EditText fourText,
      TextView nextView,
      EditText oneText,
      TextView phoneView,
      EditText threeText,
      EditText twoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.fourText = fourText;
    this.nextView = nextView;
    this.oneText = oneText;
    this.phoneView = phoneView;
    this.threeText = threeText;
    this.twoText = twoText;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  @NonNull
  public static ActivityPhoneCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every inflate overload builds activity_phone_code.
    return ViewDataBinding.<ActivityPhoneCodeBinding>inflateInternal(inflater, R.layout.activity_phone_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityPhoneCodeBinding>inflateInternal(inflater, R.layout.activity_phone_code, null, false, component);
  }

  public static ActivityPhoneCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_phone_code, or the cast of the looked-up binding fails.
    return (ActivityPhoneCodeBinding)bind(component, view, R.layout.activity_phone_code);
  }
}
