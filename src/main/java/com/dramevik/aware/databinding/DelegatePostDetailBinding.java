/*
 * Exposes the views of the delegate_post_detail layout to code as typed, non-null fields. These
 * cover an app bar, a toolbar, a comment text view and the root FrameLayout, plus child bindings
 * for each included layout: post head, text, image, video, multi, bottom, comment input and the
 * feeds list. The static inflate and bind methods are the only ways in. Each overload fills in the
 * default binding component when none is given and ends in inflateInternal or bind with this
 * layout's resource id, so a subclass receives the already-mapped views through the protected
 * constructor.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dramevik.aware.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

/**
 * Abstract: DelegatePostDetailBindingImpl supplies the dirty tracking and executeBindings, while
 * callers hold this type.
 */
public abstract class DelegatePostDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView commentView;

  @NonNull
  public final LayoutCommentInputBinding inputBottom;

  @NonNull
  public final HolderPostBottomBinding postBottom;

  @NonNull
  public final HolderPostHeadBinding postHead;

  @NonNull
  public final LayoutHomeImageBinding postImage;

  @NonNull
  public final LayoutHomeMultiBinding postMulti;

  @NonNull
  public final HolderHomeTextBinding postText;

  @NonNull
  public final LayoutHomeVideoBinding postVideo;

  /**
   * Unlike the other child bindings, this one's type comes from the me.add1.iris package rather
   * than this app's databinding package.
   */
  @NonNull
  public final DelegateFeedsBinding result;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount sizes the base class's table of observed local fields. Every view argument is
   * stored as given, so the caller must pass them in the order declared here.
   */
  protected DelegatePostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView commentView, LayoutCommentInputBinding inputBottom,
      HolderPostBottomBinding postBottom, HolderPostHeadBinding postHead,
      LayoutHomeImageBinding postImage, LayoutHomeMultiBinding postMulti,
      HolderHomeTextBinding postText, LayoutHomeVideoBinding postVideo,
      DelegateFeedsBinding result, FrameLayout rootView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.commentView = commentView;
    this.inputBottom = inputBottom;
    this.postBottom = postBottom;
    this.postHead = postHead;
    this.postImage = postImage;
    this.postMulti = postMulti;
    this.postText = postText;
    this.postVideo = postVideo;
    this.result = result;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DelegatePostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that passes no parent, so the view is inflated detached with no
    // layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DelegatePostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegatePostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params, following LayoutInflater.
    return ViewDataBinding.<DelegatePostDetailBinding>inflateInternal(inflater, R.layout.delegate_post_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DelegatePostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DelegatePostDetailBinding>inflateInternal(inflater, R.layout.delegate_post_detail, null, false, component);
  }

  public static DelegatePostDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DelegatePostDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-class result to this type; the layout id lets the lookup pick the
    // binding class for delegate_post_detail.
    return (DelegatePostDetailBinding)bind(component, view, R.layout.delegate_post_detail);
  }
}
