/*
 * Binding base class for delegate_photo_preview. It exposes a count text view, a toolbar, a
 * toolbar view and a nested DelegateFeedsBinding named result. Because result is itself a binding
 * rather than a view, its views are reached through it. The layout declares no variables of its
 * own. The inflate overloads create the layout and the bind overloads wrap an existing root, using
 * DataBindingUtil's default component when none is given.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public abstract class DelegatePhotoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView countView;

  /**
   * Binding for the nested feeds layout. Access its views through this object rather than through
   * findViewById on the root.
   */
  @NonNull
  public final DelegateFeedsBinding result;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarView;

  /**
   * Receives the views and the nested binding that were already resolved when the layout was
   * mapped.
   */
  protected DelegatePhotoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countView, DelegateFeedsBinding result, Toolbar toolbar, View toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countView = countView;
    this.result = result;
    this.toolbar = toolbar;
    this.toolbarView = toolbarView;
  }

  @NonNull
  public static DelegatePhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegatePhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates delegate_photo_preview under root, adding it only when attachToRoot is true.
    return ViewDataBinding.<DelegatePhotoPreviewBinding>inflateInternal(inflater, R.layout.delegate_photo_preview, root, attachToRoot, component);
  }

  @NonNull
  public static DelegatePhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegatePhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<DelegatePhotoPreviewBinding>inflateInternal(inflater, R.layout.delegate_photo_preview, null, false, component);
  }

  public static DelegatePhotoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegatePhotoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base lookup for the delegate_photo_preview layout to this type.
    return (DelegatePhotoPreviewBinding)bind(component, view, R.layout.delegate_photo_preview);
  }
}
