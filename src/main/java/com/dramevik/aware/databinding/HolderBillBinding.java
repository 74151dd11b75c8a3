/*
 * Gives typed access to the single price view of the holder_bill layout and carries one bindable
 * BillEntity. The inflate overloads build a fresh view tree from the layout, while bind wraps a
 * view already inflated from it. The shorter overloads forward to the deprecated ones with the
 * library's default component. A concrete subclass supplies setData, and getData returns whatever
 * that left in mData.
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
import com.dramevik.aware.network.model.BillEntity;

/**
 * Holds the views of holder_bill; get instances through inflate or bind rather than the constructor.
 */
public abstract class HolderBillBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceView;

  /**
   * Null until a subclass stores an entity through setData; getData hands back this same
   * reference.
   */
  @Bindable
  protected BillEntity mData;

  protected HolderBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceView = priceView;
  }

  /**
   * Abstract because only the concrete binding knows which views the entity feeds; null is an
   * allowed argument.
   */
  public abstract void setData(@Nullable BillEntity data);

  @Nullable
  public BillEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Builds the holder_bill tree under root; when attachToRoot is false the view is returned
    // without being added to root.
    return ViewDataBinding.<HolderBillBinding>inflateInternal(inflater, R.layout.holder_bill, root, attachToRoot, component);
  }

  @NonNull
  public static HolderBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderBillBinding>inflateInternal(inflater, R.layout.holder_bill, null, false, component);
  }

  public static HolderBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderBillBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up against holder_bill and narrows the base class result to this type.
    return (HolderBillBinding)bind(component, view, R.layout.holder_bill);
  }
}
