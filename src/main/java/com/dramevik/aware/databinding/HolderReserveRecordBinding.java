/*
 * Declares typed handles for the eight views of the holder_reserve_record row: avatar, name, type,
 * status, time, address, QR image and service. It declares no data variable, so callers set the
 * views themselves. The static inflate and bind helpers resolve R.layout.holder_reserve_record
 * through ViewDataBinding and return HolderReserveRecordBindingImpl.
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

import com.dramevik.aware.R;
import com.dramevik.aware.widget.AsyncCircleImageView;

/**
 * Holds the views of holder_reserve_record; get instances through inflate or bind rather than the constructor.
 */
public abstract class HolderReserveRecordBinding extends ViewDataBinding {
  /**
   * All eight view fields are final and non-null; they are assigned once in the constructor.
   */
  @NonNull
  public final TextView addressView;

  @NonNull
  public final AsyncCircleImageView asyncView;

  @NonNull
  public final TextView nameView;

  /**
   * qrView and statusView are ImageViews; the others are TextViews apart from the circular avatar.
   */
  @NonNull
  public final ImageView qrView;

  @NonNull
  public final TextView serviceView;

  @NonNull
  public final ImageView statusView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView typeView;

  /**
   * Parameters arrive in name order, which differs from the layout order; the subclass maps each
   * one to its matching lookup slot.
   */
  protected HolderReserveRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressView,
      AsyncCircleImageView asyncView,
      TextView nameView,
      ImageView qrView,
      TextView serviceView,
      ImageView statusView,
      TextView timeView,
      TextView typeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    this.asyncView = asyncView;
    this.nameView = nameView;
    this.qrView = qrView;
    this.serviceView = serviceView;
    this.statusView = statusView;
    this.timeView = timeView;
    this.typeView = typeView;
  }

  @NonNull
  public static HolderReserveRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderReserveRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<HolderReserveRecordBinding>inflateInternal(inflater, R.layout.holder_reserve_record, root, attachToRoot, component);
  }

  @NonNull
  public static HolderReserveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderReserveRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach the row.
    return ViewDataBinding.<HolderReserveRecordBinding>inflateInternal(inflater, R.layout.holder_reserve_record, null, false, component);
  }

  public static HolderReserveRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderReserveRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing holder_reserve_record view rather than inflating one.
    return (HolderReserveRecordBinding)bind(component, view, R.layout.holder_reserve_record);
  }
}
