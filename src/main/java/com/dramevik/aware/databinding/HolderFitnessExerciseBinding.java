/*
 * Exposes the holder_fitness_exercise binding as one public RecyclerView field plus static
 * factories. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id.
 * Both bind overloads end in the base bind call. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class HolderFitnessExerciseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The concrete subclass passes in the view it found for recycler_view. _localFieldCount is the
     * number of observable fields that subclass tracks.
     */
    protected HolderFitnessExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static HolderFitnessExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderFitnessExerciseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (HolderFitnessExerciseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_fitness_exercise, null, false, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static HolderFitnessExerciseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object _bindingComponent) {
        // With attachToParent true the inflated root is added to parent immediately; a null parent
        // cannot be attached to.
        return (HolderFitnessExerciseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_fitness_exercise, parent, attachToParent, _bindingComponent);
    }

    @NonNull
    public static HolderFitnessExerciseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderFitnessExerciseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderFitnessExerciseBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Wraps a view that is already inflated; the cast assumes the view came from
        // holder_fitness_exercise.
        return (HolderFitnessExerciseBinding)bind(_bindingComponent, view, R.layout.holder_fitness_exercise);
    }
}
