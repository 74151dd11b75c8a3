/*
 * Gives typed access to the delegate_privacy layout through a FrameLayout and four ImageViews
 * exposed as final fields, plus one bindable click listener. The listener is written only through
 * the abstract setHandle, which a concrete subclass implements, and getHandle returns it
 * unchanged. Every inflate overload fills in the default binding component when none is given and
 * ends in inflateInternal with this layout's id. bind attaches to a view already inflated from
 * that layout.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public abstract class DelegatePrivacyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout blackLayout;

  @NonNull
  public final ImageView cameraView;

  @NonNull
  public final ImageView locationView;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final ImageView recommendView;

  /**
   * Null until setHandle is called; getHandle returns this field directly.
   */
  @Bindable
  protected View.OnClickListener mHandle;

  /**
   * Fields are assigned once here and are final, so they keep pointing at the views of the tree
   * this binding was built from.
   */
  protected DelegatePrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout blackLayout, ImageView cameraView, ImageView locationView, ImageView photoView,
      ImageView recommendView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackLayout = blackLayout;
    this.cameraView = cameraView;
    this.locationView = locationView;
    this.photoView = photoView;
    this.recommendView = recommendView;
  }

  public abstract void setHandle(@Nullable View.OnClickListener Handle);

  @Nullable
  public View.OnClickListener getHandle() {
    return mHandle;
  }

  @NonNull
  public static DelegatePrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DelegatePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegatePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: true adds the tree to root, while false uses
    // root only for layout params.
    return ViewDataBinding.<DelegatePrivacyBinding>inflateInternal(inflater, R.layout.delegate_privacy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DelegatePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the inflated tree unattached, with no parent to supply layout params.
    return ViewDataBinding.<DelegatePrivacyBinding>inflateInternal(inflater, R.layout.delegate_privacy, null, false, component);
  }

  public static DelegatePrivacyBinding bind(@NonNull View view) {
    // Falls back to the default component, then to the overload that performs the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DelegatePrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegatePrivacyBinding)bind(component, view, R.layout.delegate_privacy);
  }
}
