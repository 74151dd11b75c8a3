/*
 * Declares the binding for the home text holder layout. It holds the layout's recycler view, word
 * layout and word text view, plus a bindable PostEntity. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.holder_home_text. The bind overloads cast the base
 * bind result for that same layout, so whatever binding the library creates for it must extend
 * this type. Callers pass the entity through the abstract setData, and the concrete subclass turns
 * that into a scheduled rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.PostEntity;

public abstract class HolderHomeTextBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout wordLayout;

  @NonNull
  public final TextView wordView;

  /**
   * Written by the subclass's setData and read back by getData; it is null until setData is first
   * called.
   */
  @Bindable
  protected PostEntity mData;

  protected HolderHomeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LinearLayout wordLayout, TextView wordView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.wordLayout = wordLayout;
    this.wordView = wordView;
  }

  /**
   * Abstract so that the layout-specific subclass can mark its dirty flags and request a rebind as
   * well as storing the entity.
   */
  public abstract void setData(@Nullable PostEntity postEntity);

  @Nullable
  public PostEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderHomeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default binding component, then delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderHomeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderHomeTextBinding>inflateInternal(inflater, R.layout.holder_home_text, root, attachToRoot, component);
  }

  @NonNull
  public static HolderHomeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderHomeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is returned unattached.
    return ViewDataBinding.<HolderHomeTextBinding>inflateInternal(inflater, R.layout.holder_home_text, null, false, component);
  }

  public static HolderHomeTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderHomeTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from holder_home_text, because the base bind
    // resolves the binding class from that layout id.
    return (HolderHomeTextBinding)bind(component, view, R.layout.holder_home_text);
  }
}
