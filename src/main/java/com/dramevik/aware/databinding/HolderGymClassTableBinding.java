/*
 * Gives typed access to three views of the holder_gym_class_table layout, a LinearLayout and two
 * text views, and carries one bindable GymClassTableEntity. Inflate overloads create a fresh tree
 * from the layout, and bind overloads wrap one already inflated. Each short form forwards to a
 * deprecated form with the default component. A concrete subclass implements setData, and getData
 * reads back mData.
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

/**
 * Holds the views of holder_gym_class_table; get instances through inflate or bind rather than the constructor.
 */
public abstract class HolderGymClassTableBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout classLayout;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView classTime;

  /**
   * Null until a subclass stores an entity; getData returns this reference unchanged.
   */
  @Bindable
  protected GymClassTableEntity mData;

  /**
   * Fields take the arguments in the order classLayout, className, classTime, so the subclass must
   * pass its mapped views likewise.
   */
  protected HolderGymClassTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout classLayout,
      TextView className,
      TextView classTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classLayout = classLayout;
    this.className = className;
    this.classTime = classTime;
  }

  /**
   * Abstract because only the concrete binding knows which views consume the entity; null is
   * allowed.
   */
  public abstract void setData(@Nullable GymClassTableEntity data);

  @Nullable
  public GymClassTableEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderGymClassTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderGymClassTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates holder_gym_class_table under root, adding the view only when attachToRoot is true.
    return ViewDataBinding.<HolderGymClassTableBinding>inflateInternal(inflater, R.layout.holder_gym_class_table, root, attachToRoot, component);
  }

  @NonNull
  public static HolderGymClassTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderGymClassTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false gives a detached view lacking parent layout parameters.
    return ViewDataBinding.<HolderGymClassTableBinding>inflateInternal(inflater, R.layout.holder_gym_class_table, null, false, component);
  }

  public static HolderGymClassTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderGymClassTableBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base lookup on holder_gym_class_table to this type.
    return (HolderGymClassTableBinding)bind(component, view, R.layout.holder_gym_class_table);
  }
}
