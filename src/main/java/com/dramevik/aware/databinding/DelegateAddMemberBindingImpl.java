/*
 * Binds the add-member form so that its date label tracks the date string, leaving the other nine
 * mapped views for callers to drive directly. setDate stores the value, sets bit 0x1 and requests
 * a rebind. executeBindings snapshots and clears the flags and, when either of the two bits is
 * set, writes the date into dateView. Bit 0x2 stands for a full refresh made by invalidateAll.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dramevik.aware.R;

public class DelegateAddMemberBindingImpl extends DelegateAddMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // dateView has no entry here; it fills slot 1 through its binding tag, while slots 2 to 10
        // come from this id table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_name, 2);
        sViewsWithIds.put(R.id.input_phone, 3);
        sViewsWithIds.put(R.id.date_layout, 4);
        sViewsWithIds.put(R.id.coach_name, 5);
        sViewsWithIds.put(R.id.class_view, 6);
        sViewsWithIds.put(R.id.manger_view, 7);
        sViewsWithIds.put(R.id.coach_view, 8);
        sViewsWithIds.put(R.id.member_view, 9);
        sViewsWithIds.put(R.id.save_view, 10);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public DelegateAddMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DelegateAddMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[6]
            , (EditText) bindings[5]
            , (CheckBox) bindings[8]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[9]
            , (TextView) bindings[10]
            );
        this.dateView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set at construction, so the first pass writes mDate into the label, and mDate is
                // still null at that point.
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
        // Id 4 routes to setDate; any other id is reported as unhandled by returning false.
        if (4 == variableId) {
            setDate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDate(@Nullable String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 4 hear of the change before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together keeps a setDate that runs during this pass from being
            // dropped: it sets 0x1 again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String date = mDate;

        // Example: after setDate the flags are 0x1, and 0x1 & 0x3 is nonzero, so the label is
        // written; a null date is passed to setText as is.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dateView, date);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
