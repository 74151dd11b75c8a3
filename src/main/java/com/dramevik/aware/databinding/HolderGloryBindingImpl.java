/*
 * Concrete binding for holder_glory that shows a member's icon, name and class count. All three
 * child views are found by binding tags in one mapBindings walk. setData records the member and
 * raises bit 0, while invalidateAll raises bit 1. executeBindings takes and clears the flags under
 * the lock and, when either bit is set, loads the icon into asyncView through
 * BindingMethods.loadUrl and writes the two texts.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class HolderGloryBindingImpl extends HolderGloryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every mapped view is found by its binding tag, and each child here has
        // an expression.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public HolderGloryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HolderGloryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dramevik.aware.widget.AsyncCircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound child's tag is reset once it has been mapped.
        this.asyncView.setTag(null);
        this.countView.setTag(null);
        this.nameView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass over every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 forces a full pass; bit 0 is raised only by setData.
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
        // This is the same id 3 that setData announces. Null passes the cast, and a non-null value
        // of another type throws ClassCastException.
        if (3 == variableId) {
            setData((com.dramevik.aware.network.model.GymMemberEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dramevik.aware.network.model.GymMemberEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any earlier bit; a pending full rebind of 0x2 becomes 0x3.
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
        com.dramevik.aware.network.model.GymMemberEntity data = mData;

        // Mask 0x3 covers both bits. With data null after construction, the first pass hands null
        // to loadUrl and clears both texts; once setData stores a member, the pass shows its
        // userIcon, username and classCount.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.asyncView, data != null ? data.userIcon : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, data != null ? data.username : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, data != null ? data.classCount : null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
