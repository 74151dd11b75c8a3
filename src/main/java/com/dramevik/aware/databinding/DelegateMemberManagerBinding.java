/*
 * Gives typed access to the delegate_member_manager layout: an add text view, an input EditText, a
 * search text view, and an included delegate_feeds layout held as a DelegateFeedsBinding. Static
 * factories inflate the layout or wrap an existing root view. Overloads without a component use
 * DataBindingUtil's default component and forward to deprecated ones that pass
 * R.layout.delegate_member_manager to ViewDataBinding.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public abstract class DelegateMemberManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView addView;

  @NonNull
  public final EditText inputView;

  /**
   * The included layout as its own binding; its views live under result rather than here.
   */
  @NonNull
  public final DelegateFeedsBinding result;

  @NonNull
  public final TextView searchView;

  /**
   * Arguments are in alphabetical field order, so a subclass must pass the included binding third.
   */
  protected DelegateMemberManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addView, EditText inputView, DelegateFeedsBinding result, TextView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addView = addView;
    this.inputView = inputView;
    this.result = result;
    this.searchView = searchView;
  }

  /**
   * With attachToRoot false, a non-null root only lends layout parameters to the new tree.
   */
  public static DelegateMemberManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateMemberManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateMemberManagerBinding>inflateInternal(inflater, R.layout.delegate_member_manager, root, attachToRoot, component);
  }

  public static DelegateMemberManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateMemberManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DelegateMemberManagerBinding>inflateInternal(inflater, R.layout.delegate_member_manager, null, false, component);
  }

  /**
   * The view must be the root of an inflated delegate_member_manager tree.
   */
  public static DelegateMemberManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateMemberManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegateMemberManagerBinding)bind(component, view, R.layout.delegate_member_manager);
  }
}
