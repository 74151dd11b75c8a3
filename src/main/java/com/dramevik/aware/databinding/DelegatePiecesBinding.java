/*
 * Declares the typed view references for the pieces layout, a TabLayout paired with a ViewPager2,
 * along with the static entry points that inflate or bind that layout. Each overload without a
 * component argument supplies DataBindingUtil's default component and delegates to the deprecated
 * overload that takes one. That overload calls inflateInternal or bind with
 * R.layout.delegate_pieces, so the concrete binding class is chosen by the library's layout lookup
 * rather than here.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dramevik.aware.R;

public abstract class DelegatePiecesBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Subclasses pass views already cast from the mapped binding array; both fields are final and
   * set once here.
   */
  protected DelegatePiecesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DelegatePiecesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegatePiecesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only sized by its layout
    // params.
    return ViewDataBinding.<DelegatePiecesBinding>inflateInternal(inflater, R.layout.delegate_pieces, root, attachToRoot, component);
  }

  @NonNull
  public static DelegatePiecesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegatePiecesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned tree is detached and the caller
    // attaches it.
    return ViewDataBinding.<DelegatePiecesBinding>inflateInternal(inflater, R.layout.delegate_pieces, null, false, component);
  }

  public static DelegatePiecesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegatePiecesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated delegate_pieces layout for the cast to match.
    return (DelegatePiecesBinding)bind(component, view, R.layout.delegate_pieces);
  }
}
