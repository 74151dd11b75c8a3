/*
 * Gives typed access to the views of the holder_photo_preview layout, along with the static ways
 * to obtain such a binding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id. Each bind overload wraps a view that has already been inflated. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the four-argument or
 * two-argument form.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.dramevik.aware.R;

public abstract class HolderPhotoPreviewBinding extends ViewDataBinding {
  /**
   * Final, so it holds the same PhotoView for the whole life of the binding.
   */
  @NonNull
  public final PhotoView photoView;

  protected HolderPhotoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }

  @NonNull
  public static HolderPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form so the default component is looked up in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HolderPhotoPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_photo_preview, root, attachToRoot, component);
  }

  @NonNull
  public static HolderPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HolderPhotoPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_photo_preview, null, false, component);
  }

  public static HolderPhotoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderPhotoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this view by the holder_photo_preview layout id and casts it to
    // this class, so the view must come from that layout.
    return (HolderPhotoPreviewBinding)bind(component, view, R.layout.holder_photo_preview);
  }
}
