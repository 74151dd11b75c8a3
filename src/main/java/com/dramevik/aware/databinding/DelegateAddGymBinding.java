/*
 * Exposes the add-gym form's views (five text inputs, an image row with its AsyncImageView, and a
 * save label) together with a bindable date string. It also provides static factories that inflate
 * or bind the delegate_add_gym layout. Overloads without a component fetch DataBindingUtil's
 * default component and forward to the deprecated overloads that take one.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.widget.AsyncImageView;

public abstract class DelegateAddGymBinding extends ViewDataBinding {
  @NonNull
  public final EditText areaName;

  @NonNull
  public final AsyncImageView asyncImage;

  @NonNull
  public final EditText featureName;

  @NonNull
  public final EditText gymName;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final EditText inputCity;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final TextView saveView;

  /**
   * Only stored and returned here; no view in this binding is filled from it.
   */
  @Bindable
  protected String mDate;

  /**
   * Each argument lands in the field of the same name, so a swapped argument from the caller would
   * put the wrong widget behind a name without any error.
   */
  protected DelegateAddGymBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText areaName, AsyncImageView asyncImage, EditText featureName, EditText gymName,
      LinearLayout imageLayout, EditText inputCity, EditText inputPhone, TextView saveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaName = areaName;
    this.asyncImage = asyncImage;
    this.featureName = featureName;
    this.gymName = gymName;
    this.imageLayout = imageLayout;
    this.inputCity = inputCity;
    this.inputPhone = inputPhone;
    this.saveView = saveView;
  }

  /**
   * The implementation only keeps the value and does not request a rebind.
   */
  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  @NonNull
  public static DelegateAddGymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateAddGymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a new binding for a freshly inflated delegate_add_gym tree; when attachToRoot is
    // true that tree is also added to root.
    return ViewDataBinding.<DelegateAddGymBinding>inflateInternal(inflater, R.layout.delegate_add_gym, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateAddGymBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateAddGymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree starts detached and the caller must add the binding's
    // root view itself.
    return ViewDataBinding.<DelegateAddGymBinding>inflateInternal(inflater, R.layout.delegate_add_gym, null, false, component);
  }

  public static DelegateAddGymBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateAddGymBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses views that already exist instead of inflating; view must be the root of a
    // delegate_add_gym layout for the cast to succeed.
    return (DelegateAddGymBinding)bind(component, view, R.layout.delegate_add_gym);
  }
}
