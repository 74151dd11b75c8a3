/*
 * Gives typed access to two AsyncImageView views and an ImageView in layout_message_media, and
 * holds one bindable MessageEntity. The subclass implements setData; getData returns the stored
 * entity, or null before any call. Inflation goes through ViewDataBinding.inflateInternal and
 * attachment through ViewDataBinding.bind, both keyed by the layout id. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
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
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.widget.AsyncImageView;

public abstract class LayoutMessageMediaBinding extends ViewDataBinding {
  @NonNull
  public final AsyncImageView asyncVertical;

  @NonNull
  public final AsyncImageView asyncView;

  @NonNull
  public final ImageView videoView;

  /**
   * Unlike the home layouts, this binding's value is a MessageEntity; it is written only through
   * the subclass's setData.
   */
  @Bindable
  protected MessageEntity mData;

  /**
   * Views are stored in parameter order, asyncVertical, asyncView, then videoView, so a subclass
   * must pass them in that order.
   */
  protected LayoutMessageMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncImageView asyncVertical, AsyncImageView asyncView, ImageView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncVertical = asyncVertical;
    this.asyncView = asyncView;
    this.videoView = videoView;
  }

  public abstract void setData(@Nullable MessageEntity data);

  @Nullable
  public MessageEntity getData() {
    return mData;
  }

  @NonNull
  public static LayoutMessageMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the inflated view stays
    // detached.
    return ViewDataBinding.<LayoutMessageMediaBinding>inflateInternal(inflater, R.layout.layout_message_media, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMessageMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached.
    return ViewDataBinding.<LayoutMessageMediaBinding>inflateInternal(inflater, R.layout.layout_message_media, null, false, component);
  }

  public static LayoutMessageMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMessageMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if the view came from layout_message_media, since bind resolves the
    // binding class from that layout id.
    return (LayoutMessageMediaBinding)bind(component, view, R.layout.layout_message_media);
  }
}
