/*
 * Typed holder for holder_post_head. It holds six views: the AsyncCircleImageView that receives
 * the user icon, two TextViews, a FrameLayout container and two ImageViews. It also holds two
 * bindable values, a PostEntity and an image string. Bindings come from the static inflate or bind
 * methods, and the subclass implements setData and setImage. Of the two setters, only setData
 * schedules a view refresh there; the getters return the last stored value or null.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.PostEntity;
import com.dramevik.aware.widget.AsyncCircleImageView;

public abstract class HolderPostHeadBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncView;

  @NonNull
  public final TextView chatView;

  @NonNull
  public final FrameLayout headLayout;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final ImageView typeView;

  /**
   * Reported as changed with notifyPropertyChanged(3) by the subclass's setData.
   */
  @Bindable
  protected PostEntity mData;

  @Bindable
  protected String mImage;

  /**
   * Views arrive in field order, which is alphabetical by name; the subclass passes them by
   * position, so the sequence must match exactly.
   */
  protected HolderPostHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView asyncView, TextView chatView, FrameLayout headLayout,
      ImageView moreView, TextView timeView, ImageView typeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncView = asyncView;
    this.chatView = chatView;
    this.headLayout = headLayout;
    this.moreView = moreView;
    this.timeView = timeView;
    this.typeView = typeView;
  }

  /**
   * The subclass stores the post, marks dirty bit 0x2 and requests a rebind that fills the icon,
   * name and time.
   */
  public abstract void setData(@Nullable PostEntity data);

  @Nullable
  public PostEntity getData() {
    return mData;
  }

  /**
   * The subclass only records the value in mImage; it sets no dirty bit and requests no rebind.
   */
  public abstract void setImage(@Nullable String image);

  @Nullable
  public String getImage() {
    return mImage;
  }

  @NonNull
  public static HolderPostHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderPostHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the subclass that mapped holder_post_head.
    return (HolderPostHeadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_post_head, root, attachToRoot, component);
  }

  @NonNull
  public static HolderPostHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderPostHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HolderPostHeadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_post_head, null, false, component);
  }

  public static HolderPostHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderPostHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the holder_post_head layout id, so the view must come from that
    // layout.
    return (HolderPostHeadBinding)bind(component, view, R.layout.holder_post_head);
  }
}
