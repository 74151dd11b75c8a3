/*
 * Binds holder_foot_point_date, a layout with no variables. The root RelativeLayout is slot 0,
 * footMonth slot 1 and footCount slot 2, and no text is ever written here. mDirtyFlags, shared by
 * invalidateAll, hasPendingBindings and executeBindings under synchronized(this), only tracks
 * whether a pass is pending.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class HolderFootPointDateBindingImpl extends HolderFootPointDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Both text views have ids but no expressions, so they are found by id into slots 1 and 2.
        sViewsWithIds.put(R.id.foot_month, 1);
        sViewsWithIds.put(R.id.foot_count, 2);
    }

    /**
     * Starts at -1, so the binding reads as pending until the first pass zeroes it.
     */
    private long mDirtyFlags = -1L;

    public HolderFootPointDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HolderFootPointDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The root is itself a bound view here, so its tag is cleared and no separate root field
        // is kept.
        this.footTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists; every id is reported as accepted and the argument is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only zeroes the flags, so footMonth and footCount keep whatever text they already
        // have.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
