/*
 * Abstract binding for the delegate_fit_expert layout. It exposes the TabLayout and the ViewPager
 * as fields and declares no bindable variable. Its inflate and bind overloads pass the layout id
 * to ViewDataBinding, supplying the default component when none is given.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dramevik.aware.R;

public abstract class DelegateFitExpertBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout companyTabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected DelegateFitExpertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout companyTabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyTabLayout = companyTabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DelegateFitExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateFitExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateFitExpertBinding>inflateInternal(inflater, R.layout.delegate_fit_expert, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateFitExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateFitExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is returned unattached.
    return ViewDataBinding.<DelegateFitExpertBinding>inflateInternal(inflater, R.layout.delegate_fit_expert, null, false, component);
  }

  public static DelegateFitExpertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateFitExpertBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a delegate_fit_expert layout.
    return (DelegateFitExpertBinding)bind(component, view, R.layout.delegate_fit_expert);
  }
}
