/*
 * Binds one class-table row layout to a GymClassTableEntity. setData stores the entity and marks
 * it dirty, and the data binding framework later calls executeBindings, which copies the entity's
 * time into one text view and a label derived from its user id into another. A long bit set
 * guarded by the instance lock records what changed: bit 1 means new data and bit 2 means a full
 * invalidation. Each rebind reads and clears that bit set in one locked step.
 */
package com.dramevik.aware.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dramevik.aware.network.model.GymClassTableEntity;

public class HolderCoachClassTableBindingImpl extends HolderCoachClassTableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    @SuppressLint("UseSparseArrays")
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so any check made before the constructor's invalidateAll still
     * sees pending work.
     */
    private long mDirtyFlags = -1L;

    public HolderCoachClassTableBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots are mapped. With both the include table and the id table null,
        // mapBindings finds the views only through their layout tags, which the private
        // constructor then clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HolderCoachClassTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        classLayout.setTag(null);
        className.setTag(null);
        classTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped. Bit 2 falls in the same mask
            // 3 that executeBindings tests, so the row still fully rebinds.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isSetVariable = true;
        // Only variable id 3 is accepted, the same id that setData announces. Any other id returns
        // false so the caller knows it was not handled.
        if (3 == variableId) {
            setData((GymClassTableEntity) variable);
        } else {
            isSetVariable = false;
        }
        return isSetVariable;
    }

    public void setData(@Nullable GymClassTableEntity data) {
        this.mData = data;
        // The entity is stored before the flag is set under the lock, so a rebind that sees bit 1
        // reads the new entity.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GymClassTableEntity data = mData;
        String dataTime = null;
        String bookedText = null;
        Long dataUserId = null;

        long dirtyFlagsData = dirtyFlags & 3L;
        if (dirtyFlagsData != 0) {
            if (data != null) {
                dataTime = data.time;
                dataUserId = data.userId;
            }
            // safeUnbox turns a null id into 0. A null entity, a null userId or an id of 0
            // therefore all give an empty label, while an id of 42 gives the fixed non-empty
            // label.
            boolean noUser = ViewDataBinding.safeUnbox(dataUserId) == 0;
            if (dirtyFlagsData != 0) {
                if (noUser) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            bookedText = noUser ? "" : "\u5df2\u7ea6";  // "已约"
        }

        // Both views are written even when data is null, which clears them to empty text.
        if ((dirtyFlags & 3L) != 0) {
            // The className view receives the derived label, while classTime receives the entity's
            // time string.
            TextViewBindingAdapter.setText(this.className, bookedText);
            TextViewBindingAdapter.setText(this.classTime, dataTime);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

}
