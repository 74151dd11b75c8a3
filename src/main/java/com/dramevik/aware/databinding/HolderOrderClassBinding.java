/*
 * Declares the binding for the holder_order_class layout: a LinearLayout container, three
 * TextViews and one OrderClassEntity variable. Static inflate and bind methods without a component
 * forward DataBindingUtil's default component to their overloads, which let ViewDataBinding
 * inflate or wrap the layout. The concrete subclass then fills the four view fields and writes the
 * entity's strings into the text views.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.OrderClassEntity;

public abstract class HolderOrderClassBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout orderClassContent;

  @NonNull
  public final TextView orderCoach;

  @NonNull
  public final TextView orderTheDate;

  @NonNull
  public final TextView orderTime;

  /**
   * Entity last given to setData; getData returns it, and it is null until set.
   */
  @Bindable
  protected OrderClassEntity mData;

  protected HolderOrderClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout orderClassContent, TextView orderCoach, TextView orderTheDate,
      TextView orderTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderClassContent = orderClassContent;
    this.orderCoach = orderCoach;
    this.orderTheDate = orderTheDate;
    this.orderTime = orderTime;
  }

  @Nullable
  public OrderClassEntity getData() {
    return mData;
  }

  /**
   * Implementations record the entity and queue a rebind; the text views change only when that
   * rebind runs.
   */
  public abstract void setData(@Nullable OrderClassEntity data);

  @NonNull
  public static HolderOrderClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderOrderClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the container is not added to root, and the caller attaches
    // getRoot() itself.
    return ViewDataBinding.<HolderOrderClassBinding>inflateInternal(inflater, R.layout.holder_order_class, root, attachToRoot, component);
  }

  @NonNull
  public static HolderOrderClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderOrderClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderOrderClassBinding>inflateInternal(inflater, R.layout.holder_order_class, null, false, component);
  }

  @NonNull
  public static HolderOrderClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderOrderClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of holder_order_class; the cast relies on the library returning
    // this binding type for that layout.
    return (HolderOrderClassBinding)bind(component, view, R.layout.holder_order_class);
  }
}
