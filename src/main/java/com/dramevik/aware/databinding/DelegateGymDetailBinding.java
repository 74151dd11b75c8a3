/*
 * Declares the public face of the delegate_gym_detail layout. It has fields for the name, address
 * and phone text views, back, more and chat click targets, and a toolbar view, along with two
 * bindable variables, data and handle, and static factories. Subclasses implement the setters, and
 * the getters return the stored fields. Each inflate overload ends in inflateInternal with
 * R.layout.delegate_gym_detail; each bind overload ends in the base bind. The overloads that take
 * no component use DataBindingUtil.getDefaultComponent().
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.GymEntity;

/**
 * Holds the views of delegate_gym_detail; get instances through inflate or bind rather than the constructor.
 */
public abstract class DelegateGymDetailBinding extends ViewDataBinding {
  /**
   * Shows data.address. The text is cleared when data is null.
   */
  @NonNull
  public final TextView addressView;

  /**
   * Receives the handle listener, shared with moreView and chatView.
   */
  @NonNull
  public final ImageView backView;

  /**
   * A text view that is used as a click target, not for text, receiving the handle listener.
   */
  @NonNull
  public final TextView chatView;

  @NonNull
  public final ImageView moreView;

  /**
   * Shows data.name, or nothing while data is null.
   */
  @NonNull
  public final TextView nameView;

  /**
   * Shows data.phone, or nothing while data is null.
   */
  @NonNull
  public final TextView phoneView;

  /**
   * Typed as a plain View and found by id; no binding expression touches it.
   */
  @NonNull
  public final View toolbarView;

  /**
   * Holds the last value passed to setData. It is read when bindings run, not when it is set.
   */
  @Bindable
  protected GymEntity mData;

  /**
   * A single listener that the implementation attaches to all three clickable views; the listener
   * has to tell them apart itself.
   */
  @Bindable
  protected View.OnClickListener mHandle;

  /**
   * The implementation passes 0 for _localFieldCount because neither variable is observed as a
   * field.
   */
  protected DelegateGymDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressView,
      ImageView backView,
      TextView chatView,
      ImageView moreView,
      TextView nameView,
      TextView phoneView,
      View toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    this.backView = backView;
    this.chatView = chatView;
    this.moreView = moreView;
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.toolbarView = toolbarView;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; the views update later,
   * not during this call.
   */
  public abstract void setData(@Nullable GymEntity data);

  @Nullable
  public GymEntity getData() {
    // Returns the stored field, which may be null.
    return mData;
  }

  /**
   * Null is accepted; the implementation then sets a null click listener on each target view.
   */
  public abstract void setHandle(@Nullable View.OnClickListener handle);

  @Nullable
  public View.OnClickListener getHandle() {
    // Returns the stored listener, which may be null.
    return mHandle;
  }

  @NonNull
  public static DelegateGymDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateGymDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, the inflated root has no parent to resolve its layout parameters against.
    return ViewDataBinding.<DelegateGymDetailBinding>inflateInternal(inflater, R.layout.delegate_gym_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateGymDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateGymDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DelegateGymDetailBinding>inflateInternal(inflater, R.layout.delegate_gym_detail, null, false, component);
  }

  public static DelegateGymDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateGymDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and casts the base result to this type.
    return (DelegateGymDetailBinding)bind(component, view, R.layout.delegate_gym_detail);
  }
}
