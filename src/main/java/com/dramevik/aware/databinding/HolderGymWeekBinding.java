/*
 * Base binding for holder_gym_week, exposing a weekName TextView and one bindable
 * GymClassTableEntity, the same entity type the class-table row binds. setData is abstract. Static
 * inflate and bind overloads build an instance from an inflater or an existing view through
 * ViewDataBinding with R.layout.holder_gym_week, using DataBindingUtil's default component unless
 * one is passed.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.GymClassTableEntity;

public abstract class HolderGymWeekBinding extends ViewDataBinding {
  /**
   * Returned by getData exactly as last set.
   */
  @Bindable
  protected GymClassTableEntity mData;

  /**
   * The only view this binding exposes by id.
   */
  @NonNull
  public final TextView weekName;

  /**
   * weekName arrives already located by the subclass.
   */
  protected HolderGymWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView weekName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weekName = weekName;
  }

  public abstract void setData(@Nullable GymClassTableEntity data);

  @Nullable
  public GymClassTableEntity getData() {
    return mData;
  }

  /**
   * root supplies layout params; when attachToRoot is true the view is also added to root.
   */
  @NonNull
  public static HolderGymWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderGymWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
    return ViewDataBinding.<HolderGymWeekBinding>inflateInternal(inflater, R.layout.holder_gym_week, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HolderGymWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderGymWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<HolderGymWeekBinding>inflateInternal(inflater, R.layout.holder_gym_week, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view inflated from holder_gym_week.
   */
  public static HolderGymWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderGymWeekBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (HolderGymWeekBinding)bind(bindingComponent, view, R.layout.holder_gym_week);
  }
}
