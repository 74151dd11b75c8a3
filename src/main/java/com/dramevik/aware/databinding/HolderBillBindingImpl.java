/*
 * Keeps a bill row's views in step with a BillEntity. setData stores the entity, sets a dirty bit
 * and requests a rebind. executeBindings later copies the product name and a formatted update time
 * into two text views. The bit set in mDirtyFlags is shared by these methods and is read and
 * cleared under the object's lock. The constructor maps the layout into a four-slot array, passes
 * the price view to the superclass, and forces a first full bind through invalidateAll.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.utilities.TimeFormatUtils;

public class HolderBillBindingImpl extends HolderBillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only price_view is looked up by its id, and it lands in slot 3. Slots 0 to 2 hold the
        // root and the two text views this class writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price_view, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public HolderBillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array, one slot for each index from 0 to 3 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HolderBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Setting the full-bind flag lets the first executeBindings fill both texts, even if
        // setData has never been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment: bit 0x2 alone already passes the 0x3 test in
                // executeBindings, so any earlier bit is covered.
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
            setData((com.dramevik.aware.network.model.BillEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dramevik.aware.network.model.BillEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data as changed. Repeated calls only OR the same bit before the
            // deferred rebind reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setData that arrives during a bind sets
            // a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dramevik.aware.network.model.BillEntity data = mData;
        java.lang.String dataProductName = null;
        java.lang.String stringUpdateTimeToDateMinute = null;
        java.util.Date dataUpdateTime = null;

        // Either bit qualifies: 0x1 from setData or 0x2 from invalidateAll. With null data both
        // strings stay null and the time is formatted from 0. For example, an updateTime of 90,500
        // ms becomes 90,500 / 1000 = 90 seconds, because integer division drops the remainder.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.productName
                    dataProductName = data.productName;
                    // read data.updateTime
                    dataUpdateTime = data.updateTime;
                }


                // read TimeFormatUtils.toDateMinute(data.updateTime.time / 1000)
                stringUpdateTimeToDateMinute = TimeFormatUtils.toDateMinute(((dataUpdateTime != null) ? dataUpdateTime.getTime() : 0) / 1000);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringUpdateTimeToDateMinute);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
