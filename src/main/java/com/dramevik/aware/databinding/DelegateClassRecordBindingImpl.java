/*
 * Wires the class-record layout, which has no variables, to its included delegate_feeds binding.
 * Bookkeeping is forwarded to the nested result: invalidateAll invalidates it too,
 * hasPendingBindings reports its pending work, and setLifecycleOwner passes the owner down.
 * executeBindings clears the local flags and runs the nested pass. The one local field is the
 * nested binding, so a whole-object change it reports sets flag 0x1.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class DelegateClassRecordBindingImpl extends DelegateClassRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 5 slots in total; the include under root index 0 puts the delegate_feeds
        // binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"delegate_feeds"},
            new int[] {1},
            new int[] {R.layout.delegate_feeds});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 hold views that have ids but no expressions, cast in the constructor to
        // toolbarView, toolbar and publishLayout.
        sViewsWithIds.put(R.id.toolbar_view, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.publish_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DelegateClassRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DelegateClassRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the one observed field, local field 0, handled in
        // onFieldChange as the nested binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (me.add1.iris.databinding.DelegateFeedsBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This makes this binding the container of result, so a rebind the nested binding requests
        // is routed through this one.
        setContainedBinding(this.result);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-bit; the nested binding is invalidated separately on the next
                // line.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the nested layout counts as pending here even when this binding's own
        // flags are 0.
        if (result.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout uses the same lifecycle owner as this one.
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
    /**
     * Only fieldId 0, the whole-object change, sets the flag; any other property id of the nested
     * binding returns false.
     */
    private boolean onChangeResult(me.add1.iris.databinding.DelegateFeedsBinding ResultObj, int fieldId) {
        switch (fieldId) {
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
        // The flags are cleared without being read, because no view here holds an expression and
        // all the work is the nested pass.
        synchronized(this) {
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
