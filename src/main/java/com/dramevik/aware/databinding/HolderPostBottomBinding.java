/*
 * Typed holder for the holder_post_bottom layout: a FrameLayout container and three TextViews,
 * plus the PostEntity whose counts are shown in them. Callers inflate or bind through the static
 * methods, then hand a post to setData. The subclass implements setData: it stores the post in
 * mData and schedules a rebind that writes the counts into the views. getData returns whatever was
 * last set, which may be null.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.PostEntity;

public abstract class HolderPostBottomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView commentView;

  @NonNull
  public final TextView likeView;

  @NonNull
  public final TextView shareView;

  @Bindable
  protected PostEntity mData;

  protected HolderPostBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomLayout, TextView commentView, TextView likeView, TextView shareView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.commentView = commentView;
    this.likeView = likeView;
    this.shareView = shareView;
  }

  /**
   * The subclass also sets the data dirty bit and requests a rebind, so writing mData directly
   * would not refresh the views.
   */
  public abstract void setData(@Nullable PostEntity data);

  @Nullable
  public PostEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderPostBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderPostBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the subclass that mapped holder_post_bottom.
    return (HolderPostBottomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_post_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static HolderPostBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderPostBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HolderPostBottomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_post_bottom, null, false, component);
  }

  public static HolderPostBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderPostBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the holder_post_bottom layout id, so the view must have been
    // inflated from that layout.
    return (HolderPostBottomBinding)bind(component, view, R.layout.holder_post_bottom);
  }
}
