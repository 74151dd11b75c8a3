/*
 * Binds an OrderClassEntity to the order-class holder by writing three of its strings into three
 * TextViews through TextViewBindingAdapter.setText. setData and invalidateAll set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings takes and clears those
 * bits in one locked step, reads the entity's fields, and only then updates the views, so repeated
 * setData calls before a frame give a single update.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dramevik.aware.network.model.OrderClassEntity;

public class HolderOrderClassBindingImpl extends HolderOrderClassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HolderOrderClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HolderOrderClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: the root container is 0, orderTheDate is 1, orderCoach is 2 and orderTime is 3,
        // so the argument order here differs from the slot order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.orderClassContent.setTag(null);
        this.orderCoach.setTag(null);
        this.orderTheDate.setTag(null);
        this.orderTime.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2, so the first rebind fills the views even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setData((OrderClassEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable OrderClassEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderClassEntity data = mData;
        String dataClassDate = null;
        String dataTheDate = null;
        String dataClassCoach = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // A null entity leaves all three strings null, and the second block then passes
                // null to every TextView.
                if (data != null) {
                    // read data.classDate
                    dataClassDate = data.classDate;
                    // read data.theDate
                    dataTheDate = data.theDate;
                    // read data.classCoach
                    dataClassCoach = data.classCoach;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.orderCoach, dataClassCoach);
            TextViewBindingAdapter.setText(this.orderTheDate, dataTheDate);
            // orderTime is filled from classDate, while orderTheDate gets theDate.
            TextViewBindingAdapter.setText(this.orderTime, dataClassDate);
        }
    }
    /**
     * Begins with all bits set; the constructor's invalidateAll replaces this with 0x2 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
