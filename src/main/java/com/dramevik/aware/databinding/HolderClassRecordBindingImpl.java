/*
 * Binds a ClassRecordEntity into a class record row and owns a nested HolderNestedBinding for the
 * keySkills include. Three bits in mDirtyFlags drive executeBindings: 0x2 from setData, 0x4 from a
 * full invalidate, and 0x1 when the nested binding reports a change. When 0x2 or 0x4 is set, each
 * rebind copies type, note and theDate into three text views. It then always runs the nested
 * binding. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to keySkills, so
 * parent and child behave as one unit.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class HolderClassRecordBindingImpl extends HolderClassRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots in all. The holder_nested include sits under the view at index 0 and
        // its binding fills slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"holder_nested"}
            , new int[] {4}
            , new int[] {R.layout.holder_nested});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_class, 5);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HolderClassRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 matches the IncludedLayouts size, so slots 0 to 5 exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HolderClassRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is passed: the nested binding is observed as field 0, which is why
        // onFieldChange handles case 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (me.add1.iris.databinding.HolderNestedBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.classNote.setTag(null);
        // Registers keySkills as a child binding so its changes reach this binding through
        // onFieldChange.
        setContainedBinding(this.keySkills);
        this.recordAction.setTag(null);
        this.recordClassContent.setTag(null);
        this.recordTheDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes the next pass rebuild both view trees, not just the
        // parent.
        keySkills.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A parent with no dirty bits still reports pending work when the nested binding has some
        // of its own.
        if (keySkills.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setData((com.dramevik.aware.network.model.ClassRecordEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dramevik.aware.network.model.ClassRecordEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // This method uses bit 0x2, not 0x1, because 0x1 is reserved for keySkills changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed to the child so both bindings observe under one lifecycle.
        keySkills.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKeySkills((me.add1.iris.databinding.HolderNestedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKeySkills(me.add1.iris.databinding.HolderNestedBinding KeySkills, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 of the nested binding sets bit 0x1, and returning true
                        // reports the change as handled. That bit lies outside the 0x6 mask below,
                        // so it never rewrites the three texts.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dramevik.aware.network.model.ClassRecordEntity data = mData;
        java.lang.String dataType = null;
        java.lang.String dataNote = null;
        java.lang.String dataTheDate = null;

        // Example: a keySkills change alone leaves dirtyFlags at 0x1, and 0x1 & 0x6 is 0, so the
        // text views are skipped while the nested binding still runs below.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.type
                    dataType = data.type;
                    // read data.note
                    dataNote = data.note;
                    // read data.theDate
                    dataTheDate = data.theDate;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classNote, dataNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordAction, dataType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordTheDate, dataTheDate);
        }
        // This runs on every pass whatever the flags are, so the child catches up each time this
        // binding executes.
        executeBindingsOn(keySkills);
    }
    /* flag mapping
        flag 0 (0x1L): keySkills
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
