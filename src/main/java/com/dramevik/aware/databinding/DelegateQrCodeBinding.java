/*
 * Declares the QR code delegate binding: final references to nine views of delegate_qr_code, among
 * them an AsyncCircleImageView, a RecyclerView and a plain View, plus a bindable UserInfo that a
 * subclass sets through setData. The inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or bind with R.layout.delegate_qr_code, and fill in
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.widget.AsyncCircleImageView;

public abstract class DelegateQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView qrView;

  @NonNull
  public final RecyclerView recyclerShare;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView scanView;

  /**
   * The field is typed as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View toolbarView;

  /**
   * getData returns this field as is; DelegateQrCodeBindingImpl.setData writes it and triggers the
   * rebind that shows name and icon.
   */
  @Bindable
  protected UserInfo mData;

  /**
   * The nine views arrive in the order declared here, not in slot order; the subclass picks each
   * one from its binding array by index.
   */
  protected DelegateQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView asyncView, ImageView backView, LinearLayout header, TextView nameView,
      ImageView qrView, RecyclerView recyclerShare, LinearLayout rootLayout, TextView scanView,
      View toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncView = asyncView;
    this.backView = backView;
    this.header = header;
    this.nameView = nameView;
    this.qrView = qrView;
    this.recyclerShare = recyclerShare;
    this.rootLayout = rootLayout;
    this.scanView = scanView;
    this.toolbarView = toolbarView;
  }

  /**
   * The method is abstract so the subclass can set the dirty bit and request a rebind along with
   * storing the value.
   */
  public abstract void setData(@Nullable UserInfo data);

  @Nullable
  public UserInfo getData() {
    return mData;
  }

  @NonNull
  public static DelegateQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return ViewDataBinding.<DelegateQrCodeBinding>inflateInternal(inflater, R.layout.delegate_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<DelegateQrCodeBinding>inflateInternal(inflater, R.layout.delegate_qr_code, null, false, component);
  }

  public static DelegateQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegateQrCodeBinding)bind(component, view, R.layout.delegate_qr_code);
  }
}
