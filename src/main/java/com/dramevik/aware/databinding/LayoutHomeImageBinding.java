/*
 * Gives typed access to the two AsyncImageView views and their LinearLayout container in
 * layout_home_image. It also holds two bindable values, a PostEntity and an image String.
 * Subclasses implement setData and setImage. The getters here only return what those setters
 * stored, which is null until a setter is called. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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

public abstract class LayoutHomeImageBinding extends ViewDataBinding {
  @NonNull
  public final AsyncImageView asyncImage;

  @NonNull
  public final AsyncImageView asyncImageVertical;

  @NonNull
  public final LinearLayout imageLayout;

  @Bindable
  protected PostEntity mData;

  /**
   * Likewise bindable; only the subclass's setImage writes it.
   */
  @Bindable
  protected String mImage;

  /**
   * The views are stored in parameter order, so a subclass must pass asyncImage, then
   * asyncImageVertical, then the container.
   */
  protected LayoutHomeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncImageView asyncImage, AsyncImageView asyncImageVertical, LinearLayout imageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncImage = asyncImage;
    this.asyncImageVertical = asyncImageVertical;
    this.imageLayout = imageLayout;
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
  public static LayoutHomeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view stays
    // detached.
    return ViewDataBinding.<LayoutHomeImageBinding>inflateInternal(inflater, R.layout.layout_home_image, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so the caller must attach the root view itself.
    return ViewDataBinding.<LayoutHomeImageBinding>inflateInternal(inflater, R.layout.layout_home_image, null, false, component);
  }

  public static LayoutHomeImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from layout_home_image, since bind looks
    // up the binding class by that layout id.
    return (LayoutHomeImageBinding)bind(component, view, R.layout.layout_home_image);
  }
}
