/*
 * Binds a layout whose LinearLayout root holds one included delegate_feeds layout, exposed as
 * `result`, plus three views that are reached only by id. The class binds no variables of its own.
 * Its work is to track changes in the included binding and pass rebinds on to it. invalidateAll
 * marks this binding dirty and also invalidates `result`. A change that `result` reports arrives
 * through onFieldChange and sets a dirty bit. executeBindings then clears the flags and runs the
 * included binding's pending work.
 */
package com.dramevik.aware.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.add1.iris.databinding.DelegateFeedsBinding;

public class DelegateCoachClassTableBindingImpl extends DelegateCoachClassTableBinding {

    // Included layouts
    private static final int LAYOUT_DELEGATEFEEDS = 1;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 5 matches the five binding slots that mapBindings fills. setIncludes(0,
        // ...) attaches the include under the root view, and the constructor reads the resulting
        // child binding from slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"delegate_feeds"},
                new int[] {LAYOUT_DELEGATEFEEDS},
                new int[] {com.dramevik.aware.R.layout.delegate_feeds});
        // Views that have an id but no binding expression go into slots 2 to 4 of the bindings
        // array, where the private constructor casts them to their types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dramevik.aware.R.id.toolbar_view, 2);
        sViewsWithIds.put(com.dramevik.aware.R.id.toolbar, 3);
        sViewsWithIds.put(com.dramevik.aware.R.id.class_view, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DelegateCoachClassTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 5-element array: the root in slot
        // 0, the included binding in slot 1 and the id-only views in slots 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DelegateCoachClassTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, local id 0, which
        // setContainedBinding fills with `result` so that its changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (DelegateFeedsBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.view.View) bindings[2]
            );
        // All bits are set before invalidateAll narrows the flags to 0x2, so the flags are never
        // zero before the first binding pass.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as observed field 0. Without this call, a change inside
        // `result` would never set this binding's dirty flags.
        setContainedBinding(this.result);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full rebind of this layout also rebinds the included
        // layout instead of only clearing this binding's flag.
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
        // Pending work in the included binding counts as pending for this one, so a caller that
        // waits on this binding also waits for the child.
        if (result.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored, and the method reports true for every
        // variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included binding, so that both observe live data with the
        // same lifecycle.
        result.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDelegateFeeds((DelegateFeedsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDelegateFeeds(DelegateFeedsBinding DelegateFeeds, int fieldId) {
        // fieldId 0 is the all-properties id, so only a whole-object change on the included
        // binding sets bit 0x1 and returns true to schedule a rebind. Any other property id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags need resetting here. executeBindingsOn then lets the included binding
            // apply whatever it has pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(result);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): null
    flag mapping end*/
}
