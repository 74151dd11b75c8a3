/*
 * Exposes the coach class table row binding for holder_coach_class_table: a LinearLayout and two
 * text views as final fields, plus a GymClassTableEntity in the bindable mData. Subclasses
 * implement setData and decide which entity fields reach which view. The static inflate and bind
 * overloads route through the data binding library for this layout and return the result as this
 * type.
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
import com.dramevik.aware.network.model.GymClassTableEntity;

public abstract class HolderCoachClassTableBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout classLayout;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView classTime;

  /**
   * Only subclass setData writes this field. getData returns it unchanged, which is null until
   * set.
   */
  @Bindable
  protected GymClassTableEntity mData;

  /**
   * The view parameters arrive in a fixed order, and the subclass must cast its bindings array
   * slots to match it.
   */
  protected HolderCoachClassTableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout classLayout, TextView className, TextView classTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classLayout = classLayout;
    this.className = className;
    this.classTime = classTime;
  }

  public abstract void setData(@Nullable GymClassTableEntity Data);

  @Nullable
  public GymClassTableEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderCoachClassTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component and delegates, so each inflate path ends in
    // inflateInternal with holder_coach_class_table.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderCoachClassTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderCoachClassTableBinding>inflateInternal(inflater, R.layout.holder_coach_class_table, root, attachToRoot, component);
  }

  @NonNull
  public static HolderCoachClassTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderCoachClassTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view to a
    // container.
    return ViewDataBinding.<HolderCoachClassTableBinding>inflateInternal(inflater, R.layout.holder_coach_class_table, null, false, component);
  }

  public static HolderCoachClassTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderCoachClassTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The view given must come from holder_coach_class_table, because the library's binding for it
    // is cast to this type.
    return (HolderCoachClassTableBinding)bind(component, view, R.layout.holder_coach_class_table);
  }
}
