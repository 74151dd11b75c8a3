/*
 * Declares the binding for the home video holder layout. It exposes the mediaView and
 * mediaViewVertical player views and the enclosing video layout, plus a bindable PostEntity. All
 * inflate overloads reach ViewDataBinding.inflateInternal with R.layout.holder_home_video, and
 * both bind overloads cast the base bind result for that layout. The abstract setData is
 * implemented by the layout-specific subclass.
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
import com.dramevik.aware.ijkplayer.IjkMediaView;
import com.dramevik.aware.network.model.PostEntity;

public abstract class HolderHomeVideoBinding extends ViewDataBinding {
  @NonNull
  public final IjkMediaView mediaView;

  @NonNull
  public final IjkMediaView mediaViewVertical;

  @NonNull
  public final LinearLayout videoLayout;

  /**
   * Set through the subclass's setData and returned by getData; it stays null until setData is
   * first called.
   */
  @Bindable
  protected PostEntity mData;

  protected HolderHomeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IjkMediaView mediaView, IjkMediaView mediaViewVertical, LinearLayout videoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaView = mediaView;
    this.mediaViewVertical = mediaViewVertical;
    this.videoLayout = videoLayout;
  }

  /**
   * Abstract, so that the concrete subclass decides what storing the entity triggers.
   */
  public abstract void setData(@Nullable PostEntity postEntity);

  @Nullable
  public PostEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form with an explicit component; the non-deprecated overload above funnels here.
    return ViewDataBinding.<HolderHomeVideoBinding>inflateInternal(inflater, R.layout.holder_home_video, root, attachToRoot, component);
  }

  @NonNull
  public static HolderHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, returning the root detached.
    return ViewDataBinding.<HolderHomeVideoBinding>inflateInternal(inflater, R.layout.holder_home_video, null, false, component);
  }

  public static HolderHomeVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderHomeVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from holder_home_video, because the base bind looks the
    // binding up by that layout id.
    return (HolderHomeVideoBinding)bind(component, view, R.layout.holder_home_video);
  }
}
