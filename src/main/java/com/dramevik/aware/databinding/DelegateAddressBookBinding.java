/*
 * Gives typed access to the address-book screen's views (a search row, a toolbar and a nested
 * DelegateFeedsBinding for the result list). It also offers static factories that inflate or bind
 * the delegate_address_book layout. It declares no bindable variables, so it only locates views.
 * Overloads without a component use DataBindingUtil's default component and forward to the ones
 * that take it.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public abstract class DelegateAddressBookBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addressSearch;

  /**
   * This is a binding for an included layout rather than a plain view; its own fields reach the
   * views inside it.
   */
  @NonNull
  public final DelegateFeedsBinding result;

  @NonNull
  public final Toolbar toolbar;

  protected DelegateAddressBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressSearch, DelegateFeedsBinding result, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressSearch = addressSearch;
    this.result = result;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DelegateAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<DelegateAddressBookBinding>inflateInternal(inflater, R.layout.delegate_address_book, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree is returned detached.
    return ViewDataBinding.<DelegateAddressBookBinding>inflateInternal(inflater, R.layout.delegate_address_book, null, false, component);
  }

  public static DelegateAddressBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateAddressBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a delegate_address_book layout.
    return (DelegateAddressBookBinding)bind(component, view, R.layout.delegate_address_book);
  }
}
