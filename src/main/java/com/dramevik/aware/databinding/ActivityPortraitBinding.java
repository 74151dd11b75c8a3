/*
 * Binds the portrait layout's views to typed fields: a back image, a ClipImageLayout crop area and
 * a "use" text view. The inflate and bind overloads all reach ViewDataBinding.inflateInternal or
 * bind with the activity_portrait layout id. They use the component passed in, or
 * DataBindingUtil.getDefaultComponent() when none is given, so callers work with the fields
 * instead of id lookups.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.widget.ClipImageLayout;

/**
 * Holds the views of activity_portrait; get instances through inflate or bind rather than the constructor.
 */
public abstract class ActivityPortraitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView portraitBack;

  @NonNull
  public final ClipImageLayout portraitClipImageLayout;

  @NonNull
  public final TextView portraitUse;

  /**
   * Called by the concrete subclass after it has found the three views. The parameter order, not
   * the view ids, decides which view fills which field.
   */
  protected ActivityPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView portraitBack,
      ClipImageLayout portraitClipImageLayout,
      TextView portraitUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.portraitBack = portraitBack;
    this.portraitClipImageLayout = portraitClipImageLayout;
    this.portraitUse = portraitUse;
  }

  /**
   * A non-null root with attachToRoot false only lends its layout parameters. The caller still
   * adds the returned root to the hierarchy.
   */
  @NonNull
  public static ActivityPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPortraitBinding>inflateInternal(inflater, R.layout.activity_portrait, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must add the returned root view.
   */
  @NonNull
  public static ActivityPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPortraitBinding>inflateInternal(inflater, R.layout.activity_portrait, null, false, component);
  }

  /**
   * For a view that was already inflated from activity_portrait. The default component is supplied
   * here.
   */
  public static ActivityPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPortraitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPortraitBinding)bind(component, view, R.layout.activity_portrait);
  }
}
