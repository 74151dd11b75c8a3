/*
 * Binds the bill layout's views to typed fields. There are two groups, do and finish, each made of
 * a LinearLayout, a TextView and a plain View. There is also a nested DelegateFeedsBinding for the
 * included feeds layout. The inflate and bind overloads all pass the delagate_bill layout id and a
 * component, either the caller's or DataBindingUtil's default, to ViewDataBinding.inflateInternal
 * or bind.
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

/**
 * Holds the views of delagate_bill; get instances through inflate or bind rather than the constructor.
 */
public abstract class DelagateBillBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout doLayout;

  @NonNull
  public final TextView doText;

  @NonNull
  public final View doView;

  @NonNull
  public final LinearLayout finishLayout;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final View finishView;

  /**
   * A full binding of the included feeds layout, not a single view. Its own views and state are
   * reached through it.
   */
  @NonNull
  public final DelegateFeedsBinding result;

  /**
   * Called by the subclass once the six views and the included binding are found. The views are
   * assigned by parameter position.
   */
  protected DelagateBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout doLayout,
      TextView doText,
      View doView,
      LinearLayout finishLayout,
      TextView finishText,
      View finishView,
      DelegateFeedsBinding result) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doLayout = doLayout;
    this.doText = doText;
    this.doView = doView;
    this.finishLayout = finishLayout;
    this.finishText = finishText;
    this.finishView = finishView;
    this.result = result;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters, and the caller
   * attaches the result itself.
   */
  @NonNull
  public static DelagateBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelagateBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelagateBillBinding>inflateInternal(inflater, R.layout.delagate_bill, root, attachToRoot, component);
  }

  /**
   * Inflates detached and without a parent, so the caller must insert the returned root.
   */
  @NonNull
  public static DelagateBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelagateBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DelagateBillBinding>inflateInternal(inflater, R.layout.delagate_bill, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from delagate_bill, using the default component.
   */
  public static DelagateBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelagateBillBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelagateBillBinding)bind(component, view, R.layout.delagate_bill);
  }
}
