/*
 * Declares the view handle for the holder_recommend row, which exposes only an AsyncImageView and
 * no data variable. Callers obtain an instance through the static inflate or bind helpers. These
 * resolve R.layout.holder_recommend through ViewDataBinding and return the concrete
 * HolderRecommendBindingImpl.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.widget.AsyncImageView;

/**
 * Holds the views of holder_recommend; get instances through inflate or bind rather than the constructor.
 */
public abstract class HolderRecommendBinding extends ViewDataBinding {
  /**
   * The only exposed view; callers fill it themselves, because no binding expressions write to it.
   */
  @NonNull
  public final AsyncImageView asyncView;

  /**
   * A non-null asyncView is taken from the subclass, which looks it up by id.
   */
  protected HolderRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncImageView asyncView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncView = asyncView;
  }

  @NonNull
  public static HolderRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the row is left
    // unattached.
    return ViewDataBinding.<HolderRecommendBinding>inflateInternal(inflater, R.layout.holder_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static HolderRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row gets no parent layout parameters.
    return ViewDataBinding.<HolderRecommendBinding>inflateInternal(inflater, R.layout.holder_recommend, null, false, component);
  }

  public static HolderRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing holder_recommend view instead of inflating a new one.
    return (HolderRecommendBinding)bind(component, view, R.layout.holder_recommend);
  }
}
