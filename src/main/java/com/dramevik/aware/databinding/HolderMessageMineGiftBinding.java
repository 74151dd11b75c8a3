/*
 * Declares the binding for holder_message_mine_gift_, with one circular icon view and a bindable
 * MessageEntity. Static factories inflate that layout or bind an existing view of it. Each call
 * without a component supplies the default one and goes through ViewDataBinding's inflateInternal
 * or bind, which return the concrete subclass. That subclass is expected to implement setData and
 * the rebind logic.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.widget.AsyncCircleImageView;

public abstract class HolderMessageMineGiftBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncIcon;

  /**
   * Holds the entity last passed to setData; getData returns it unchanged and may return null.
   */
  @Bindable
  protected MessageEntity mData;

  /**
   * Only one view is passed in, so any other children of the gift layout have no field here.
   */
  protected HolderMessageMineGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView asyncIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncIcon = asyncIcon;
  }

  /**
   * Implementations record the entity and request a rebind; null is accepted.
   */
  public abstract void setData(@Nullable MessageEntity data);

  @Nullable
  public MessageEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderMessageMineGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot chooses between adding the row to root and
    // only using root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static HolderMessageMineGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The layout id ends in an underscore, and that exact name is what identifies this binding.
    return ViewDataBinding.<HolderMessageMineGiftBinding>inflateInternal(inflater, R.layout.holder_message_mine_gift_, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HolderMessageMineGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static HolderMessageMineGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Creates the view detached, without a parent or parent layout parameters.
    return ViewDataBinding.<HolderMessageMineGiftBinding>inflateInternal(inflater, R.layout.holder_message_mine_gift_, null, false, bindingComponent);
  }

  public static HolderMessageMineGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static HolderMessageMineGiftBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from holder_message_mine_gift_.
    return (HolderMessageMineGiftBinding)bind(bindingComponent, view, R.layout.holder_message_mine_gift_);
  }
}
