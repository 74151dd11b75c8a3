/*
 * Shows a UserInfo on the QR code layout: its name goes into nameView and its icon string goes to
 * BindingMethods.loadUrl for asyncView. The constructor maps ten slots and invalidates. setData
 * stores the value, sets bit 0x1, notifies property 3 and requests a rebind. executeBindings takes
 * and zeroes the bits under the lock and, if bit 0x1 or 0x2 is set, reads name and icon and
 * applies both. The other seven views are only located, never bound.
 */
package com.dramevik.aware.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DelegateQrCodeBindingImpl extends DelegateQrCodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 3 to 9; slots 0 to 2 are the root FrameLayout, nameView and
        // asyncView, which are found by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dramevik.aware.R.id.toolbar_view, 3);
        sViewsWithIds.put(com.dramevik.aware.R.id.back_view, 4);
        sViewsWithIds.put(com.dramevik.aware.R.id.scan_view, 5);
        sViewsWithIds.put(com.dramevik.aware.R.id.root_layout, 6);
        sViewsWithIds.put(com.dramevik.aware.R.id.header, 7);
        sViewsWithIds.put(com.dramevik.aware.R.id.qr_view, 8);
        sViewsWithIds.put(com.dramevik.aware.R.id.recycler_share, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * The constructor
     *
     * @param bindingComponent the binding component for data binding
     * @param root the root view
     */
    public DelegateQrCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots = 3 tagged views + 7 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DelegateQrCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0 
            , (com.dramevik.aware.widget.AsyncCircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            );
        // initial binding
        this.asyncView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass run even if setData is never called, and that pass writes
        // null text and passes a null icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is taken; a value that is not a UserInfo fails the cast.
        if (3 == variableId) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing with the copy in one locked block keeps a setData that lands during binding
            // from being lost; it sets a new bit and another pass follows.
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        com.dramevik.aware.network.model.UserInfo data = mData;
        java.lang.String dataIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With null data both strings stay null, so clearing data clears the name and
                // passes null to loadUrl.
                if (data != null) {
                    // read data.name
                    dataName = data.name;
                    // read data.icon
                    dataIcon = data.icon;
                }
        }
        // This uses the same 0x3 mask: after only setData, 1 & 3 = 1 and both views update; after
        // invalidateAll, 2 & 3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.asyncView, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, dataName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
