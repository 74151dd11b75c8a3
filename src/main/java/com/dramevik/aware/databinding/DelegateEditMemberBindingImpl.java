/*
 * Fills a gym-member edit form from one member record. setData stores the record, sets dirty bit
 * 0x1 and asks for a rebind. Later the binding framework calls executeBindings, which copies the
 * name, mobile, coach name and class count into text views and ticks check boxes by comparing the
 * member's type with "member", "coach" and "manager". mDirtyFlags, guarded by the instance lock,
 * records what changed between setData and the binding pass. The constructor finds the views by
 * slot, clears their tags and calls invalidateAll, so the form is bound once even before any data
 * is set.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class DelegateEditMemberBindingImpl extends DelegateEditMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings only needs the id table below.
        sIncludes = null;
        // Views that have an id but no binding expression get slots 8 to 11 in the bindings array.
        // Slots 0 to 7 are the root and the views with expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_layout, 8);
        sViewsWithIds.put(R.id.date_view, 9);
        sViewsWithIds.put(R.id.delete_view, 10);
        sViewsWithIds.put(R.id.save_view, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DelegateEditMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, covering slots 0 through 11 as used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DelegateEditMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; none are watched, which is why
        // onFieldChange returns false. Each cast index must match the slot mapBindings filled; for
        // example, delete_view is in slot 10 and reaches the base as a TextView.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the tags removes the binding markers that mapBindings read, so the resolved
        // views no longer carry them.
        this.classView.setTag(null);
        this.coachName.setTag(null);
        this.coachView.setTag(null);
        this.inputName.setTag(null);
        this.inputPhone.setTag(null);
        this.mangerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberView.setTag(null);
        // Links the root to this binding so later bind lookups on the root return this same
        // instance.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with bit 0x2 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit. It falls inside the 0x3 mask that
                // executeBindings tests, so a full pass runs with whatever mData holds, including
                // null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setData or invalidateAll, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 3 is the same variable id that setData reports through notifyPropertyChanged. Any
            // other id returns false, and a value of the wrong type fails the cast.
            if (3 == variableId) {
                setData((com.dramevik.aware.network.model.GymMemberEntity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.dramevik.aware.network.model.GymMemberEntity Data) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change before the view update is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setData that arrives mid-pass sets a
            // fresh bit, which the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String typeStr = null;
        java.lang.String mobileStr = null;
        java.lang.String coachNameStr = null;
        java.lang.String usernameStr = null;
        com.dramevik.aware.network.model.GymMemberEntity data = mData;
        java.lang.String classCountStr = null;
        boolean member = false;
        boolean manager = false;
        boolean coach = false;

        // Mask 0x3 covers both the data bit and the full-rebind bit; either one recomputes every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every string stays null and every flag stays false, so the texts
                // are blanked and all three boxes are unticked.
                if (data != null) {
                    // read data.mobile
                    mobileStr = data.mobile;
                    // read data.coachName
                    coachNameStr = data.coachName;
                    // read data.username
                    usernameStr = data.username;
                    // read data.classCount
                    classCountStr = data.classCount;
                    // read data.type
                    typeStr = data.type;
                }


                // The comparisons are exact and case-sensitive, so at most one flag is true. For
                // example, type "coach" gives coach true and the other two false, so only
                // coachView is checked; a type of "Coach" or any other value leaves all three
                // unchecked.
                if (typeStr != null) {
                    // read "member".equals(data.type)
                    member = androidx.databinding.ViewDataBinding.safeUnbox(typeStr.equals("member"));
                    // read "coach".equals(data.type)
                    coach = androidx.databinding.ViewDataBinding.safeUnbox(typeStr.equals("coach"));
                    // read "manager".equals(data.type)
                    manager = androidx.databinding.ViewDataBinding.safeUnbox(typeStr.equals("manager"));
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(member) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(manager) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(coach) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // All seven views are written on every pass that carries either bit, whether or not their
        // own value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classView, classCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coachName, coachNameStr);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.coachView, coach);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, usernameStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhone, mobileStr);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mangerView, manager);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.memberView, member);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): !"manager".equals(data.type)
        flag 3 (0x8L): "manager".equals(data.type)
        flag 4 (0x10L): !"coach".equals(data.type)
        flag 5 (0x20L): "coach".equals(data.type)
        flag 6 (0x40L): !"member".equals(data.type)
        flag 7 (0x80L): "member".equals(data.type)
    flag mapping end*/
}
