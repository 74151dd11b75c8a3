/*
 * Declares typed handles for the holder_review row: an avatar, the comment, a name, the time and
 * the row's FrameLayout. It also holds the bindable ReviewEntity shown in them. The static inflate
 * and bind helpers resolve R.layout.holder_review through ViewDataBinding. The concrete subclass
 * implements setData, which stores the review and schedules the view updates.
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
import com.dramevik.aware.network.model.ReviewEntity;
import com.dramevik.aware.widget.AsyncCircleImageView;

/**
 * Holds the views of holder_review; get instances through inflate or bind rather than the constructor.
 */
public abstract class HolderReviewBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor from views the subclass looks up.
   */
  @NonNull
  public final AsyncCircleImageView asyncView;

  @NonNull
  public final TextView commentView;

  @NonNull
  public final TextView nameView;

  /**
   * rootLayout is exposed as its own handle, apart from getRoot.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView timeView;

  /**
   * Written only through the subclass's setData; getData returns it unchanged and may be null.
   */
  @Bindable
  protected ReviewEntity mData;

  /**
   * Views are passed in name order, which may differ from their order in the layout.
   */
  protected HolderReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView asyncView,
      TextView commentView,
      TextView nameView,
      FrameLayout rootLayout,
      TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncView = asyncView;
    this.commentView = commentView;
    this.nameView = nameView;
    this.rootLayout = rootLayout;
    this.timeView = timeView;
  }

  /**
   * Implementations are expected to record the new review and request a rebind.
   */
  public abstract void setData(@Nullable ReviewEntity data);

  @Nullable
  public ReviewEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<HolderReviewBinding>inflateInternal(inflater, R.layout.holder_review, root, attachToRoot, component);
  }

  @NonNull
  public static HolderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the row unattached.
    return ViewDataBinding.<HolderReviewBinding>inflateInternal(inflater, R.layout.holder_review, null, false, component);
  }

  public static HolderReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing holder_review view rather than inflating a new one.
    return (HolderReviewBinding)bind(component, view, R.layout.holder_review);
  }
}
