/*
 * Abstract binding for the delegate_scan layout, holding six views of that screen, among them a
 * SurfaceView and an AutoScannerView. It declares no bindable variables. The static inflate and
 * bind methods resolve with the delegate_scan layout id, and the subclass passes the views it
 * looked up into the protected constructor.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.widget.AutoScannerView;

public abstract class DelegateScanBinding extends ViewDataBinding {
  /**
   * Typed as the app's own AutoScannerView, so callers can use its methods without a cast.
   */
  @NonNull
  public final AutoScannerView autoscannerView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView photoView;

  /**
   * Nothing in the binding touches this SurfaceView's surface; callers handle whatever is drawn on
   * it.
   */
  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final TextView qrView;

  @NonNull
  public final View toolbarView;

  /**
   * The subclass passes 0 for _localFieldCount, since this layout observes nothing.
   */
  protected DelegateScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoScannerView autoscannerView, ImageView backView, TextView photoView, SurfaceView previewView,
      TextView qrView, View toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoscannerView = autoscannerView;
    this.backView = backView;
    this.photoView = photoView;
    this.previewView = previewView;
    this.qrView = qrView;
    this.toolbarView = toolbarView;
  }

  @NonNull
  public static DelegateScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the globally registered default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates delegate_scan and returns the binding created for it.
    return ViewDataBinding.<DelegateScanBinding>inflateInternal(inflater, R.layout.delegate_scan, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DelegateScanBinding>inflateInternal(inflater, R.layout.delegate_scan, null, false, component);
  }

  public static DelegateScanBinding bind(@NonNull View view) {
    // Expects view to be the root of a delegate_scan layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type.
    return (DelegateScanBinding)bind(component, view, R.layout.delegate_scan);
  }
}
