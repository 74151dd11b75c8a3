/*
 * Binds one GymClassTableEntity to a row layout: its classname goes into className and its time
 * into classTime, while classLayout is held only as the root container. Callers set the entity
 * through setData or through setVariable with id 3. Each set raises a dirty bit and requests a
 * rebind, and executeBindings later reads and clears the bits under the object lock and writes the
 * text. The constructor's invalidateAll sets the full-refresh bit, so the first pass writes both
 * views even when no data has been set.
 */
package com.dramevik.aware.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HolderGymClassTableBindingImpl extends HolderGymClassTableBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public HolderGymClassTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects 3 tagged views into an array indexed by binding
        // slot; this layout has no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HolderGymClassTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the lookup tags returns these views to plain views; setRootTag then links root
        // back to this binding.
        this.classLayout.setTag(null);
        this.className.setTag(null);
        this.classTime.setTag(null);
        setRootTag(root);
        // Guarantees that one executeBindings pass runs before any data arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it falls inside the 0x3 mask used in
                // executeBindings, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id for data; any other id returns false so the caller knows this binding has no
        // such variable.
        if (3 == variableId) {
            setData((com.dramevik.aware.network.model.GymClassTableEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dramevik.aware.network.model.GymClassTableEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and zero the flags, so no
            // bit is lost between them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field-change notifications never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then zero: a setter that runs during the rest of this pass sets a fresh bit
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidDatacla = null;
        com.dramevik.aware.network.model.GymClassTableEntity data = mData;
        String androidDatatimeData = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data both strings stay null, so both TextViews are cleared.
                if (data != null) {
                    // read data.time
                    androidDatatimeData = data.time;
                    // read data.classname
                    androidDatacla = data.classname;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.className, androidDatacla);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classTime, androidDatatimeData);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
