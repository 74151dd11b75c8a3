/*
 * Binding base class for delegate_multi_photo. It exposes a Gallery and a publish layout as public
 * final fields. The layout has no binding variables, so callers fill the gallery and handle the
 * publish layout themselves. inflate creates the layout, with or without a parent, and bind wraps
 * an already inflated root. Both use DataBindingUtil's default component unless one is passed.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public abstract class DelegateMultiPhotoBinding extends ViewDataBinding {
  @NonNull
  public final Gallery gallery;

  @NonNull
  public final LinearLayout publishLayout;

  /**
   * Receives the two views that the subclass looked up by id.
   */
  protected DelegateMultiPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Gallery gallery, LinearLayout publishLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gallery = gallery;
    this.publishLayout = publishLayout;
  }

  @NonNull
  public static DelegateMultiPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateMultiPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates delegate_multi_photo under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<DelegateMultiPhotoBinding>inflateInternal(inflater, R.layout.delegate_multi_photo, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateMultiPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateMultiPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<DelegateMultiPhotoBinding>inflateInternal(inflater, R.layout.delegate_multi_photo, null, false, component);
  }

  public static DelegateMultiPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateMultiPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base lookup for the delegate_multi_photo layout to this type.
    return (DelegateMultiPhotoBinding)bind(component, view, R.layout.delegate_multi_photo);
  }
}
