/*
 * Declares the typed view handles for the holder_ranking row: an avatar, a name, a count and an
 * image. It also holds the bindable FootPointEntity that feeds those views. Callers obtain an
 * instance through the static inflate or bind helpers. These resolve the layout through
 * ViewDataBinding and return the concrete HolderRankingBindingImpl, whose setData stores the
 * entity and schedules a rebind.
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
import com.dramevik.aware.network.model.FootPointEntity;
import com.dramevik.aware.widget.AsyncCircleImageView;

/**
 * Holds the views of holder_ranking; get instances through inflate or bind rather than the constructor.
 */
public abstract class HolderRankingBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it stays valid for the life of
   * the binding.
   */
  @NonNull
  public final AsyncCircleImageView asyncView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameView;

  /**
   * Written only by the subclass's setData; getData returns it as is and may be null.
   */
  @Bindable
  protected FootPointEntity mData;

  /**
   * The subclass passes the views in the order they were looked up from the inflated layout.
   */
  protected HolderRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncCircleImageView asyncView,
      TextView countView,
      ImageView imageView,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncView = asyncView;
    this.countView = countView;
    this.imageView = imageView;
    this.nameView = nameView;
  }

  /**
   * Implemented by HolderRankingBindingImpl, which marks the data dirty and requests a rebind
   * rather than updating views at once.
   */
  public abstract void setData(@Nullable FootPointEntity data);

  @Nullable
  public FootPointEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root; when false, root is used only
    // for layout parameters.
    return ViewDataBinding.<HolderRankingBinding>inflateInternal(inflater, R.layout.holder_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static HolderRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, nothing is attached, and the row gets no parent layout parameters.
    return ViewDataBinding.<HolderRankingBinding>inflateInternal(inflater, R.layout.holder_ranking, null, false, component);
  }

  public static HolderRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated holder_ranking view instead of inflating a new one.
    return (HolderRankingBinding)bind(component, view, R.layout.holder_ranking);
  }
}
