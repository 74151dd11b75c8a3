/*
 * Exposes the views of the delegate_host layout that carry ids as final fields of an abstract
 * binding. Static factories inflate the layout or bind a view already inflated from it. The
 * inflate overloads without a component, and the one-argument bind, supply DataBindingUtil's
 * default component. They then defer to the overloads that take an explicit component, which pass
 * R.layout.delegate_host to ViewDataBinding so it can build the matching subclass and return it as
 * this type.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dramevik.aware.R;
import com.dramevik.aware.widget.WebProgress;

public abstract class DelegateHostBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView searchView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final CollapsingToolbarLayout toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final WebProgress webProgress;

  /**
   * Takes views the subclass has already cast. Parameters run alphabetically by field name, not in
   * the order of the slots they came from, so each argument must be matched by type and role.
   */
  protected DelegateHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView searchView, TabLayout tabLayout, TextView titleView,
      CollapsingToolbarLayout toolbar, ViewPager viewPager, WebProgress webProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.webProgress = webProgress;
  }

  @NonNull
  public static DelegateHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is also added to root; with false, root only
    // supplies layout params.
    return ViewDataBinding.<DelegateHostBinding>inflateInternal(inflater, R.layout.delegate_host, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot return the view unattached, leaving the caller to add
    // it somewhere.
    return ViewDataBinding.<DelegateHostBinding>inflateInternal(inflater, R.layout.delegate_host, null, false, component);
  }

  public static DelegateHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateHostBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegateHostBinding)bind(component, view, R.layout.delegate_host);
  }
}
