/*
 * Exposes the row binding for the holder_black_list layout: three views as final fields, plus a
 * bindable UserInfo held in mData. Subclasses supply setData. The static inflate and bind
 * overloads all pass this layout to the data binding library and return the result as this type,
 * so callers never name the subclass.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.widget.AsyncCircleImageView;

public abstract class HolderBlackListBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncView;

  @NonNull
  public final TextView removeView;

  @NonNull
  public final FrameLayout userLayout;

  /**
   * Only subclass setData writes this field. getData returns whatever was stored last, which is
   * null until the first set.
   */
  @Bindable
  protected UserInfo mData;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass in this
   * package passes 0.
   */
  protected HolderBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView asyncView, TextView removeView, FrameLayout userLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncView = asyncView;
    this.removeView = removeView;
    this.userLayout = userLayout;
  }

  public abstract void setData(@Nullable UserInfo Data);

  @Nullable
  public UserInfo getData() {
    return mData;
  }

  @NonNull
  public static HolderBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use the library's default component, so every inflate path
    // reaches inflateInternal with R.layout.holder_black_list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderBlackListBinding>inflateInternal(inflater, R.layout.holder_black_list, root, attachToRoot, component);
  }

  @NonNull
  public static HolderBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<HolderBlackListBinding>inflateInternal(inflater, R.layout.holder_black_list, null, false, component);
  }

  public static HolderBlackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderBlackListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the holder_black_list layout, because the library's result is cast
    // to this type.
    return (HolderBlackListBinding)bind(component, view, R.layout.holder_black_list);
  }
}
