/*
 * Declares typed view fields and two bindable variables for the delegate_cicada layout, plus
 * static factories that inflate it or attach to an existing view. A subclass fills the seven view
 * fields through the protected constructor and implements setHandle and setData. The getters
 * return whatever the last setter stored in mHandle and mData. Every inflate overload ends in
 * inflateInternal with R.layout.delegate_cicada, and the shorter overloads pass DataBindingUtil's
 * default component.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.CicadaAccount;
import com.dramevik.aware.widget.AsyncCircleImageView;

public abstract class DelegateCicadaBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * DelegateCicadaBindingImpl passes 0.
   */
  protected DelegateCicadaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView asyncView, ImageView drawView, TextView priceView, ImageView problemView,
      ImageView rechargeView, FrameLayout shareLayout, ImageView shareView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncView = asyncView;
    this.drawView = drawView;
    this.priceView = priceView;
    this.problemView = problemView;
    this.rechargeView = rechargeView;
    this.shareLayout = shareLayout;
    this.shareView = shareView;
  }

  public final AsyncCircleImageView asyncView;

  public final ImageView drawView;

  public final TextView priceView;

  public final ImageView problemView;

  public final ImageView rechargeView;

  public final FrameLayout shareLayout;

  public final ImageView shareView;

  @Nullable
  @Bindable
  protected View.OnClickListener mHandle;

  @Nullable
  @Bindable
  protected CicadaAccount mData;

  public abstract void setHandle(@Nullable View.OnClickListener handle);

  @Nullable
  public View.OnClickListener getHandle() {
    return mHandle;
  }

  public abstract void setData(@Nullable CicadaAccount data);

  @Nullable
  public CicadaAccount getData() {
    return mData;
  }

  @NonNull
  public static DelegateCicadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateCicadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<DelegateCicadaBinding>inflateInternal(inflater, R.layout.delegate_cicada, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateCicadaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateCicadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container.
    return ViewDataBinding.<DelegateCicadaBinding>inflateInternal(inflater, R.layout.delegate_cicada, null, false, component);
  }

  public static DelegateCicadaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateCicadaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from delegate_cicada, the layout id passed to
    // bind.
    return (DelegateCicadaBinding)bind(component, view, R.layout.delegate_cicada);
  }
}
