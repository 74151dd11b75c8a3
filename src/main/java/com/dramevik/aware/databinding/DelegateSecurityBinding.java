/*
 * Abstract binding for the delegate_security layout with two LinearLayouts and one bindable
 * variable, a View.OnClickListener held in mHandler. Subclasses implement setHandler, where a new
 * listener is recorded and a rebind requested; getHandler returns the stored value. The static
 * inflate and bind methods resolve with the delegate_security layout id.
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

public abstract class DelegateSecurityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final LinearLayout modifyLayout;

  @Bindable
  protected View.OnClickListener mHandler;

  /**
   * Only the two layouts come in through the constructor; the handler is set afterwards through
   * setHandler.
   */
  protected DelegateSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout logoutLayout, LinearLayout modifyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutLayout = logoutLayout;
    this.modifyLayout = modifyLayout;
  }

  /**
   * Abstract because the concrete binding must also set its dirty bit and request a rebind, not
   * just store the value.
   */
  public abstract void setHandler(@Nullable View.OnClickListener handler);

  @Nullable
  public View.OnClickListener getHandler() {
    // Returns the last value passed to setHandler, or null if none was set.
    return mHandler;
  }

  @NonNull
  public static DelegateSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates delegate_security and returns its binding.
    return ViewDataBinding.<DelegateSecurityBinding>inflateInternal(inflater, R.layout.delegate_security, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached; the caller places the view.
    return ViewDataBinding.<DelegateSecurityBinding>inflateInternal(inflater, R.layout.delegate_security, null, false, component);
  }

  public static DelegateSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a delegate_security layout; the returned binding is cast to
    // this type.
    return (DelegateSecurityBinding)bind(component, view, R.layout.delegate_security);
  }
}
