/*
 * Gives typed access to the two IjkMediaView players and their LinearLayout container in
 * layout_home_video. It also holds one bindable PostEntity. The subclass implements setData, and
 * getData returns whatever it stored, which is null before the first call. Both inflate paths end
 * in ViewDataBinding.inflateInternal with the layout id, and both bind paths end in
 * ViewDataBinding.bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutHomeVideoBinding extends ViewDataBinding {
  @NonNull
  public final IjkMediaView mediaView;

  @NonNull
  public final IjkMediaView mediaViewVertical;

  @NonNull
  public final LinearLayout videoLayout;

  /**
   * The only bindable value of this layout; there is no image string, unlike the image and multi
   * bindings.
   */
  @Bindable
  protected PostEntity mData;

  /**
   * Views are stored in parameter order: mediaView, mediaViewVertical, then the container.
   */
  protected LayoutHomeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IjkMediaView mediaView, IjkMediaView mediaViewVertical, LinearLayout videoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaView = mediaView;
    this.mediaViewVertical = mediaViewVertical;
    this.videoLayout = videoLayout;
  }

  public abstract void setData(@Nullable PostEntity data);

  @Nullable
  public PostEntity getData() {
    return mData;
  }

  @NonNull
  public static LayoutHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only measured against its
    // layout parameters.
    return ViewDataBinding.<LayoutHomeVideoBinding>inflateInternal(inflater, R.layout.layout_home_video, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<LayoutHomeVideoBinding>inflateInternal(inflater, R.layout.layout_home_video, null, false, component);
  }

  public static LayoutHomeVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_home_video, because the binding class is
    // found by that layout id.
    return (LayoutHomeVideoBinding)bind(component, view, R.layout.layout_home_video);
  }
}
