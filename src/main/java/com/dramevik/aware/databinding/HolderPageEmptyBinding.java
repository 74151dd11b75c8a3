/*
 * Declares the binding for the holder_page_empty layout, which exposes one TextView and one String
 * variable named content. Static inflate and bind methods without a component forward
 * DataBindingUtil's default component to their overloads. Those overloads let ViewDataBinding
 * inflate or wrap the layout and build the concrete subclass that shows the string.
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

public abstract class HolderPageEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView text1;

  /**
   * String last given to setContent and returned by getContent; it is null until set.
   */
  @Bindable
  protected String mContent;

  protected HolderPageEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  @Nullable
  public String getContent() {
    return mContent;
  }

  /**
   * Implementations keep the string and queue a rebind, so text1 changes on the next binding pass
   * rather than at once.
   */
  public abstract void setContent(@Nullable String content);

  @NonNull
  public static HolderPageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderPageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderPageEmptyBinding>inflateInternal(inflater, R.layout.holder_page_empty, root, attachToRoot, component);
  }

  @NonNull
  public static HolderPageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderPageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is unattached and gets no parent layout params.
    return ViewDataBinding.<HolderPageEmptyBinding>inflateInternal(inflater, R.layout.holder_page_empty, null, false, component);
  }

  @NonNull
  public static HolderPageEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderPageEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of holder_page_empty.
    return (HolderPageEmptyBinding)bind(component, view, R.layout.holder_page_empty);
  }
}
