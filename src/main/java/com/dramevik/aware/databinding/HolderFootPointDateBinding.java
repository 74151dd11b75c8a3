/*
 * Exposes the holder_foot_point_date binding as three public fields: the RelativeLayout root
 * footTitle and two text views, footMonth and footCount. Its static factories mirror the other
 * holder bindings. inflate overloads end in ViewDataBinding.inflateInternal with this layout id,
 * bind overloads end in the base bind, and DataBindingUtil.getDefaultComponent() is used when no
 * component is passed.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public abstract class HolderFootPointDateBinding extends ViewDataBinding {

    @NonNull
    public final TextView footCount;
    @NonNull
    public final TextView footMonth;
    @NonNull
    public final RelativeLayout footTitle;

    /**
     * Arguments arrive as footCount, footMonth, footTitle, and the subclass passes slots 2, 1, 0
     * in that order.
     */
    protected HolderFootPointDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView footCount, TextView footMonth, RelativeLayout footTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footCount = footCount;
        this.footMonth = footMonth;
        this.footTitle = footTitle;
    }

    @NonNull
    public static HolderFootPointDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderFootPointDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (HolderFootPointDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_foot_point_date, null, false, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static HolderFootPointDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object _bindingComponent) {
        // With attachToParent true the inflated root is added to parent immediately.
        return (HolderFootPointDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_foot_point_date, parent, attachToParent, _bindingComponent);
    }

    @NonNull
    public static HolderFootPointDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderFootPointDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderFootPointDateBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Wraps a view that is already inflated; the cast assumes it came from
        // holder_foot_point_date.
        return (HolderFootPointDateBinding)bind(_bindingComponent, view, R.layout.holder_foot_point_date);
    }
}
