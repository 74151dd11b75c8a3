/*
 * Declares the abstract binding for the holder_expert layout, exposing its image, text, frame and
 * type views and a bindable ExpertEntity field. Concrete subclasses implement setData to store the
 * entity and schedule a rebind, and getData returns whatever was last stored. Static factories
 * inflate holder_expert or attach to an existing view of it. The overloads without a component
 * supply DataBindingUtil's default component.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.ExpertEntity;
import com.dramevik.aware.widget.AsyncCircleImageView;

public abstract class HolderExpertBinding extends ViewDataBinding {

    @NonNull
    public final AsyncCircleImageView asyncImage;
    @NonNull
    public final TextView locationView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView typeView;
    @Bindable
    protected ExpertEntity mData;

    /**
     * The views arrive already resolved from the inflated layout; this constructor only stores
     * them.
     */
    protected HolderExpertBinding(Object bindingComponent, View root, int localFieldCount,
                                  AsyncCircleImageView asyncImage, TextView locationView,
                                  TextView nameView, FrameLayout rootLayout, ImageView typeView) {
        super(bindingComponent, root, localFieldCount);
        this.asyncImage = asyncImage;
        this.locationView = locationView;
        this.nameView = nameView;
        this.rootLayout = rootLayout;
        this.typeView = typeView;
    }

    /**
     * Implementations must store the value into mData, which getData reads back.
     */
    public abstract void setData(@Nullable ExpertEntity data);

    @Nullable
    public ExpertEntity getData() {
        // Returns null until setData has been called with a value.
        return mData;
    }

    @NonNull
    public static HolderExpertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderExpertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the concrete binding the framework builds.
        return ViewDataBinding.inflateInternal(inflater, R.layout.holder_expert, root, attachToRoot, component);
    }

    @NonNull
    public static HolderExpertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderExpertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view is left detached and gets no container layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.holder_expert, null, false, component);
    }

    @NonNull
    public static HolderExpertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderExpertBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only on the root view of a holder_expert layout.
        return (HolderExpertBinding) ViewDataBinding.bind(component, view, R.layout.holder_expert);
    }

}
