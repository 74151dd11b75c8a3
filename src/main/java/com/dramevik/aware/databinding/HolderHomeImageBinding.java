/*
 * Gives typed access to the holder_home_image layout: two AsyncImageView fields, a LinearLayout
 * container and a bindable PostEntity. The implementation supplies setData, which stores the value
 * in mData, while getData returns that field unchanged. The static inflate and bind overloads all
 * end in library calls keyed on R.layout.holder_home_image. When no component is passed, they use
 * DataBindingUtil's default component.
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

/**
 * Holds the views of holder_home_image; get instances through inflate or bind rather than the constructor.
 */
public abstract class HolderHomeImageBinding extends ViewDataBinding {
  @NonNull
  public final AsyncImageView asyncImage;

  @NonNull
  public final AsyncImageView asyncImageVertical;

  @NonNull
  public final LinearLayout imageLayout;

  /**
   * This is written only by the implementation's setData. It stays null until set, and getData
   * returns it as is.
   */
  @Bindable
  protected PostEntity mData;

  /**
   * The implementation passes the three views already cast from its bindings array, in the order
   * asyncImage, asyncImageVertical, imageLayout.
   */
  protected HolderHomeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncImageView asyncImage,
      AsyncImageView asyncImageVertical,
      LinearLayout imageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncImage = asyncImage;
    this.asyncImageVertical = asyncImageVertical;
    this.imageLayout = imageLayout;
  }

  /**
   * The implementation stores the value, notifies id 3 and schedules a rebind. Null is allowed.
   */
  public abstract void setData(@Nullable PostEntity data);

  @Nullable
  public PostEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderHomeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component. root may be null, and the view is attached only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderHomeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderHomeImageBinding>inflateInternal(inflater, R.layout.holder_home_image, root, attachToRoot, component);
  }

  @NonNull
  public static HolderHomeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderHomeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the inflated root stays detached and gets no parent layout
    // params.
    return ViewDataBinding.<HolderHomeImageBinding>inflateInternal(inflater, R.layout.holder_home_image, null, false, component);
  }

  public static HolderHomeImageBinding bind(@NonNull View view) {
    // The view must already have been inflated from holder_home_image.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderHomeImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library choosing the binding class from the layout id.
    return (HolderHomeImageBinding)bind(component, view, R.layout.holder_home_image);
  }
}
