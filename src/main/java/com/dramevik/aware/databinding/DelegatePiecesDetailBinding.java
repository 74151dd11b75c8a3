/*
 * Declares the view references and two bindable variables for the piece-detail layout. The layout
 * has an app bar with a media view, tabs and a view pager, a title section and a comment input
 * embedded as included bindings, and image views and layouts for back, more, buy, reserve and pay
 * actions. The data variable holds a PostEntity and the handle variable holds a click listener.
 * The getters read the protected fields, while the concrete subclass implements the setters and
 * decides which views each change refreshes. Static inflate and bind overloads resolve
 * R.layout.delegate_pieces_detail through ViewDataBinding and fill in the default component when
 * none is passed.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dramevik.aware.R;
import com.dramevik.aware.ijkplayer.IjkMediaView;
import com.dramevik.aware.network.model.PostEntity;

public abstract class DelegatePiecesDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final LinearLayout buyLayout;

  /**
   * This included comment-input layout is exposed as its own binding, not as a view, so its views
   * are reached through this object.
   */
  @NonNull
  public final LayoutCommentInputBinding inputBottom;

  @NonNull
  public final IjkMediaView mediaView;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final ImageView payView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final LinearLayout reserveLayout;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TabLayout tabs;

  /**
   * The included title layout is likewise exposed as a binding rather than a view.
   */
  @NonNull
  public final HolderHomeTextBinding titleLayout;

  @NonNull
  public final View toolbarView;

  @NonNull
  public final ImageView tryLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass setter writes this field; getData returns the last value set, or null before any
   * set.
   */
  @Bindable
  protected PostEntity mData;

  /**
   * The subclass stores the listener here, and the same listener is attached to several action
   * views.
   */
  @Bindable
  protected OnClickListener mHandle;

  /**
   * The parameter order is fixed and must match the positional casts in the subclass constructor;
   * swapping two views of the same type would still compile but bind the wrong view.
   */
  protected DelegatePiecesDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView backView, LinearLayout buyLayout,
      LayoutCommentInputBinding inputBottom, IjkMediaView mediaView, ImageView moreView,
      ImageView payView, TextView priceView, LinearLayout reserveLayout, FrameLayout rootView,
      TabLayout tabs, HolderHomeTextBinding titleLayout, View toolbarView, ImageView tryLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backView = backView;
    this.buyLayout = buyLayout;
    this.inputBottom = inputBottom;
    this.mediaView = mediaView;
    this.moreView = moreView;
    this.payView = payView;
    this.priceView = priceView;
    this.reserveLayout = reserveLayout;
    this.rootView = rootView;
    this.tabs = tabs;
    this.titleLayout = titleLayout;
    this.toolbarView = toolbarView;
    this.tryLayout = tryLayout;
    this.viewPager = viewPager;
  }

  @Nullable
  public PostEntity getData() {
    return mData;
  }

  public abstract void setData(@Nullable PostEntity data);

  @Nullable
  public OnClickListener getHandle() {
    return mHandle;
  }

  public abstract void setHandle(@Nullable OnClickListener handle);

  @NonNull
  public static DelegatePiecesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then follows the same path as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegatePiecesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only sized by its layout
    // params.
    return ViewDataBinding.<DelegatePiecesDetailBinding>inflateInternal(inflater, R.layout.delegate_pieces_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DelegatePiecesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegatePiecesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<DelegatePiecesDetailBinding>inflateInternal(inflater, R.layout.delegate_pieces_detail, null, false, component);
  }

  public static DelegatePiecesDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegatePiecesDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated delegate_pieces_detail layout for the cast to match.
    return (DelegatePiecesDetailBinding)bind(component, view, R.layout.delegate_pieces_detail);
  }
}
