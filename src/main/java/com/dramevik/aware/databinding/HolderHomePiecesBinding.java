/*
 * Gives typed access to the holder_home_pieces layout: a title TextView, a price TextView and a
 * bindable PostEntity. The implementation supplies setData, which stores the value in mData, and
 * getData returns it. The static inflate and bind overloads end in library calls keyed on
 * R.layout.holder_home_pieces. When no component is passed, they use DataBindingUtil's default
 * component.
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
import com.dramevik.aware.network.model.PostEntity;

/**
 * Holds the views of holder_home_pieces; get instances through inflate or bind rather than the constructor.
 */
public abstract class HolderHomePiecesBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView titleView;

  /**
   * Set only through the implementation's setData. On the next pass, the implementation reads
   * coverUrl, postWord and price from it.
   */
  @Bindable
  protected PostEntity mData;

  /**
   * Parameter order is priceView then titleView, which the implementation fills from slots 3 and
   * 2.
   */
  protected HolderHomePiecesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceView = priceView;
    this.titleView = titleView;
  }

  /**
   * The implementation stores the value, notifies id 3 and schedules a rebind. Null clears the
   * bound texts on the next pass.
   */
  public abstract void setData(@Nullable PostEntity data);

  @Nullable
  public PostEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderHomePiecesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, and root and attachToRoot follow LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderHomePiecesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderHomePiecesBinding>inflateInternal(inflater, R.layout.holder_home_pieces, root, attachToRoot, component);
  }

  @NonNull
  public static HolderHomePiecesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderHomePiecesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the root comes back detached.
    return ViewDataBinding.<HolderHomePiecesBinding>inflateInternal(inflater, R.layout.holder_home_pieces, null, false, component);
  }

  public static HolderHomePiecesBinding bind(@NonNull View view) {
    // The view must already have been inflated from holder_home_pieces.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderHomePiecesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class for holder_home_pieces.
    return (HolderHomePiecesBinding)bind(component, view, R.layout.holder_home_pieces);
  }
}
