/*
 * Combines a root LinearLayout and an included delegate_feeds binding into a binding that takes no
 * variables. The constructor maps two slots, links the included binding as its child, and
 * invalidates both. A rebind clears this binding's flags under the lock and then runs the child's
 * pending bindings. A change from the child sets flag 0x1 through onFieldChange and returns true.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class DelegateGymBindingImpl extends DelegateGymBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot count 2 covers the root at 0 and the include at 1. mapBindings is given the same
        // number.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // delegate_feeds is included under the root, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"delegate_feeds"},
            new int[] {1},
            new int[] {R.layout.delegate_feeds});
        // No view is looked up by id here.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public DelegateGymBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DelegateGymBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field slot 0 is used only for the included binding, and onFieldChange's switch
        // depends on that.
        super(bindingComponent, root, 1
            , (me.add1.iris.databinding.DelegateFeedsBinding) bindings[1]
            );
        // Making result a contained binding lets this binding drive its rebinds.
        setContainedBinding(this.result);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that mapping relied on; setRootTag stores this binding on the root view
        // instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass over every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout flag. Assigning it discards the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        // Propagates the invalidation so that the included views are rebound in the same pass.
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
        // Pending work in the child also makes this method return true.
        if (result.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            // No variable id is accepted; each one returns false.
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the child observes under the same lifecycle.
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
    private boolean onChangeResult(me.add1.iris.databinding.DelegateFeedsBinding Result, int fieldId) {
        // Field id 0 alone sets 0x1 and asks for a rebind by returning true.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Read-and-clear under one lock, so flags raised during the pass remain for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are cleared.
        executeBindingsOn(result);
    }
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): null
    flag mapping end*/
}
