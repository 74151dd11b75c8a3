/*
 * Shows one FootPointEntity in holder_foot_point. footDate gets the entity's date text as is, and
 * footTime gets startTime parsed as a long and formatted by TimeFormatUtils.toDateTime. setData
 * (or setVariable with id 3) and invalidateAll set bits in mDirtyFlags under synchronized(this)
 * and request a rebind. executeBindings takes and clears the bits, and it writes both text views
 * when 0x1 or 0x2 is present. footContent and titleView are only located here, never written.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class HolderFootPointBindingImpl extends HolderFootPointBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Found by id into slots 3 and 4. Slot 0 is the root, and slots 1 and 2 are the two bound
        // text views.
        sViewsWithIds.put(R.id.foot_content, 3);
        sViewsWithIds.put(R.id.title_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts at -1, so the binding is pending until the constructor's invalidateAll narrows it to
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public HolderFootPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HolderFootPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 3, 1, 2 and 4 in the base constructor's order: footContent, footDate,
        // footTime, titleView.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Clears the lookup tags on the bound views once mapBindings has used them.
        this.footDate.setTag(null);
        this.footTime.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full refresh and replaces any pending bits.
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
        // Id 3 is the entity variable; a value of another type throws ClassCastException, and
        // other ids return false.
        if (3 == variableId) {
            setData((com.dramevik.aware.network.model.FootPointEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dramevik.aware.network.model.FootPointEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2, so an earlier full refresh still happens.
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
            // Snapshot and reset under the lock, so a setData during this pass sets new bits and
            // causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dramevik.aware.network.model.FootPointEntity data = mData;

        java.lang.String dataTime = null;
        java.lang.String dataDate = null;
        java.lang.String dataTimeLongParseLongDataTime = null;

        // startTime must be base-10 long text such as "123". Long.parseLong throws
        // NumberFormatException on null, empty or non-numeric text, and footTime is then left empty.
        if ((dirtyFlags & 0x3L) != 0) {


                // With null data, dataDate stays null and footDate's text is cleared.
                if (data != null) {
                    // read data.startTime
                    dataTime = data.startTime;
                    // read data.date
                    dataDate = data.date;
                }


                // read TimeFormatUtils.toDateTime(Long.parseLong(data.startTime))
                try {
                    // Only a successful parse reaches toDateTime; "-5", for example, parses to -5
                    // and is still formatted.
                    dataTimeLongParseLongDataTime = com.dramevik.aware.utilities.TimeFormatUtils.toDateTime(java.lang.Long.parseLong(dataTime));
                } catch (java.lang.NumberFormatException e) {
                    dataTimeLongParseLongDataTime = null;
                }
        }

        // Same 0x3 mask, so both views are written exactly in the passes that recomputed their
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footDate, dataDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footTime, dataTimeLongParseLongDataTime);
        }
    }
}
