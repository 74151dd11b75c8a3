/*
 * Exposes the single logoutView text view of the delegate_logout layout. Static factories either
 * inflate that layout or wrap a view already inflated from it. Overloads without a component
 * argument take DataBindingUtil's default component and pass it to the deprecated overloads, which
 * supply R.layout.delegate_logout to ViewDataBinding.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public abstract class DelegateLogoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView logoutView;

  /**
   * Only stores the view; a concrete subclass locates it and passes it in.
   */
  protected DelegateLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView logoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutView = logoutView;
  }

  public static DelegateLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateLogoutBinding>inflateInternal(inflater, R.layout.delegate_logout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the new root is not attached and its layout parameters are not
   * resolved against any container.
   */
  public static DelegateLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DelegateLogoutBinding>inflateInternal(inflater, R.layout.delegate_logout, null, false, component);
  }

  /**
   * The view passed in should be the root of a delegate_logout tree.
   */
  public static DelegateLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegateLogoutBinding)bind(component, view, R.layout.delegate_logout);
  }
}
