/*
 * Declares the view references and two bindable variables for the post layout. The views are an
 * EditText for text, two RecyclerViews, a preview text, a location text, image views for emotion,
 * image, location, topic and video, and frame layouts for the root and a multi section. The data
 * variable holds a UserInfo and the handle variable holds a click listener. The getters return the
 * protected fields, and the abstract setters are implemented by the concrete binding, which
 * decides what each one refreshes. Static inflate and bind overloads all resolve
 * R.layout.delegate_post through ViewDataBinding and supply the default component when none is
 * given.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.UserInfo;

public abstract class DelegatePostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emotionView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView locateView;

  @NonNull
  public final ImageView locationView;

  @NonNull
  public final FrameLayout multiLayout;

  @NonNull
  public final TextView previewView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * No variable in this binding writes to this EditText, so its content comes only from the view
   * itself.
   */
  @NonNull
  public final EditText textView;

  @NonNull
  public final RecyclerView topicRecycler;

  @NonNull
  public final ImageView topicView;

  @NonNull
  public final ImageView videoImage;

  /**
   * The subclass setter writes this field; getData returns the last value set, or null before any
   * set.
   */
  @Bindable
  protected UserInfo mData;

  /**
   * The subclass stores the listener here, and it is attached to four of the image views.
   */
  @Bindable
  protected OnClickListener mHandle;

  /**
   * The parameter order must match the positional casts in the subclass constructor; because
   * several parameters share a type, a swap would compile but bind the wrong view.
   */
  protected DelegatePostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emotionView, ImageView imageView, TextView locateView, ImageView locationView,
      FrameLayout multiLayout, TextView previewView, RecyclerView recyclerView,
      FrameLayout rootLayout, EditText textView, RecyclerView topicRecycler, ImageView topicView,
      ImageView videoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emotionView = emotionView;
    this.imageView = imageView;
    this.locateView = locateView;
    this.locationView = locationView;
    this.multiLayout = multiLayout;
    this.previewView = previewView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.topicRecycler = topicRecycler;
    this.topicView = topicView;
    this.videoImage = videoImage;
  }

  @Nullable
  public UserInfo getData() {
    return mData;
  }

  public abstract void setData(@Nullable UserInfo data);

  @Nullable
  public OnClickListener getHandle() {
    return mHandle;
  }

  public abstract void setHandle(@Nullable OnClickListener handle);

  @NonNull
  public static DelegatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then follows the same path as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only sized by its layout
    // params.
    return ViewDataBinding.<DelegatePostBinding>inflateInternal(inflater, R.layout.delegate_post, root, attachToRoot, component);
  }

  @NonNull
  public static DelegatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<DelegatePostBinding>inflateInternal(inflater, R.layout.delegate_post, null, false, component);
  }

  public static DelegatePostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegatePostBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated delegate_post layout for the cast to match.
    return (DelegatePostBinding)bind(component, view, R.layout.delegate_post);
  }
}
