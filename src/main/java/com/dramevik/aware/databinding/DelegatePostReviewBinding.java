/*
 * Gives typed access to the delegate_post_review layout through nine views and two bindable
 * values. The views include a PhotoView, a media view, a toolbar, and several text and image
 * views; the values are a url string and a click listener. Callers set the values through the
 * abstract setters, which the concrete subclass turns into dirty bits and view updates. The
 * getters return the stored fields directly. The static inflate and bind overloads all resolve to
 * this layout's resource id.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.dramevik.aware.R;
import com.dramevik.aware.ijkplayer.IjkMediaView;

public abstract class DelegatePostReviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentView;

  @NonNull
  public final TextView downView;

  @NonNull
  public final IjkMediaView mediaViewVertical;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarView;

  /**
   * Backing value for getUrl; only the subclass setter writes it, so it stays null until set.
   */
  @Bindable
  protected String mUrl;

  /**
   * One listener shared by several views of the layout; the getter returns exactly what was last
   * set, including null.
   */
  @Bindable
  protected View.OnClickListener mHandle;

  /**
   * Views arrive already cast from the subclass's slot array, in the alphabetical order of the
   * field names rather than layout order.
   */
  protected DelegatePostReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentView, TextView downView, IjkMediaView mediaViewVertical, ImageView moreView,
      PhotoView photoView, LinearLayout searchLayout, TextView textView, Toolbar toolbar,
      View toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentView = commentView;
    this.downView = downView;
    this.mediaViewVertical = mediaViewVertical;
    this.moreView = moreView;
    this.photoView = photoView;
    this.searchLayout = searchLayout;
    this.textView = textView;
    this.toolbar = toolbar;
    this.toolbarView = toolbarView;
  }

  /**
   * Abstract so the subclass decides whether setting the value marks anything dirty.
   */
  public abstract void setUrl(@Nullable String Url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  public abstract void setHandle(@Nullable View.OnClickListener Handle);

  @Nullable
  public View.OnClickListener getHandle() {
    return mHandle;
  }

  @NonNull
  public static DelegatePostReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DelegatePostReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegatePostReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: true adds the tree to root, while false uses
    // root only for layout params.
    return ViewDataBinding.<DelegatePostReviewBinding>inflateInternal(inflater, R.layout.delegate_post_review, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DelegatePostReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is returned unattached.
    return ViewDataBinding.<DelegatePostReviewBinding>inflateInternal(inflater, R.layout.delegate_post_review, null, false, component);
  }

  public static DelegatePostReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DelegatePostReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-class result to this layout's binding type.
    return (DelegatePostReviewBinding)bind(component, view, R.layout.delegate_post_review);
  }
}
