/*
 * Abstract binding for the delegate_search layout with a Toolbar, an EditText, a LinearLayout and
 * two other views, and no bindable variables. Its inflate overloads and bind use the
 * delegate_search layout id through ViewDataBinding. The concrete subclass hands in the views it
 * finds by ID.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public abstract class DelegateSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView listenerText;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Typed as EditText, so callers can read and change its input directly.
   */
  @NonNull
  public final EditText textView;

  /**
   * This is the AndroidX AppCompat Toolbar, not the platform android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarView;

  /**
   * Parameters arrive in alphabetical field order, not layout order; the subclass maps slots onto
   * them.
   */
  protected DelegateSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView listenerText, LinearLayout searchLayout, EditText textView, Toolbar toolbar,
      View toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listenerText = listenerText;
    this.searchLayout = searchLayout;
    this.textView = textView;
    this.toolbar = toolbar;
    this.toolbarView = toolbarView;
  }

  @NonNull
  public static DelegateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the globally registered default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateSearchBinding>inflateInternal(inflater, R.layout.delegate_search, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // attachToRoot false with a null parent returns the view unattached.
    return ViewDataBinding.<DelegateSearchBinding>inflateInternal(inflater, R.layout.delegate_search, null, false, component);
  }

  public static DelegateSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a delegate_search layout; the returned binding is cast to
    // this type.
    return (DelegateSearchBinding)bind(component, view, R.layout.delegate_search);
  }
}
