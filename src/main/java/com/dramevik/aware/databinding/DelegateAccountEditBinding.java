/*
 * Binds the account edit layout to typed fields: an edit field for the new value and an update
 * text view. It also holds one bindable string variable, text. setText is left to the subclass,
 * which stores the value and schedules the update. The inflate and bind overloads pass the
 * delegate_account_edit layout id to ViewDataBinding.inflateInternal or bind, with the caller's
 * component or DataBindingUtil's default.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

/**
 * Holds the views of delegate_account_edit; get instances through inflate or bind rather than the constructor.
 */
public abstract class DelegateAccountEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText newText;

  @NonNull
  public final TextView updateView;

  /**
   * The last value given to setText. The subclass reads it during executeBindings to fill newText.
   */
  @Bindable
  protected String mText;

  /**
   * The subclass calls this after finding the two views. They are assigned by parameter position.
   */
  protected DelegateAccountEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText newText,
      TextView updateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newText = newText;
    this.updateView = updateView;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so newText changes
   * only on the next pass.
   */
  public abstract void setText(@Nullable String text);

  /**
   * Returns the stored string. Edits typed into newText are not copied back into it.
   */
  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * A non-null root with attachToRoot false only lends layout parameters.
   */
  @NonNull
  public static DelegateAccountEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateAccountEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateAccountEditBinding>inflateInternal(inflater, R.layout.delegate_account_edit, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static DelegateAccountEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateAccountEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DelegateAccountEditBinding>inflateInternal(inflater, R.layout.delegate_account_edit, null, false, component);
  }

  /**
   * Wraps an existing view inflated from delegate_account_edit, using the default component.
   */
  public static DelegateAccountEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateAccountEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegateAccountEditBinding)bind(component, view, R.layout.delegate_account_edit);
  }
}
