/*
 * Exposes the single WebView of a layout through static inflate and bind entry points that hand
 * R.layout.delegate_web_view to ViewDataBinding. It declares no bindable inputs, so callers use
 * the binding only to reach webView.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

/**
 * Holds the views of delegate_web_view; get instances through inflate or bind rather than the constructor.
 */
public abstract class DelegateWebViewBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from slot 1 of the subclass's mapping.
   */
  @NonNull
  public final WebView webView;

  protected DelegateWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static DelegateWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated root is added to root, as
    // with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateWebViewBinding>inflateInternal(inflater, R.layout.delegate_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DelegateWebViewBinding>inflateInternal(inflater, R.layout.delegate_web_view, null, false, component);
  }

  public static DelegateWebViewBinding bind(@NonNull View view) {
    // For a view already inflated from delegate_web_view; returns the binding of the matching
    // class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegateWebViewBinding)bind(component, view, R.layout.delegate_web_view);
  }
}
