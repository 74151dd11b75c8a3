/*
 * Declares the binding for the job skill holder layout, which exposes a single skill text view and
 * declares no bindable variable. Each inflate overload reaches ViewDataBinding.inflateInternal
 * with R.layout.holder_job_skill, and both bind overloads cast the base bind result for that
 * layout.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public abstract class HolderJobSkillBinding extends ViewDataBinding {
  @NonNull
  public final TextView skill;

  protected HolderJobSkillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView skill) {
    super(_bindingComponent, _root, _localFieldCount);
    // The skill view is the layout's root, as the subclass takes it from slot 0.
    this.skill = skill;
  }

  @NonNull
  public static HolderJobSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderJobSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form with an explicit component, where the three-argument overload ends up.
    return ViewDataBinding.<HolderJobSkillBinding>inflateInternal(inflater, R.layout.holder_job_skill, root, attachToRoot, component);
  }

  @NonNull
  public static HolderJobSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderJobSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the skill view comes back detached.
    return ViewDataBinding.<HolderJobSkillBinding>inflateInternal(inflater, R.layout.holder_job_skill, null, false, component);
  }

  public static HolderJobSkillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderJobSkillBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from holder_job_skill, because the base bind picks the
    // binding by that layout id.
    return (HolderJobSkillBinding)bind(component, view, R.layout.holder_job_skill);
  }
}
