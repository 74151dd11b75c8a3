/*
 * Declares the binding for the interact message holder layout. It exposes two async image views,
 * the item frame, the name and time text views and a play icon, plus a bindable InteractEntity.
 * Every inflate overload resolves R.layout.holder_interact_message through
 * ViewDataBinding.inflateInternal, and both bind overloads cast the base bind result for that
 * layout. The abstract setData is implemented by the layout-specific subclass, which derives the
 * images, text and visibilities from the entity.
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
import com.dramevik.aware.network.model.InteractEntity;
import com.dramevik.aware.widget.AsyncCircleImageView;
import com.dramevik.aware.widget.AsyncImageView;

public abstract class HolderInteractMessageBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncView;

  @NonNull
  public final AsyncImageView asyncView1;

  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final TextView timeView;

  /**
   * Set only through the subclass's setData and returned by getData; it is null until the first
   * setData.
   */
  @Bindable
  protected InteractEntity mData;

  protected HolderInteractMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AsyncCircleImageView asyncView, AsyncImageView asyncView1,
      FrameLayout itemLayout, TextView nameView, ImageView playView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncView = asyncView;
    this.asyncView1 = asyncView1;
    this.itemLayout = itemLayout;
    this.nameView = nameView;
    this.playView = playView;
    this.timeView = timeView;
  }

  /**
   * Abstract, so that the concrete subclass can mark dirty flags and schedule a rebind along with
   * storing the entity.
   */
  public abstract void setData(@Nullable InteractEntity interactEntity);

  @Nullable
  public InteractEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderInteractMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderInteractMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload with an explicit component, where the three-argument form ends up.
    return ViewDataBinding.<HolderInteractMessageBinding>inflateInternal(inflater, R.layout.holder_interact_message, root, attachToRoot, component);
  }

  @NonNull
  public static HolderInteractMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderInteractMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached
    // anywhere.
    return ViewDataBinding.<HolderInteractMessageBinding>inflateInternal(inflater, R.layout.holder_interact_message, null, false, component);
  }

  public static HolderInteractMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderInteractMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from holder_interact_message, since the base bind
    // resolves the binding by that layout id.
    return (HolderInteractMessageBinding)bind(component, view, R.layout.holder_interact_message);
  }
}
