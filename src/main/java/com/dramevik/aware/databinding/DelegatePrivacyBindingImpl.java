/*
 * Attaches one click listener to five views of the privacy delegate layout. The constructor takes
 * the views from the array mapBindings builds and calls invalidateAll. setHandle stores the
 * listener, sets a dirty bit and requests a rebind. executeBindings later takes and zeroes the
 * bits and, if any are set, gives all five views the current listener. mDirtyFlags is the state
 * these steps share, and every method reads and writes it inside synchronized(this).
 */
package com.dramevik.aware.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DelegatePrivacyBindingImpl extends DelegatePrivacyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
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
    public DelegatePrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array; with no includes and no id table, each slot is a
        // view found by its binding tag, and slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DelegatePrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,0 
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // initial binding
        this.blackLayout.setTag(null);
        this.cameraView.setTag(null);
        this.locationView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.photoView.setTag(null);
        this.recommendView.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first executeBindings run even if setHandle is never called, and in
        // that case null is passed to each view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, and 2 alone still passes the 0x3
                // test in executeBindings.
                mDirtyFlags = 2;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is taken; any other id returns false and changes nothing.
        if (5 == variableId) {
            setHandle((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandle(@Nullable android.view.View.OnClickListener Handle) {
        this.mHandle = Handle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing in the same locked block as the copy means a setHandle that lands during
            // binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handle = mHandle;
        // Mask 0x3 covers 0x1 (handle changed) and 0x2 (invalidate all); after only setHandle, 1 &
        // 3 = 1, so the listeners are set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.blackLayout.setOnClickListener(handle);
            this.cameraView.setOnClickListener(handle);
            this.locationView.setOnClickListener(handle);
            this.photoView.setOnClickListener(handle);
            this.recommendView.setOnClickListener(handle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handle
        flag 1 (0x2L): null
    flag mapping end*/
}
