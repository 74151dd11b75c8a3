/*
 * Abstract binding for the delegate_edit_info layout. It exposes two image views and four
 * TextViews, along with two bindable variables: a click handler named `handler` and a UserInfo
 * named `data`. Subclasses implement the setters, and the getters return the stored fields. The
 * inflate and bind factories without a component argument use DataBindingUtil's default component,
 * then go through inflateInternal or bind with this layout id to obtain the concrete binding.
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
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.widget.AsyncCircleImageView;
import com.dramevik.aware.widget.AsyncImageView;

public abstract class DelegateEditInfoBinding extends ViewDataBinding {
  @NonNull
  public final AsyncImageView asyncImage;

  @NonNull
  public final AsyncCircleImageView asyncView;

  @NonNull
  public final TextView iconView;

  @NonNull
  public final TextView imageView;

  @NonNull
  public final TextView inputView;

  @NonNull
  public final TextView signView;

  /**
   * Bindable click listener set through the abstract setHandler. It stays null until a handler is
   * assigned.
   */
  @Bindable
  protected View.OnClickListener mHandler;

  /**
   * Bindable user record. Its cover image, icon and sign feed the views in the concrete binding.
   */
  @Bindable
  protected UserInfo mData;

  /**
   * The six view references are stored in final fields, and _localFieldCount tells ViewDataBinding
   * how many observed fields the subclass uses.
   */
  protected DelegateEditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncImageView asyncImage, AsyncCircleImageView asyncView, TextView iconView,
      TextView imageView, TextView inputView, TextView signView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncImage = asyncImage;
    this.asyncView = asyncView;
    this.iconView = iconView;
    this.imageView = imageView;
    this.inputView = inputView;
    this.signView = signView;
  }

  public abstract void setHandler(@Nullable View.OnClickListener handler);

  @Nullable
  public View.OnClickListener getHandler() {
    return mHandler;
  }

  public abstract void setData(@Nullable UserInfo data);

  @Nullable
  public UserInfo getData() {
    return mData;
  }

  /**
   * attachToRoot has LayoutInflater's usual meaning: when true, the new view is added to root;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static DelegateEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateEditInfoBinding>inflateInternal(inflater, R.layout.delegate_edit_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static DelegateEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DelegateEditInfoBinding>inflateInternal(inflater, R.layout.delegate_edit_info, null, false, component);
  }

  /**
   * Binds to an existing view. The cast to this type assumes the view was inflated from
   * delegate_edit_info.
   */
  @NonNull
  public static DelegateEditInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateEditInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegateEditInfoBinding)bind(component, view, R.layout.delegate_edit_info);
  }
}
