/*
 * Exposes the coach row binding for holder_coach: an image view and a name text view as final
 * fields, plus a GymMemberEntity in the bindable mData. Subclasses implement setData. The static
 * inflate and bind helpers return an instance of this type for the holder_coach layout.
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
import com.dramevik.aware.network.model.GymMemberEntity;
import com.dramevik.aware.widget.AsyncCircleImageView;

public abstract class HolderCoachBinding extends ViewDataBinding {
  @NonNull
  public final AsyncCircleImageView asyncView;

  @NonNull
  public final TextView memberName;

  /**
   * Only subclass setData writes this field. getData returns it unchanged, which is null until the
   * first set.
   */
  @Bindable
  protected GymMemberEntity mData;

  /**
   * _localFieldCount is the number of observable fields tracked; the subclass shown passes 0.
   */
  protected HolderCoachBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView asyncView, TextView memberName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncView = asyncView;
    this.memberName = memberName;
  }

  public abstract void setData(@Nullable GymMemberEntity Data);

  @Nullable
  public GymMemberEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the library's default component is used, and control ends in
    // the overload that calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderCoachBinding>inflateInternal(inflater, R.layout.holder_coach, root, attachToRoot, component);
  }

  @NonNull
  public static HolderCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the root view
    // goes.
    return ViewDataBinding.<HolderCoachBinding>inflateInternal(inflater, R.layout.holder_coach, null, false, component);
  }

  public static HolderCoachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderCoachBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from holder_coach, because the library's binding for it is cast to this
    // type.
    return (HolderCoachBinding)bind(component, view, R.layout.holder_coach);
  }
}
