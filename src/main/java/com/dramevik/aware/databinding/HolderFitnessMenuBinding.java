/*
 * Exposes the holder_fitness_menu binding as two public view fields, a RecyclerView and view1,
 * plus static factories. All inflate overloads end in ViewDataBinding.inflateInternal with that
 * layout id, and the bind overloads end in the base bind. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;

public abstract class HolderFitnessMenuBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View view1;

    /**
     * The concrete subclass supplies the views it found by id, in the order recyclerView then
     * view1.
     */
    protected HolderFitnessMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.view1 = view1;
    }

    @NonNull
    public static HolderFitnessMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderFitnessMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (HolderFitnessMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_fitness_menu, null, false, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static HolderFitnessMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object _bindingComponent) {
        // With attachToParent true the inflated root is added to parent at once.
        return (HolderFitnessMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_fitness_menu, parent, attachToParent, _bindingComponent);
    }

    @NonNull
    public static HolderFitnessMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderFitnessMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderFitnessMenuBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Wraps a view that is already inflated; the cast assumes it came from
        // holder_fitness_menu.
        return (HolderFitnessMenuBinding)bind(_bindingComponent, view, R.layout.holder_fitness_menu);
    }
}
