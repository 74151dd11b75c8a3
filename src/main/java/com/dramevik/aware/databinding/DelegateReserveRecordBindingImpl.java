/*
 * Concrete binding for the reserve-record layout. It locates six views by ID and one included
 * feeds layout in an eight-slot array, passes them to the superclass and schedules a first rebind.
 * There are no variables; the only observed local field is result, whose change sets bit 0x1,
 * while invalidateAll uses bit 0x2. executeBindings clears the bits and forwards execution to
 * result, so each rebind only keeps the included layout current.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dramevik.aware.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public class DelegateReserveRecordBindingImpl extends DelegateReserveRecordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root at slot 0 includes delegate_feeds into slot 1, which becomes result.
        sIncludes.setIncludes(0, 
            new String[] {"delegate_feeds"},
            new int[] {1},
            new int[] {R.layout.delegate_feeds});
        // Views found by ID fill slots 2 to 7 in the order do_layout, do_text, do_view,
        // finish_layout, finish_text, finish_view, matching the cast indices in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.do_layout, 2);
        sViewsWithIds.put(R.id.do_text, 3);
        sViewsWithIds.put(R.id.do_view, 4);
        sViewsWithIds.put(R.id.finish_layout, 5);
        sViewsWithIds.put(R.id.finish_text, 6);
        sViewsWithIds.put(R.id.finish_view, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DelegateReserveRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers the root, the include and the six views found by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DelegateReserveRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves local field 0 for result.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (me.add1.iris.databinding.DelegateFeedsBinding) bindings[1]
            );
        // The root LinearLayout is kept privately, and its tag is cleared before setRootTag stores
        // this binding on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of result, so rebind requests from the feeds binding
        // route through it.
        setContainedBinding(result);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the refresh bit; result is invalidated separately right after.
                mDirtyFlags = 0x2L;
        }
        result.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while bit 0x1 or 0x2 is set, or while result itself has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (result.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id and value is ignored and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        result.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeResult((me.add1.iris.databinding.DelegateFeedsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResult(me.add1.iris.databinding.DelegateFeedsBinding Result, int fieldId) {
        // fieldId 0 on result sets 0x1: flags 0x0 become 0x1, and hasPendingBindings returns true
        // until executeBindings clears them.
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
            // Nothing reads the bits here, so they are only cleared before result executes.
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
