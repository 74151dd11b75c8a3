/*
 * Binds the register layout's views to typed fields: a back image, name and password edit fields
 * and a next text view. Each inflate and bind overload passes the activity_register layout id to
 * ViewDataBinding.inflateInternal or bind. It also passes a component, which is the caller's own
 * or DataBindingUtil's default one.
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
 * Holds the views of activity_register; get instances through inflate or bind rather than the constructor.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final EditText nameText;

  @NonNull
  public final TextView nextView;

  @NonNull
  public final EditText passwordText;

  /**
   * Only the concrete subclass calls this, after it has found the four views. The parameters are
   * matched by position, so passing them in another order would put views in the wrong fields.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView,
      EditText nameText,
      TextView nextView,
      EditText passwordText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.nameText = nameText;
    this.nextView = nextView;
    this.passwordText = passwordText;
  }

  /**
   * If root is non-null but attachToRoot is false, root only shapes the layout parameters. The
   * caller adds the returned root view itself.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  /**
   * Inflates detached and without a parent, leaving the placement of the root view to the caller.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_register, using the default component.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
