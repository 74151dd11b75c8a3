/*
 * Binding base class for delegate_multi, a layout that shows a PostEntity. It holds a large image,
 * an avatar, a close image, two plain views named reverse and skip, a stories progress view and a
 * toolbar view. mData holds the post: the subclass's setData replaces it and schedules a rebind,
 * and getData returns it. The inflate overloads build the layout, and bind wraps an existing root.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.PostEntity;
import com.dramevik.aware.widget.AsyncCircleImageView;
import com.dramevik.aware.widget.AsyncImageView;
import com.dramevik.aware.widget.StoriesProgressView;

public abstract class DelegateMultiBinding extends ViewDataBinding {
  @NonNull
  public final AsyncImageView asyncImage;

  @NonNull
  public final AsyncCircleImageView asyncView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final View reverse;

  @NonNull
  public final View skip;

  @NonNull
  public final StoriesProgressView stories;

  @NonNull
  public final View toolbarView;

  @Bindable
  protected PostEntity mData;

  /**
   * Receives the seven views that the subclass looked up. The views are assigned once and never
   * change afterwards.
   */
  protected DelegateMultiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncImageView asyncImage, AsyncCircleImageView asyncView, ImageView closeView,
      View reverse, View skip, StoriesProgressView stories, View toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncImage = asyncImage;
    this.asyncView = asyncView;
    this.closeView = closeView;
    this.reverse = reverse;
    this.skip = skip;
    this.stories = stories;
    this.toolbarView = toolbarView;
  }

  /**
   * Implementations store the post into mData and request a rebind so the avatar and name update.
   */
  public abstract void setData(@Nullable PostEntity data);

  @Nullable
  public PostEntity getData() {
    // Returns the post last passed to setData, or null.
    return mData;
  }

  @NonNull
  public static DelegateMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates delegate_multi under root. It is added to root only when attachToRoot is true.
    return ViewDataBinding.<DelegateMultiBinding>inflateInternal(inflater, R.layout.delegate_multi, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must place the returned root.
    return ViewDataBinding.<DelegateMultiBinding>inflateInternal(inflater, R.layout.delegate_multi, null, false, component);
  }

  public static DelegateMultiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateMultiBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base lookup for the delegate_multi layout to this type.
    return (DelegateMultiBinding)bind(component, view, R.layout.delegate_multi);
  }
}
