/*
 * Maps the nine views of the add-gym layout into the binding but binds no data to them. setDate
 * only stores the string, and executeBindings just clears the dirty flags. Callers therefore fill
 * and read the form through the public view fields.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.widget.AsyncImageView;

public class DelegateAddGymBindingImpl extends DelegateAddGymBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every child view is found by id and slot 0 is left for the root, so the nine-slot array
        // given to mapBindings covers indices 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_city, 1);
        sViewsWithIds.put(R.id.area_name, 2);
        sViewsWithIds.put(R.id.feature_name, 3);
        sViewsWithIds.put(R.id.gym_name, 4);
        sViewsWithIds.put(R.id.input_phone, 5);
        sViewsWithIds.put(R.id.image_layout, 6);
        sViewsWithIds.put(R.id.async_image, 7);
        sViewsWithIds.put(R.id.save_view, 8);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public DelegateAddGymBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DelegateAddGymBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the base constructor's parameter order, not slot order: slot 2
        // becomes areaName, 7 asyncImage, 1 inputCity and so on.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (AsyncImageView) bindings[7]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[6]
            , (EditText) bindings[1]
            , (EditText) bindings[5]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nothing reads this bit except hasPendingBindings, which reports true until the
                // next executeBindings resets it.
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
        // Id 4 is the only accepted variable; a non-String value fails the cast with
        // ClassCastException.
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
        // No dirty bit, property notification or rebind follows, and no view reads the date.
        this.mDate = Date;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing without reading is enough, since no branch depends on which bits were set.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
