/*
 * Declares the abstract binding for the holder_dynamic layout, exposing its single AsyncImageView.
 * It offers static factories that either inflate that layout or attach to an already inflated
 * view. Each factory without a component argument fills in DataBindingUtil's default component and
 * delegates to its deprecated twin, which passes the layout id to the ViewDataBinding helpers that
 * build the concrete binding.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.widget.AsyncImageView;

public abstract class HolderDynamicBinding extends ViewDataBinding {

    public final AsyncImageView asyncView;

    /**
     * Called by subclasses; localFieldCount is the number of observable fields the subclass
     * tracks.
     */
    protected HolderDynamicBinding(Object bindingComponent, View root, int localFieldCount, AsyncImageView asyncView) {
        super(bindingComponent, root, localFieldCount);
        this.asyncView = asyncView;
    }

    @NonNull
    public static HolderDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters, and the returned
        // binding's root view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.holder_dynamic, root, attachToRoot, component);
    }

    @NonNull
    public static HolderDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent, so the inflated root gets no layout parameters from a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.holder_dynamic, null, false, component);
    }

    @NonNull
    public static HolderDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderDynamicBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from holder_dynamic.
        return (HolderDynamicBinding) ViewDataBinding.bind(component, view, R.layout.holder_dynamic);
    }

}
