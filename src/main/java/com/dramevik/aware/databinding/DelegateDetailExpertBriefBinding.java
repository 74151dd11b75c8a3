/*
 * Abstract binding for the delegate_detail_expert_brief layout. It exposes six view references and
 * two bindable variables: a click handler named `handle` and a UserInfo named `data`. Subclasses
 * implement the setters, and the getters return the stored fields. The inflate and bind factories
 * without a component argument use DataBindingUtil's default component, then go through
 * inflateInternal or bind with this layout id to obtain the concrete binding.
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
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.widget.AsyncCircleImageView;

public abstract class DelegateDetailExpertBriefBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncView;

  @NonNull
  public final TextView briefView;

  @NonNull
  public final FrameLayout headLayout;

  @NonNull
  public final TextView moreView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView typeView;

  /**
   * Bindable click listener set through the abstract setHandle. The getter returns null until a
   * handler is set.
   */
  @Bindable
  protected View.OnClickListener mHandle;

  /**
   * Bindable user record set through setData. It stays null until a value is assigned, and the
   * subclass must then handle missing fields.
   */
  @Bindable
  protected UserInfo mData;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches. Each
   * view argument is stored once and never reassigned.
   */
  protected DelegateDetailExpertBriefBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AsyncCircleImageView asyncView, TextView briefView,
      FrameLayout headLayout, TextView moreView, TextView nameView, ImageView typeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncView = asyncView;
    this.briefView = briefView;
    this.headLayout = headLayout;
    this.moreView = moreView;
    this.nameView = nameView;
    this.typeView = typeView;
  }

  public abstract void setHandle(@Nullable View.OnClickListener handle);

  @Nullable
  public View.OnClickListener getHandle() {
    return mHandle;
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
  public static DelegateDetailExpertBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateDetailExpertBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateDetailExpertBriefBinding>inflateInternal(inflater, R.layout.delegate_detail_expert_brief, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container until it is
   * added to one.
   */
  @NonNull
  public static DelegateDetailExpertBriefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateDetailExpertBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DelegateDetailExpertBriefBinding>inflateInternal(inflater, R.layout.delegate_detail_expert_brief, null, false, component);
  }

  /**
   * Binds to a view that already exists. The cast to this type assumes the view was inflated from
   * delegate_detail_expert_brief.
   */
  @NonNull
  public static DelegateDetailExpertBriefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateDetailExpertBriefBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DelegateDetailExpertBriefBinding)bind(component, view, R.layout.delegate_detail_expert_brief);
  }
}
