/*
 * Gives typed access to the delegate_interview layout's views and to three bindable values: a
 * UserInfo, a String and a click listener. The views are fixed when the binding is built. The
 * values start null, and in this class they change only through the abstract setters or through
 * subclasses writing the protected fields; the getters just return what is stored. Static
 * factories inflate the layout or bind an existing view, with the shorter overloads supplying
 * DataBindingUtil's default component to the ones that take it explicitly.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.UserInfo;

public abstract class DelegateInterviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addressLayout;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView interviewView;

  @NonNull
  public final TextView locationView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final FrameLayout timeLayout;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView typeView;

  @Bindable
  protected UserInfo mData;

  @Bindable
  protected String mType;

  @Bindable
  protected View.OnClickListener mHandle;

  /**
   * Each view argument is stored as given; the three bindable values are not set here and stay
   * null.
   */
  protected DelegateInterviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addressLayout, TextView addressTitle, TextView addressView, ImageView imageView,
      TextView interviewView, TextView locationView, TextView priceView, LinearLayout submitLayout,
      FrameLayout timeLayout, TextView timeTitle, TextView timeView, TextView tipView,
      TextView typeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.addressTitle = addressTitle;
    this.addressView = addressView;
    this.imageView = imageView;
    this.interviewView = interviewView;
    this.locationView = locationView;
    this.priceView = priceView;
    this.submitLayout = submitLayout;
    this.timeLayout = timeLayout;
    this.timeTitle = timeTitle;
    this.timeView = timeView;
    this.tipView = tipView;
    this.typeView = typeView;
  }

  /**
   * Abstract setters leave storing the value and refreshing views to the concrete subclass; the
   * getter below reads whatever that subclass stored in mData.
   */
  public abstract void setData(@Nullable UserInfo data);

  @Nullable
  public UserInfo getData() {
    // Returns the field as last stored, null until a value has been stored.
    return mData;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  public abstract void setHandle(@Nullable View.OnClickListener handle);

  @Nullable
  public View.OnClickListener getHandle() {
    return mHandle;
  }

  @NonNull
  public static DelegateInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.delegate_interview tells ViewDataBinding which binding class to build; the result
    // is then cast to this type.
    return ViewDataBinding.<DelegateInterviewBinding>inflateInternal(inflater, R.layout.delegate_interview, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DelegateInterviewBinding>inflateInternal(inflater, R.layout.delegate_interview, null, false, component);
  }

  public static DelegateInterviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateInterviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegateInterviewBinding)bind(component, view, R.layout.delegate_interview);
  }
}
