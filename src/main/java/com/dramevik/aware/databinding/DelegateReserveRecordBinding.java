/*
 * Abstract binding for the delegate_reserve_record layout. It exposes two groups of LinearLayout,
 * TextView and View, named do and finish, plus the included feeds binding as result. The static
 * inflate overloads and bind all resolve to ViewDataBinding.inflateInternal or bind with that
 * layout id. The concrete subclass supplies the views through the protected constructor.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public abstract class DelegateReserveRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout doLayout;

  @NonNull
  public final TextView doText;

  @NonNull
  public final View doView;

  @NonNull
  public final LinearLayout finishLayout;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final View finishView;

  /**
   * This is the binding of the included delegate_feeds layout, not a plain view; the subclass
   * forwards invalidation and execution to it.
   */
  @NonNull
  public final DelegateFeedsBinding result;

  /**
   * Stores the views exactly as the subclass cast them from its mapped array; _localFieldCount is
   * the number of observed fields the subclass tracks, 1 for result.
   */
  protected DelegateReserveRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout doLayout, TextView doText, View doView, LinearLayout finishLayout,
      TextView finishText, View finishView, DelegateFeedsBinding result) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doLayout = doLayout;
    this.doText = doText;
    this.doView = doView;
    this.finishLayout = finishLayout;
    this.finishText = finishText;
    this.finishView = finishView;
    this.result = result;
  }

  @NonNull
  public static DelegateReserveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, which is null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateReserveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the inflated view to this binding type.
    return ViewDataBinding.<DelegateReserveRecordBinding>inflateInternal(inflater, R.layout.delegate_reserve_record, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateReserveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the view comes back unattached, and the caller
    // must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateReserveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params from a parent are not applied at inflation.
    return ViewDataBinding.<DelegateReserveRecordBinding>inflateInternal(inflater, R.layout.delegate_reserve_record, null, false, component);
  }

  public static DelegateReserveRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateReserveRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a delegate_reserve_record layout; the returned binding is
    // cast to this type.
    return (DelegateReserveRecordBinding)bind(component, view, R.layout.delegate_reserve_record);
  }
}
