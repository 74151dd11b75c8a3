/*
 * Fills a black-list row from a UserInfo. The icon URL goes to the circular image view through
 * BindingMethods.loadUrl, and the name goes to a text view. setData records the change in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears the flags under the
 * lock and applies both values. The remove view is only handed to the superclass; nothing here
 * writes to it.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class HolderBlackListBindingImpl extends HolderBlackListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // remove_view is the one view found by id, and it fills slot 3 of the four-slot array.
        sViewsWithIds.put(R.id.remove_view, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public HolderBlackListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HolderBlackListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass parameters: slot 1 is the icon, slot 3 the
        // remove view, and slot 0 the root layout.
        super(bindingComponent, root, 0
            , (com.dramevik.aware.widget.AsyncCircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.asyncView.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.userLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full bind, so the first executeBindings after construction
                // applies both values even while mData is null.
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
            // Id 3 is the same id that setData announces through notifyPropertyChanged. Any other
            // id returns false, telling the caller the variable is not handled here.
            setData((com.dramevik.aware.network.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dramevik.aware.network.model.UserInfo Data) {
        this.mData = Data;
        synchronized(this) {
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
            // The snapshot is taken under the lock, so a concurrent setData either lands in this
            // pass or leaves a bit set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dramevik.aware.network.model.UserInfo data = mData;
        java.lang.String dataName = null;
        java.lang.String dataIcon = null;

        // With null data, loadUrl receives a null icon and setText receives a null name; the
        // writes still run rather than being skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.name
                    dataName = data.name;
                    // read data.icon
                    dataIcon = data.icon;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.asyncView, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
