/*
 * Declares the ranking delegate binding: final references to an info layout, two text views, a
 * plain View and the included feeds binding, with no bindable variables and so no setters. All
 * inflate and bind overloads reach ViewDataBinding.inflateInternal or bind with
 * R.layout.delegate_ranking, and use DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public abstract class DelegateRankingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView pubishView;

  /**
   * This is a nested binding for the included feeds layout rather than a view; its view is
   * result.getRoot().
   */
  @NonNull
  public final DelegateFeedsBinding result;

  @NonNull
  public final TextView rewrdView;

  @NonNull
  public final View viewLine;

  /**
   * The views arrive in declared order, not slot order; the subclass picks each one by index from
   * its binding array.
   */
  protected DelegateRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout info, TextView pubishView, DelegateFeedsBinding result, TextView rewrdView,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.info = info;
    this.pubishView = pubishView;
    this.result = result;
    this.rewrdView = rewrdView;
    this.viewLine = viewLine;
  }

  @NonNull
  public static DelegateRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return ViewDataBinding.<DelegateRankingBinding>inflateInternal(inflater, R.layout.delegate_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container.
    return ViewDataBinding.<DelegateRankingBinding>inflateInternal(inflater, R.layout.delegate_ranking, null, false, component);
  }

  public static DelegateRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateRankingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegateRankingBinding)bind(component, view, R.layout.delegate_ranking);
  }
}
