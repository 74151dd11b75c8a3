/*
 * Declares the binding for the holder_gym_info layout: it holds the views the layout exposes by id
 * and three bindable variables, a UserInfo, a TodayPointEntity and a click listener. The setters
 * are abstract and the getters return the stored field, so flagging and rebinding happen in the
 * subclass. The static inflate and bind overloads turn an inflater or an existing view into an
 * instance through DataBindingUtil and ViewDataBinding with R.layout.holder_gym_info.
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
import com.dramevik.aware.network.model.TodayPointEntity;
import com.dramevik.aware.network.model.UserInfo;

public abstract class HolderGymInfoBinding extends ViewDataBinding {
  /**
   * Read by getUserInfo; written through the subclass setter so that the change flag is raised
   * too.
   */
  @Bindable
  protected UserInfo mUserInfo;

  @Bindable
  protected TodayPointEntity mData;

  @Bindable
  protected View.OnClickListener mHandler;

  @NonNull
  public final TextView dayView;

  @NonNull
  public final LinearLayout fitLayout;

  @NonNull
  public final TextView gymClass;

  @NonNull
  public final TextView gymCoach;

  @NonNull
  public final TextView gymRank;

  @NonNull
  public final TextView gymRecord;

  @NonNull
  public final TextView nowView;

  /**
   * No variable is bound to view3; it is exposed only for direct access.
   */
  @NonNull
  public final View view3;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks (the implementation
   * passes 0); the views arrive already found by the subclass's mapBindings pass.
   */
  protected HolderGymInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dayView, LinearLayout fitLayout, TextView gymClass, TextView gymCoach,
      TextView gymRank, TextView gymRecord, TextView nowView, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayView = dayView;
    this.fitLayout = fitLayout;
    this.gymClass = gymClass;
    this.gymCoach = gymCoach;
    this.gymRank = gymRank;
    this.gymRecord = gymRecord;
    this.nowView = nowView;
    this.view3 = view3;
  }

  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  @Nullable
  public UserInfo getUserInfo() {
    return mUserInfo;
  }

  public abstract void setData(@Nullable TodayPointEntity data);

  @Nullable
  public TodayPointEntity getData() {
    return mData;
  }

  public abstract void setHandler(@Nullable View.OnClickListener handler);

  @Nullable
  public View.OnClickListener getHandler() {
    return mHandler;
  }

  /**
   * Uses the default binding component; root supplies layout params and, when attachToRoot is
   * true, also receives the inflated view.
   */
  @NonNull
  public static HolderGymInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit component; the three-argument overload delegates here.
   */
  @Deprecated
  @NonNull
  public static HolderGymInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
    return ViewDataBinding.<HolderGymInfoBinding>inflateInternal(inflater, R.layout.holder_gym_info, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until it is
   * added to one.
   */
  @NonNull
  public static HolderGymInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderGymInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<HolderGymInfoBinding>inflateInternal(inflater, R.layout.holder_gym_info, null, false, bindingComponent);
  }

  /**
   * Wraps a view that is already inflated, which should be the root of holder_gym_info.
   */
  public static HolderGymInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderGymInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (HolderGymInfoBinding)bind(bindingComponent, view, R.layout.holder_gym_info);
  }
}
