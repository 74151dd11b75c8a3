/*
 * Declares handles for the three views of holder_message_mine (a circular icon, a LinearLayout and
 * a TextView) and a bindable MessageEntity. It also provides inflate and bind factories for that
 * layout. The factories without a component supply the default one and forward to the deprecated
 * overloads. Those overloads call ViewDataBinding's inflateInternal or bind, which choose the
 * concrete class. Subclasses implement setData and the dirty-flag handling.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.widget.AsyncCircleImageView;

public abstract class HolderMessageMineBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncIcon;

  @NonNull
  public final LinearLayout chatText;

  /**
   * Held as a reference only; the binding sets no text here, so the caller must fill it.
   */
  @NonNull
  public final TextView commRecommContent;

  /**
   * Written by the subclass's setData and read during its binding pass; getData returns whatever
   * was last set, null included.
   */
  @Bindable
  protected MessageEntity mData;

  /**
   * The views arrive already located, and the subclass passes them in the same order as these
   * parameters.
   */
  protected HolderMessageMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView asyncIcon, LinearLayout chatText, TextView commRecommContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncIcon = asyncIcon;
    this.chatText = chatText;
    this.commRecommContent = commRecommContent;
  }

  /**
   * Implementations store the entity, set a dirty bit and request a rebind; null is allowed.
   */
  public abstract void setData(@Nullable MessageEntity data);

  @Nullable
  public MessageEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderMessageMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied here; attachToRoot controls whether the row joins root or
    // only borrows its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static HolderMessageMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates holder_message_mine and returns the binding typed as this class.
    return ViewDataBinding.<HolderMessageMineBinding>inflateInternal(inflater, R.layout.holder_message_mine, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HolderMessageMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static HolderMessageMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<HolderMessageMineBinding>inflateInternal(inflater, R.layout.holder_message_mine, null, false, bindingComponent);
  }

  public static HolderMessageMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static HolderMessageMineBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from holder_message_mine.
    return (HolderMessageMineBinding)bind(bindingComponent, view, R.layout.holder_message_mine);
  }
}
