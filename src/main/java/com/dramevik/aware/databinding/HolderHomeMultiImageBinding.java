/*
 * Gives typed access to the holder_home_multi_image layout: an AsyncImageView, its LinearLayout
 * container and a bindable image string. The implementation supplies setImage, which stores the
 * string in mImage, and getImage reads that field back. The static inflate and bind overloads end
 * in library calls keyed on R.layout.holder_home_multi_image. When no component is given, they use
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
import com.dramevik.aware.widget.AsyncImageView;

/**
 * Holds the views of holder_home_multi_image; get instances through inflate or bind rather than the constructor.
 */
public abstract class HolderHomeMultiImageBinding extends ViewDataBinding {
  @NonNull
  public final AsyncImageView asyncImage;

  @NonNull
  public final LinearLayout multiLayout;

  /**
   * Set only through the implementation's setImage. It is null until then, and the implementation
   * passes it to the image view on the next pass.
   */
  @Bindable
  protected String mImage;

  /**
   * The implementation passes asyncImage from slot 1 and the root layout from slot 0.
   */
  protected HolderHomeMultiImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncImageView asyncImage,
      LinearLayout multiLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncImage = asyncImage;
    this.multiLayout = multiLayout;
  }

  /**
   * The implementation stores the value, notifies id 7 and schedules a rebind. Null is accepted.
   */
  public abstract void setImage(@Nullable String image);

  @Nullable
  public String getImage() {
    return mImage;
  }

  @NonNull
  public static HolderHomeMultiImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, and attachment follows attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderHomeMultiImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderHomeMultiImageBinding>inflateInternal(inflater, R.layout.holder_home_multi_image, root, attachToRoot, component);
  }

  @NonNull
  public static HolderHomeMultiImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderHomeMultiImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the root is returned detached.
    return ViewDataBinding.<HolderHomeMultiImageBinding>inflateInternal(inflater, R.layout.holder_home_multi_image, null, false, component);
  }

  public static HolderHomeMultiImageBinding bind(@NonNull View view) {
    // The view must already have been inflated from holder_home_multi_image.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderHomeMultiImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping the layout id to this binding class.
    return (HolderHomeMultiImageBinding)bind(component, view, R.layout.holder_home_multi_image);
  }
}
