/*
 * Concrete binding for holder_edit_skills that has no variables of its own and exists to drive the
 * included nested-holder binding. It registers that child as its one observed field. It forwards
 * invalidation, pending checks, the lifecycle owner and binding passes to the child. Changes the
 * child reports are recorded in this binding's own dirty flags.
 */
package com.dramevik.aware.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dramevik.aware.R;

import me.add1.iris.databinding.HolderNestedBinding;

public class HolderEditSkillsBindingImpl extends HolderEditSkillsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    @SuppressLint("UseSparseArrays")
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Slot 0, the root, contains one include of holder_nested, whose binding is stored in slot
        // 1.
        sIncludes.setIncludes(0, new String[]{"holder_nested"}, new int[]{1}, new int[]{R.layout.holder_nested});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public HolderEditSkillsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HolderEditSkillsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding, which setContainedBinding registers so its change
        // notifications reach onFieldChange as field 0.
        super(bindingComponent, root, 1, (HolderNestedBinding) bindings[1], (LinearLayout) bindings[0]);
        setContainedBinding(this.keySkills);
        this.skillLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidating the child too makes a full rebind redo the included layout as well.
        keySkills.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked outside the lock, after this binding's own flags.
        if (keySkills.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included binding's lifecycle-aware bindings follow the
        // parent's owner.
        keySkills.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeKeySkills((HolderNestedBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeKeySkills(HolderNestedBinding keySkills, int fieldId) {
        // Only field id 0 from the child marks this binding dirty. Other field ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The child is bound inside this pass regardless of which bits were set.
        executeBindingsOn(keySkills);
    }

}
