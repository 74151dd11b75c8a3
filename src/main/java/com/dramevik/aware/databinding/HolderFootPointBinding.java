/*
 * Exposes the holder_foot_point binding as four public view fields, a bindable FootPointEntity
 * slot and static factories for that layout. Callers hand an entity to setData. The concrete
 * subclass stores it in mData and schedules a rebind, and getData returns whatever was last
 * stored, or null before any call. All inflate overloads end in ViewDataBinding.inflateInternal
 * and the bind overloads in the base bind. DataBindingUtil.getDefaultComponent() fills in when no
 * component is given.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.FootPointEntity;

public abstract class HolderFootPointBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout footContent;
    @NonNull
    public final TextView footDate;
    @NonNull
    public final TextView footTime;
    @NonNull
    public final View titleView;

    @Bindable
    protected FootPointEntity mData;

    /**
     * The view arguments arrive in the order footContent, footDate, footTime, titleView, which the
     * subclass must match.
     */
    protected HolderFootPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout footContent, TextView footDate, TextView footTime, View titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footContent = footContent;
        this.footDate = footDate;
        this.footTime = footTime;
        this.titleView = titleView;
    }

    /**
     * Left abstract so the concrete binding can both store the entity and mark its own dirty bits
     * in one call.
     */
    public abstract void setData(@Nullable FootPointEntity data);

    @Nullable
    public FootPointEntity getData() {
        return mData;
    }

    @NonNull
    public static HolderFootPointBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderFootPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (HolderFootPointBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_foot_point, null, false, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static HolderFootPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object _bindingComponent) {
        // With attachToParent true the root is added to parent immediately.
        return (HolderFootPointBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_foot_point, parent, attachToParent, _bindingComponent);
    }

    @NonNull
    public static HolderFootPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderFootPointBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderFootPointBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Wraps a view that is already inflated; the cast assumes it came from holder_foot_point.
        return (HolderFootPointBinding)bind(_bindingComponent, view, R.layout.holder_foot_point);
    }
}
