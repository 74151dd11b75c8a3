/*
 * Abstract typed handle for the holder_video layout, exposing its avatar view
 * (AsyncCircleImageView) and media view (IjkMediaView) as final public fields. The inflate
 * overloads resolve to inflateInternal with R.layout.holder_video, using DataBindingUtil's default
 * component when none is given. bind wraps an existing view of that layout. The subclass supplies
 * both views to the constructor, so the fields are set once and hold for the binding's lifetime.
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
import com.dramevik.aware.ijkplayer.IjkMediaView;
import com.dramevik.aware.widget.AsyncCircleImageView;

public abstract class HolderVideoBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncView;

  @NonNull
  public final IjkMediaView mediaView;

  @NonNull
  public static HolderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means no parent layout params are applied; attachToRoot only matters when root
    // is non-null.
    return ViewDataBinding.<HolderVideoBinding>inflateInternal(inflater, R.layout.holder_video, root, attachToRoot, component);
  }

  @NonNull
  public static HolderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HolderVideoBinding>inflateInternal(inflater, R.layout.holder_video, null, false, component);
  }

  public static HolderVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a holder_video layout.
    return (HolderVideoBinding)bind(component, view, R.layout.holder_video);
  }

  /**
   * Both views come from the bindings array built by the subclass; the fields are final, so they
   * are never reassigned.
   */
  protected HolderVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView asyncView, IjkMediaView mediaView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncView = asyncView;
    this.mediaView = mediaView;
  }
}
