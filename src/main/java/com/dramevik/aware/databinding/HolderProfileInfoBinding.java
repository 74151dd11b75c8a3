/*
 * Typed holder for holder_profile_info. It exposes ten views: two async image views, five
 * LinearLayouts, a FrameLayout header and two TextViews. It also exposes five bindable values:
 * three strings for club, text and user name, a UserInfo, and a nullable Long user id. Each value
 * has a getter that returns its protected field and an abstract setter left to the subclass, so
 * the subclass decides what each setter refreshes. Instances come from the static inflate
 * overloads, which inflate holder_profile_info through inflateInternal, or from bind on a view
 * already inflated from that layout.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.widget.AsyncCircleImageView;
import com.dramevik.aware.widget.AsyncImageView;

public abstract class HolderProfileInfoBinding extends ViewDataBinding {
  @NonNull
  public final AsyncImageView asyncImage;

  @NonNull
  public final AsyncCircleImageView asyncView;

  @NonNull
  public final LinearLayout briefLayout;

  @NonNull
  public final LinearLayout cicadaLayout;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final LinearLayout piecesLayout;

  @NonNull
  public final LinearLayout qrLayout;

  @NonNull
  public final LinearLayout setLayout;

  @NonNull
  public final TextView updateView;

  @NonNull
  public final TextView userNameClick;

  @Bindable
  protected String mClub;

  @Bindable
  protected UserInfo mData;

  @Bindable
  protected String mText;

  /**
   * Boxed Long, so an absent id can be held as null; unboxing the result of getUserId() without a
   * null check throws NullPointerException.
   */
  @Bindable
  protected Long mUserId;

  @Bindable
  protected String mUserName;

  /**
   * Views arrive in field order, which is alphabetical by name; a subclass passes them by
   * position, so it must keep exactly this sequence.
   */
  protected HolderProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncImageView asyncImage, AsyncCircleImageView asyncView, LinearLayout briefLayout,
      LinearLayout cicadaLayout, FrameLayout header, LinearLayout piecesLayout,
      LinearLayout qrLayout, LinearLayout setLayout, TextView updateView, TextView userNameClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncImage = asyncImage;
    this.asyncView = asyncView;
    this.briefLayout = briefLayout;
    this.cicadaLayout = cicadaLayout;
    this.header = header;
    this.piecesLayout = piecesLayout;
    this.qrLayout = qrLayout;
    this.setLayout = setLayout;
    this.updateView = updateView;
    this.userNameClick = userNameClick;
  }

  public abstract void setClub(@Nullable String Club);

  @Nullable
  public String getClub() {
    return mClub;
  }

  /**
   * Abstract, so whether a new UserInfo marks any view dirty depends on the subclass.
   */
  public abstract void setData(@Nullable UserInfo data);

  @Nullable
  public UserInfo getData() {
    return mData;
  }

  public abstract void setText(@Nullable String Text);

  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * A null argument is allowed by the annotation and is returned as is by getUserId.
   */
  public abstract void setUserId(@Nullable Long userId);

  @Nullable
  public Long getUserId() {
    return mUserId;
  }

  public abstract void setUserName(@Nullable String userName);

  @Nullable
  public String getUserName() {
    return mUserName;
  }

  @NonNull
  public static HolderProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the subclass that mapped the
    // holder_profile_info views.
    return (HolderProfileInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_profile_info, root, attachToRoot, component);
  }

  @NonNull
  public static HolderProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HolderProfileInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_profile_info, null, false, component);
  }

  public static HolderProfileInfoBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated two-argument form lets a caller pass a specific
    // component instead.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderProfileInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the holder_profile_info layout id, so the view must have been
    // inflated from that layout.
    return (HolderProfileInfoBinding)bind(component, view, R.layout.holder_profile_info);
  }
}
