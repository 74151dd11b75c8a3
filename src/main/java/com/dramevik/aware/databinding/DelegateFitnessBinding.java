/*
 * Abstract binding for the delegate_fitness layout. It exposes the app bar, three price text
 * views, two image views, a tab strip and a ViewPager2 as public fields, and holds one bindable
 * ExpertPrice. A subclass implements setData to put the prices into the text views. The static
 * helpers inflate or bind the layout by its resource id through ViewDataBinding, using the default
 * component when none is given.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dramevik.aware.R;
import com.dramevik.aware.network.model.ExpertPrice;

public abstract class DelegateFitnessBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView offlineView;

  @NonNull
  public final TextView onlineView;

  @NonNull
  public final TextView piecesView;

  @NonNull
  public final ImageView publishLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ImageView typeView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Set by the subclass's setData and returned unchanged by getData; it may be null.
   */
  @Bindable
  protected ExpertPrice mData;

  /**
   * offlineView, onlineView and piecesView share the TextView type. Passing them in the wrong
   * order still compiles but shows each price in the wrong view.
   */
  protected DelegateFitnessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView offlineView, TextView onlineView, TextView piecesView,
      ImageView publishLayout, TabLayout tabs, ImageView typeView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.offlineView = offlineView;
    this.onlineView = onlineView;
    this.piecesView = piecesView;
    this.publishLayout = publishLayout;
    this.tabs = tabs;
    this.typeView = typeView;
    this.viewPager = viewPager;
  }

  public abstract void setData(@Nullable ExpertPrice data);

  @Nullable
  public ExpertPrice getData() {
    return mData;
  }

  @NonNull
  public static DelegateFitnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateFitnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateFitnessBinding>inflateInternal(inflater, R.layout.delegate_fitness, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateFitnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateFitnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned unattached.
    return ViewDataBinding.<DelegateFitnessBinding>inflateInternal(inflater, R.layout.delegate_fitness, null, false, component);
  }

  public static DelegateFitnessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateFitnessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a delegate_fitness layout.
    return (DelegateFitnessBinding)bind(component, view, R.layout.delegate_fitness);
  }
}
