/*
 * Base binding for holder_gym_recommend, exposing an AsyncImageView and the FrameLayout item
 * container together with one bindable GymEntity. The subclass implements setData and writes the
 * entity into the views. Static inflate and bind overloads create the binding from an inflater or
 * an existing view through ViewDataBinding with R.layout.holder_gym_recommend.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.GymEntity;
import com.dramevik.aware.widget.AsyncImageView;

public abstract class HolderGymRecommendBinding extends ViewDataBinding {
  /**
   * The subclass loads the gym's image into this view through BindingMethods.loadUrl.
   */
  @NonNull
  public final AsyncImageView asyncImage;

  /**
   * The layout's root view, binding slot 0.
   */
  @NonNull
  public final FrameLayout itemLayout;

  /**
   * Set through the subclass setter, which also flags the rebind.
   */
  @Bindable
  protected GymEntity mData;

  /**
   * The views arrive already located by the subclass's mapBindings pass; a local field count of 0
   * means no observable fields.
   */
  protected HolderGymRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncImageView asyncImage, FrameLayout itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncImage = asyncImage;
    this.itemLayout = itemLayout;
  }

  public abstract void setData(@Nullable GymEntity data);

  @Nullable
  public GymEntity getData() {
    return mData;
  }

  /**
   * root and attachToRoot behave as for LayoutInflater.
   */
  @NonNull
  public static HolderGymRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderGymRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
    return ViewDataBinding.<HolderGymRecommendBinding>inflateInternal(inflater, R.layout.holder_gym_recommend, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HolderGymRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that inflates with no parent and no attachment.
   */
  @Deprecated
  @NonNull
  public static HolderGymRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<HolderGymRecommendBinding>inflateInternal(inflater, R.layout.holder_gym_recommend, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from this layout, such as a list item.
   */
  public static HolderGymRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderGymRecommendBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (HolderGymRecommendBinding)bind(bindingComponent, view, R.layout.holder_gym_recommend);
  }
}
