/*
 * Exposes the add-member form's views (name, phone, coach and class inputs, a date row with its
 * label, three check boxes and a save label) with a bindable date string. It also supplies static
 * factories for the delegate_add_member layout. Overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * inflateInternal or bind with the fixed layout id.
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

public abstract class DelegateAddMemberBinding extends ViewDataBinding {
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
   * DelegateAddMemberBindingImpl copies this into dateView's text whenever it changes or the
   * binding is fully refreshed.
   */
  @Bindable
  protected String mDate;

  /**
   * Arguments are stored in the order given; the implementation passes its mapped slots in this
   * alphabetical parameter order, not in slot order.
   */
  protected DelegateAddMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText classView, EditText coachName, CheckBox coachView, LinearLayout dateLayout,
      TextView dateView, EditText inputName, EditText inputPhone, CheckBox mangerView,
      CheckBox memberView, TextView saveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classView = classView;
    this.coachName = coachName;
    this.coachView = coachView;
    this.dateLayout = dateLayout;
    this.dateView = dateView;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.mangerView = mangerView;
    this.memberView = memberView;
    this.saveView = saveView;
  }

  /**
   * The implementation stores the value, sets a dirty bit, notifies property id 4 and requests a
   * rebind.
   */
  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  @NonNull
  public static DelegateAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the delegate_add_member tree and returns its binding; a null root
    // with attachToRoot false gives a detached tree.
    return ViewDataBinding.<DelegateAddMemberBinding>inflateInternal(inflater, R.layout.delegate_add_member, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root and false, so the returned root view has no parent.
    return ViewDataBinding.<DelegateAddMemberBinding>inflateInternal(inflater, R.layout.delegate_add_member, null, false, component);
  }

  public static DelegateAddMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateAddMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds existing views; the cast expects view to come from delegate_add_member.
    return (DelegateAddMemberBinding)bind(component, view, R.layout.delegate_add_member);
  }
}
