/*
 * Binds the photo-preview layout: a root FrameLayout that holds an included feeds layout, a
 * toolbar area and a count text view, and it has no variables of its own. The constructor maps the
 * inflated view tree into a five-slot array, passes the typed views to the base constructor,
 * registers the included binding and leaves a first rebind pending. One dirty-flag word tracks the
 * work. Bit 0x1 is set when the included binding reports a change, and 0x2 is set by
 * invalidateAll. executeBindings clears the word and then runs the included binding, so a rebind
 * here only refreshes that child.
 */
package com.dramevik.aware.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DelegatePhotoPreviewBindingImpl extends DelegatePhotoPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains one include, delegate_feeds, and its binding is stored at
        // slot 1 of the five-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"delegate_feeds"},
            new int[] {1},
            new int[] {com.dramevik.aware.R.layout.delegate_feeds});
        // Views found by ID rather than by binding tag fill slots 2 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dramevik.aware.R.id.toolbar_view, 2);
        sViewsWithIds.put(com.dramevik.aware.R.id.toolbar, 3);
        sViewsWithIds.put(com.dramevik.aware.R.id.count_view, 4);
    }
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public DelegatePhotoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and places each view or included binding at the
        // slot given by the two tables, so the length 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DelegatePhotoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the included feeds binding,
        // which matches case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (me.add1.iris.databinding.DelegateFeedsBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root; setRootTag then lets the
        // binding be looked up from its root view.
        this.frameLayout.setTag(null);
        // Registers the included binding, so its change notifications arrive in onFieldChange as
        // local field 0.
        setContainedBinding(this.result);
        setRootTag(root);
        // Replaces the all-ones initial flag word and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits set earlier collapse into the single
                // full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too makes a full rebind here redo the feeds layout's own
        // bindings.
        result.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included one counts as pending.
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
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        result.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDelegateFeeds((me.add1.iris.databinding.DelegateFeedsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDelegateFeeds(me.add1.iris.databinding.DelegateFeedsBinding DelegateFeeds, int fieldId) {
        // Only field ID 0 from the feeds binding marks this binding dirty; other IDs return false
        // and are ignored.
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
            // The flags are cleared without being read because no view in this layout depends on
            // them; the only work is running the included binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(result);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
