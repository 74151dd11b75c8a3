/*
 * Holds typed references to the eleven views of holder_message_interview (two LinearLayouts, four
 * TextViews, four ImageViews and a circular icon) and declares no bindable variable. Callers
 * therefore fill these views themselves; the binding supplies no values to them. The static
 * inflate and bind methods resolve the layout through ViewDataBinding with the default component
 * unless one is given, and return the concrete subclass.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.widget.AsyncCircleImageView;

public abstract class HolderMessageInterviewBinding extends ViewDataBinding {
  /**
   * addressLayout and timeLayout are containers, so callers can show or hide the address and time
   * rows as a whole.
   */
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final AsyncCircleImageView asyncView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView qrView;

  @NonNull
  public final ImageView serviceView;

  @NonNull
  public final ImageView statusView;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView typeView;

  /**
   * The argument order must match the order in which the subclass passes bindings slots. Passing
   * two views of the same type in swapped positions would compile but wire the wrong view to a
   * field.
   */
  protected HolderMessageInterviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addressLayout, TextView addressView,
      AsyncCircleImageView asyncView, ImageView imageView, TextView nameView, ImageView qrView,
      ImageView serviceView, ImageView statusView, LinearLayout timeLayout, TextView timeView,
      TextView typeView) {
    // The superclass receives the local field count, which is 0 in the subclass because nothing is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.addressView = addressView;
    this.asyncView = asyncView;
    this.imageView = imageView;
    this.nameView = nameView;
    this.qrView = qrView;
    this.serviceView = serviceView;
    this.statusView = statusView;
    this.timeLayout = timeLayout;
    this.timeView = timeView;
    this.typeView = typeView;
  }

  @NonNull
  public static HolderMessageInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated row is added to root
    // or only given its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static HolderMessageInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflation goes through inflateInternal with this layout id, which picks the binding class
    // registered for holder_message_interview.
    return ViewDataBinding.<HolderMessageInterviewBinding>inflateInternal(inflater, R.layout.holder_message_interview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HolderMessageInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static HolderMessageInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Creates the view without a parent, so its layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<HolderMessageInterviewBinding>inflateInternal(inflater, R.layout.holder_message_interview, null, false, bindingComponent);
  }

  public static HolderMessageInterviewBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static HolderMessageInterviewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view came from holder_message_interview; a view from another layout
    // would yield a different binding type.
    return (HolderMessageInterviewBinding)bind(bindingComponent, view, R.layout.holder_message_interview);
  }
}
