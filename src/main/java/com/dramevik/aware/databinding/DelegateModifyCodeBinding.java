/*
 * Binding base class for the delegate_modify_code layout. It exposes five views from that layout
 * as public final fields: a code text view, three edit fields and an update view. The static
 * inflate overloads inflate the layout, and the bind overloads attach to a root view that is
 * already inflated. Overloads without a component pass DataBindingUtil's default component. The
 * layout declares no binding variables, so callers read and write these views directly.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public abstract class DelegateModifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeView;

  @NonNull
  public final EditText newText;

  @NonNull
  public final EditText oldText;

  @NonNull
  public final EditText textView;

  @NonNull
  public final TextView updateView;

  /**
   * Receives views that the subclass has already looked up. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected DelegateModifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeView, EditText newText, EditText oldText, EditText textView,
      TextView updateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeView = codeView;
    this.newText = newText;
    this.oldText = oldText;
    this.textView = textView;
    this.updateView = updateView;
  }

  @NonNull
  public static DelegateModifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateModifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateModifyCodeBinding>inflateInternal(inflater, R.layout.delegate_modify_code, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateModifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateModifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the layout detached, so the caller must add the returned
    // root view to a hierarchy.
    return ViewDataBinding.<DelegateModifyCodeBinding>inflateInternal(inflater, R.layout.delegate_modify_code, null, false, component);
  }

  public static DelegateModifyCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateModifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class for the binding of the delegate_modify_code layout on this view, then
    // narrows the result to this type.
    return (DelegateModifyCodeBinding)bind(component, view, R.layout.delegate_modify_code);
  }
}
