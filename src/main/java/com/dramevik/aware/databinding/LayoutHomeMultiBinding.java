/*
 * Gives typed access to the single AsyncImageView and its LinearLayout container in
 * layout_home_multi. It also holds a bindable PostEntity and a bindable image String. The abstract
 * setters are implemented by a subclass, which decides whether a change reaches the views. The
 * getters return the stored values, which are null until set. The inflate and bind overloads all
 * reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, supplying
 * DataBindingUtil.getDefaultComponent() when the caller gives no component.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.PostEntity;
import com.dramevik.aware.widget.AsyncImageView;

public abstract class LayoutHomeMultiBinding extends ViewDataBinding {
  @NonNull
  public final AsyncImageView asyncImage;

  @NonNull
  public final LinearLayout multiLayout;

  /**
   * Bindable, and written only by the subclass's setData.
   */
  @Bindable
  protected PostEntity mData;

  /**
   * Bindable; the subclass's setImage writes it and uses it to drive image loading.
   */
  @Bindable
  protected String mImage;

  /**
   * Fields are assigned in parameter order: the image view first, then the container that is the
   * layout root.
   */
  protected LayoutHomeMultiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncImageView asyncImage, LinearLayout multiLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncImage = asyncImage;
    this.multiLayout = multiLayout;
  }

  public abstract void setData(@Nullable PostEntity data);

  @Nullable
  public PostEntity getData() {
    return mData;
  }

  @Nullable
  public String getImage() {
    return mImage;
  }

  public abstract void setImage(@Nullable String image);

  @NonNull
  public static LayoutHomeMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutHomeMultiBinding>inflateInternal(inflater, R.layout.layout_home_multi, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and has no layout parameters from
    // a container.
    return ViewDataBinding.<LayoutHomeMultiBinding>inflateInternal(inflater, R.layout.layout_home_multi, null, false, component);
  }

  public static LayoutHomeMultiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeMultiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from layout_home_multi, since the binding class
    // is found by that layout id.
    return (LayoutHomeMultiBinding)bind(component, view, R.layout.layout_home_multi);
  }
}
