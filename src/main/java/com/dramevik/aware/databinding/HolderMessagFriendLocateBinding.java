/*
 * Declares the binding for the friend-location message holder layout. It exposes the address and
 * street text views and a circular async icon, plus a bindable MessageEntity. All inflate
 * overloads resolve R.layout.holder_messag_friend_locate through ViewDataBinding.inflateInternal,
 * and both bind overloads cast the base bind result for that layout. The abstract setData leaves
 * it to the layout-specific subclass to decide what storing the entity triggers.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.widget.AsyncCircleImageView;

public abstract class HolderMessagFriendLocateBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressView;

  @NonNull
  public final AsyncCircleImageView asyncIcon;

  @NonNull
  public final TextView streetView;

  /**
   * Set through the subclass's setData and exposed by getData; it is null until setData is first
   * called.
   */
  @Bindable
  protected MessageEntity mData;

  protected HolderMessagFriendLocateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressView, AsyncCircleImageView asyncIcon,
      TextView streetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    this.asyncIcon = asyncIcon;
    this.streetView = streetView;
  }

  /**
   * Abstract, so the concrete subclass can store the entity and schedule whatever rebind its
   * layout needs.
   */
  public abstract void setData(@Nullable MessageEntity messageEntity);

  @Nullable
  public MessageEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderMessagFriendLocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderMessagFriendLocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload taking an explicit component; the three-argument form delegates here.
    return ViewDataBinding.<HolderMessagFriendLocateBinding>inflateInternal(inflater, R.layout.holder_messag_friend_locate, root, attachToRoot, component);
  }

  @NonNull
  public static HolderMessagFriendLocateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderMessagFriendLocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the root comes back detached.
    return ViewDataBinding.<HolderMessagFriendLocateBinding>inflateInternal(inflater, R.layout.holder_messag_friend_locate, null, false, component);
  }

  public static HolderMessagFriendLocateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderMessagFriendLocateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from holder_messag_friend_locate, because the base
    // bind resolves the binding by that layout id.
    return (HolderMessagFriendLocateBinding)bind(component, view, R.layout.holder_messag_friend_locate);
  }
}
