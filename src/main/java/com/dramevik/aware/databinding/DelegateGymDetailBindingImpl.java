/*
 * Binds a GymEntity and one click listener to the delegate_gym_detail views. setData and setHandle
 * store their value, raise flag 0x1 or 0x2 under the lock, notify property observers and request a
 * rebind. executeBindings later copies and clears the flags and refreshes only the groups whose
 * flag, or the full-rebind flag 0x4, is set. The constructor maps eight slots and calls
 * invalidateAll, so the first pass fills every view.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class DelegateGymDetailBindingImpl extends DelegateGymDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included; the text and image views are found by tags, and only the toolbar by
        // id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar view goes into slot 7, the last of the eight slots counted for mapBindings.
        sViewsWithIds.put(R.id.toolbar_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public DelegateGymDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DelegateGymDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the argument order: address 4, back 1, chat 6, more 3, name
        // 2, phone 5 and toolbar 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Clears the mapping tags on the bound views; the toolbar slot is left alone because it
        // was found by id.
        this.addressView.setTag(null);
        this.backView.setTag(null);
        this.chatView.setTag(null);
        this.moreView.setTag(null);
        this.nameView.setTag(null);
        this.phoneView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass over every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 covers both update groups, and assigning it replaces the all-ones start
                // value.
                mDirtyFlags = 0x4L;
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
        // Ids 3 and 5 route to setData and setHandle, the same ids those setters pass to
        // notifyPropertyChanged. A value of the wrong type fails the cast with ClassCastException.
        if (3 == variableId) {
            setData((com.dramevik.aware.network.model.GymEntity) variable);
        }
        else if (5 == variableId) {
            setHandle((android.view.View.OnClickListener) variable);
        }
        else {
            // Unknown ids return false and leave the state unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dramevik.aware.network.model.GymEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 0x1 limits the next pass to the three text views.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 3 hear about the change at once, before the views update.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setHandle(@Nullable android.view.View.OnClickListener Handle) {
        this.mHandle = Handle;
        synchronized(this) {
            // Flag 0x2 limits the next pass to the three click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed as a field, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once after the flags are cleared, so one pass uses a consistent
        // pair.
        com.dramevik.aware.network.model.GymEntity data = mData;
        android.view.View.OnClickListener handle = mHandle;

        // 0x5 is data (0x1) or full (0x4). For example, after only setData the flags are 0x1: 0x1
        // & 0x5 = 0x1, so the text is updated, while 0x1 & 0x6 = 0, so the listeners are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null data writes null to all three text views, which clears them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, data != null ? data.name : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, data != null ? data.address : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, data != null ? data.phone : null);
        }

        // 0x6 is handle (0x2) or full (0x4). After only setHandle, 0x2 & 0x5 = 0, so the text
        // stays as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            // All three targets get the same listener, and a null handle is passed through as is.
            this.backView.setOnClickListener(handle);
            this.moreView.setOnClickListener(handle);
            this.chatView.setOnClickListener(handle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): handle
        flag 2 (0x4L): null
    flag mapping end*/
}
