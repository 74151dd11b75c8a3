/*
 * Concrete ranking binding with no bound variables; its work is keeping the included feeds binding
 * in step. The constructor maps six slots, registers result as a child binding and invalidates
 * both. invalidateAll, hasPendingBindings and setLifecycleOwner forward to result, and
 * executeBindings clears this binding's flags before running result's bindings through
 * executeBindingsOn.
 */
package com.dramevik.aware.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DelegateRankingBindingImpl extends DelegateRankingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots in all; setIncludes(0, ...) says the view in slot 0 holds the
        // include tagged delegate_feeds, which is bound into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"delegate_feeds"},
            new int[] {1},
            new int[] {com.dramevik.aware.R.layout.delegate_feeds});
        // Views found by id fill slots 2 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dramevik.aware.R.id.info, 2);
        sViewsWithIds.put(com.dramevik.aware.R.id.rewrd_view, 3);
        sViewsWithIds.put(com.dramevik.aware.R.id.pubish_view, 4);
        sViewsWithIds.put(com.dramevik.aware.R.id.view_line, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * The constructor
     *
     * @param bindingComponent the binding component for data binding
     * @param root the root view
     */
    public DelegateRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DelegateRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for result, which is the id onFieldChange
        // switches on.
        super(bindingComponent, root, 1 
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (me.add1.iris.databinding.DelegateFeedsBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // initial binding
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of result, so a rebind that result requests is routed
        // through this binding.
        setContainedBinding(this.result);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2 is bit 0x2, the invalidate-all bit here; with only two flags in this binding
                // it is 2, not the 4 the profile binding uses.
                mDirtyFlags = 2;
        }
        // Invalidating result too makes the included layout rebind in full.
        result.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in result makes this binding pending even when its own flags are zero.
        if (result.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData with the same owner.
        result.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResult((me.add1.iris.databinding.DelegateFeedsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResult(me.add1.iris.databinding.DelegateFeedsBinding ResultBinding, int fieldId) {
        switch (fieldId) {
            // Field 0 sets bit 0x1 and returns true, which asks for a rebind; other ids return
            // false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are zeroed unread because no view here takes a value.
            mDirtyFlags = 0;
        }
        executeBindingsOn(result);
    }
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): null
    flag mapping end*/
}
