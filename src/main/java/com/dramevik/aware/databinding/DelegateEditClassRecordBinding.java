/*
 * Abstract binding for the delegate_edit_class_record layout. It exposes six view references: a
 * note field, a publish container, two RecyclerViews, a toolbar and the view around the toolbar.
 * It has no bindable variables. Callers reach the views through these public fields after getting
 * an instance from inflate or bind, and the overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;

public abstract class DelegateEditClassRecordBinding extends ViewDataBinding {
  @NonNull
  public final EditText classNote;

  @NonNull
  public final LinearLayout publishLayout;

  @NonNull
  public final RecyclerView recyclerPlace;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarView;

  /**
   * Each view argument is stored in a final field, so the references cannot change for the
   * lifetime of the binding.
   */
  protected DelegateEditClassRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText classNote, LinearLayout publishLayout,
      RecyclerView recyclerPlace, RecyclerView recyclerView, Toolbar toolbar, View toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classNote = classNote;
    this.publishLayout = publishLayout;
    this.recyclerPlace = recyclerPlace;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarView = toolbarView;
  }

  /**
   * attachToRoot has LayoutInflater's usual meaning: when true, the new view is added to root;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static DelegateEditClassRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateEditClassRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateEditClassRecordBinding>inflateInternal(inflater, R.layout.delegate_edit_class_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout params are decided only when it is added to
   * a container.
   */
  @NonNull
  public static DelegateEditClassRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateEditClassRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DelegateEditClassRecordBinding>inflateInternal(inflater, R.layout.delegate_edit_class_record, null, false, component);
  }

  /**
   * Binds to an existing view. The cast to this type assumes the view was inflated from
   * delegate_edit_class_record.
   */
  @NonNull
  public static DelegateEditClassRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateEditClassRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DelegateEditClassRecordBinding)bind(component, view, R.layout.delegate_edit_class_record);
  }
}
