/*
 * Concrete delegate_profile binding whose own views take no bound values; its work is keeping the
 * included feeds binding in step. The constructor maps four slots, registers result as a child
 * binding and invalidates both. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * forward to result, and executeBindings clears this binding's flags and then runs result's
 * bindings. setHandler only stores the listener: it sets no bit and requests no rebind.
 */
package com.dramevik.aware.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DelegateProfileBindingImpl extends DelegateProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots in all; setIncludes(0, ...) says the view in slot 0 holds the
        // include tagged delegate_feeds, whose binding goes in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"delegate_feeds"},
            new int[] {1},
            new int[] {com.dramevik.aware.R.layout.delegate_feeds});
        // These ids fill slots 2 and 3 for views that carry no binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dramevik.aware.R.id.send_layout, 2);
        sViewsWithIds.put(com.dramevik.aware.R.id.status_view, 3);
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * The constructor
     *
     * @param bindingComponent the binding component for data binding
     * @param root the root view
     */
    public DelegateProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DelegateProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for result, which is the id onFieldChange
        // switches on.
        super(bindingComponent, root, 1 
            , (me.add1.iris.databinding.DelegateFeedsBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // initial binding
        setContainedBinding(this.result);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is the invalidate-all bit 0x4; executeBindings clears it without testing any
                // bit.
                mDirtyFlags = 4;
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
        // A pending change in result makes this binding pending even when its own flags are zero.
        if (result.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is taken; other ids return false.
        if (6 == variableId) {
            setHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable android.view.View.OnClickListener Handler) {
        this.mHandler = Handler;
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
            // Field 0 of result sets bit 0x1 and returns true, which asks for a rebind; other
            // field ids return false.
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
            // Flags are zeroed unread because no view here takes a value; executeBindingsOn then
            // runs result's bindings as part of this pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(result);
    }
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
