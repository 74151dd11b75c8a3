/*
 * Abstract binding for the delegate_edit_member layout. It exposes eleven view references: name,
 * phone, class and coach-name inputs, three role checkboxes, a date row with its text, and delete
 * and save actions. It has one bindable variable, a GymMemberEntity named `data`, whose setter the
 * subclass implements. The inflate and bind factories without a component argument use
 * DataBindingUtil's default component, then go through inflateInternal or bind with this layout id
 * to obtain the concrete binding.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.GymMemberEntity;

public abstract class DelegateEditMemberBinding extends ViewDataBinding {
  @NonNull
  public final EditText classView;

  @NonNull
  public final EditText coachName;

  @NonNull
  public final CheckBox coachView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final CheckBox mangerView;

  @NonNull
  public final CheckBox memberView;

  @NonNull
  public final TextView saveView;

  /**
   * Bindable member record. It is null until setData is called, and getData returns the last value
   * set.
   */
  @Bindable
  protected GymMemberEntity mData;

  /**
   * The eleven view references are stored in final fields in the order given, and _localFieldCount
   * tells ViewDataBinding how many observed fields the subclass tracks.
   */
  protected DelegateEditMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText classView, EditText coachName, CheckBox coachView, LinearLayout dateLayout,
      TextView dateView, TextView deleteView, EditText inputName, EditText inputPhone,
      CheckBox mangerView, CheckBox memberView, TextView saveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classView = classView;
    this.coachName = coachName;
    this.coachView = coachView;
    this.dateLayout = dateLayout;
    this.dateView = dateView;
    this.deleteView = deleteView;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.mangerView = mangerView;
    this.memberView = memberView;
    this.saveView = saveView;
  }

  /**
   * Implemented by the concrete binding, which decides which views the record updates and when.
   */
  public abstract void setData(@Nullable GymMemberEntity data);

  @Nullable
  public GymMemberEntity getData() {
    return mData;
  }

  /**
   * attachToRoot has LayoutInflater's usual meaning: when true, the new view is added to root;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static DelegateEditMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateEditMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateEditMemberBinding>inflateInternal(inflater, R.layout.delegate_edit_member, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout params are decided only when it is added to
   * a container.
   */
  @NonNull
  public static DelegateEditMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateEditMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DelegateEditMemberBinding>inflateInternal(inflater, R.layout.delegate_edit_member, null, false, component);
  }

  /**
   * Binds to an existing view. The cast to this type assumes the view was inflated from
   * delegate_edit_member.
   */
  @NonNull
  public static DelegateEditMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateEditMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (DelegateEditMemberBinding)bind(component, view, R.layout.delegate_edit_member);
  }
}
