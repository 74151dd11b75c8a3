/*
 * Declares the abstract binding for the holder_edit_skills layout, which wraps an included
 * nested-holder layout inside a LinearLayout and exposes both as public fields. Static factories
 * inflate holder_edit_skills or bind an existing view of it. The overloads without a component
 * argument supply DataBindingUtil's default component and forward to the deprecated variants.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

import me.add1.iris.databinding.HolderNestedBinding;

public abstract class HolderEditSkillsBinding extends ViewDataBinding {

    /**
     * Binding of the included layout, through which callers reach that layout's views and
     * variables.
     */
    public final HolderNestedBinding keySkills;
    public final LinearLayout skillLine;

    /**
     * Subclasses pass how many observable fields they track; the concrete subclass passes 1, for
     * the included binding.
     */
    protected HolderEditSkillsBinding(Object bindingComponent, View root, int localFieldCount, HolderNestedBinding keySkills, LinearLayout skillLine) {
        super(bindingComponent, root, localFieldCount);
        this.keySkills = keySkills;
        this.skillLine = skillLine;
    }

    @NonNull
    public static HolderEditSkillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderEditSkillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which concrete binding the framework builds for the inflated view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.holder_edit_skills, root, attachToRoot, component);
    }

    @NonNull
    public static HolderEditSkillsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderEditSkillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view receives no container layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.holder_edit_skills, null, false, component);
    }

    @NonNull
    public static HolderEditSkillsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderEditSkillsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a holder_edit_skills layout for the cast to hold.
        return (HolderEditSkillsBinding) ViewDataBinding.bind(component, view, R.layout.holder_edit_skills);
    }

}
