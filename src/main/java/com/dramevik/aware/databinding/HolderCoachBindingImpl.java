/*
 * Shows a GymMemberEntity in a coach row. The user icon URL is passed to BindingMethods.loadUrl
 * for the circular image, and the username goes to the name text. setData sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings reads and clears the bits under
 * the lock and writes both values whenever either bit is set.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HolderCoachBindingImpl extends HolderCoachBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is listed by id, so every slot in the bindings array is filled without an id
        // lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HolderCoachBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the root layout at 0, the image at 1 and the name text at 2,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HolderCoachBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dramevik.aware.widget.AsyncCircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.asyncView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask, so the first bind after construction writes
                // both views even with null data.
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
            setData((com.dramevik.aware.network.model.GymMemberEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dramevik.aware.network.model.GymMemberEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // The rebind is deferred, so several setData calls before it only OR the same bit and the
        // last entity stored is the one shown.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a change that arrives mid-bind as a new bit for the
            // following pass.
            mDirtyFlags = 0;
        }
        com.dramevik.aware.network.model.GymMemberEntity data = mData;
        java.lang.String dataUsername = null;
        java.lang.String dataUserIcon = null;

        // When data is null, loadUrl gets a null URL and setText a null name; the writes are not
        // skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.username
                    dataUsername = data.username;
                    // read data.userIcon
                    dataUserIcon = data.userIcon;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.asyncView, dataUserIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberName, dataUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
