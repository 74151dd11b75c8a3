/*
 * Base binding for holder_gym_member, exposing its RecyclerView and one bindable GymMemberEntity.
 * The setter is left to the subclass. The static inflate and bind helpers build an instance from
 * an inflater or an existing view through ViewDataBinding with R.layout.holder_gym_member, using
 * DataBindingUtil's default component when none is given.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.GymMemberEntity;

public abstract class HolderGymMemberBinding extends ViewDataBinding {
  /**
   * Returned by getData as stored; the binding itself writes it into no view.
   */
  @Bindable
  protected GymMemberEntity mData;

  /**
   * The list in this layout; the caller has to attach an adapter and fill it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives the RecyclerView already located by the subclass.
   */
  protected HolderGymMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setData(@Nullable GymMemberEntity data);

  @Nullable
  public GymMemberEntity getData() {
    return mData;
  }

  /**
   * root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static HolderGymMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderGymMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
    return ViewDataBinding.<HolderGymMemberBinding>inflateInternal(inflater, R.layout.holder_gym_member, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HolderGymMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderGymMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<HolderGymMemberBinding>inflateInternal(inflater, R.layout.holder_gym_member, null, false, bindingComponent);
  }

  /**
   * Wraps a view that is already inflated from this layout.
   */
  public static HolderGymMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderGymMemberBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (HolderGymMemberBinding)bind(bindingComponent, view, R.layout.holder_gym_member);
  }
}
