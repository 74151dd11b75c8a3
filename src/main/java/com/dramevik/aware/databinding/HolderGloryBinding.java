/*
 * Gives typed access to three views of the holder_glory layout, a circular image view and two text
 * views, and carries one bindable GymMemberEntity. Inflate overloads create a new tree and bind
 * overloads wrap an existing one. The short forms forward to deprecated forms with the default
 * component. The concrete subclass implements setData, and getData returns what it stored.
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
import com.dramevik.aware.network.model.GymMemberEntity;
import com.dramevik.aware.widget.AsyncCircleImageView;

/**
 * Holds the views of holder_glory; get instances through inflate or bind rather than the constructor.
 */
public abstract class HolderGloryBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView nameView;

  /**
   * Null until setData stores an entity; getData returns this field directly.
   */
  @Bindable
  protected GymMemberEntity mData;

  /**
   * Arguments map to fields in the order asyncView, countView, nameView, so the subclass must pass
   * its slots in that order.
   */
  protected HolderGloryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView asyncView,
      TextView countView,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncView = asyncView;
    this.countView = countView;
    this.nameView = nameView;
  }

  /**
   * Abstract so the concrete binding both stores the member and marks the views for refresh; null
   * is accepted.
   */
  public abstract void setData(@Nullable GymMemberEntity data);

  @Nullable
  public GymMemberEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderGloryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderGloryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates holder_glory, adding the view to root only when attachToRoot is true.
    return ViewDataBinding.<HolderGloryBinding>inflateInternal(inflater, R.layout.holder_glory, root, attachToRoot, component);
  }

  @NonNull
  public static HolderGloryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderGloryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderGloryBinding>inflateInternal(inflater, R.layout.holder_glory, null, false, component);
  }

  public static HolderGloryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderGloryBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base lookup on holder_glory to this type.
    return (HolderGloryBinding)bind(component, view, R.layout.holder_glory);
  }
}
