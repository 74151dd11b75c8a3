/*
 * Exposes the class record row binding for holder_class_record: five views and one nested
 * HolderNestedBinding as final fields, plus a ClassRecordEntity in the bindable mData. setData is
 * left to the subclass. The static inflate and bind overloads hand this layout to the data binding
 * library and return the resulting subclass as this type.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.ClassRecordEntity;

import me.add1.iris.databinding.HolderNestedBinding;

public abstract class HolderClassRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView classNote;

  /**
   * keySkills is a whole binding for an included layout, not a view. Its own views and rebinds are
   * driven through that object.
   */
  @NonNull
  public final HolderNestedBinding keySkills;

  @NonNull
  public final TextView recordAction;

  @NonNull
  public final LinearLayout recordClassContent;

  @NonNull
  public final TextView recordTheDate;

  /**
   * A plain View; none of the setters shown in this package bind data to it.
   */
  @NonNull
  public final View viewClass;

  @Bindable
  protected ClassRecordEntity mData;

  /**
   * The order of these view parameters must match the casts the subclass makes from its bindings
   * array, or views will be assigned to the wrong fields.
   */
  protected HolderClassRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView classNote, HolderNestedBinding keySkills, TextView recordAction,
      LinearLayout recordClassContent, TextView recordTheDate, View viewClass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classNote = classNote;
    this.keySkills = keySkills;
    this.recordAction = recordAction;
    this.recordClassContent = recordClassContent;
    this.recordTheDate = recordTheDate;
    this.viewClass = viewClass;
  }

  public abstract void setData(@Nullable ClassRecordEntity Data);

  @Nullable
  public ClassRecordEntity getData() {
    return mData;
  }

  @NonNull
  public static HolderClassRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default-component overloads delegate to the overloads that take a component, so
    // inflation always goes through inflateInternal with this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderClassRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderClassRecordBinding>inflateInternal(inflater, R.layout.holder_class_record, root, attachToRoot, component);
  }

  @NonNull
  public static HolderClassRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderClassRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the root view.
    return ViewDataBinding.<HolderClassRecordBinding>inflateInternal(inflater, R.layout.holder_class_record, null, false, component);
  }

  public static HolderClassRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderClassRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must belong to holder_class_record for the cast to hold.
    return (HolderClassRecordBinding)bind(component, view, R.layout.holder_class_record);
  }
}
