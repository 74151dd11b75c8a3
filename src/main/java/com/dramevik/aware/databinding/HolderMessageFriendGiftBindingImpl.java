/*
 * Binds a friend gift message row. It finds the root LinearLayout, the avatar and a second image
 * view in the inflated layout, then loads the message's userIcon into the avatar and its imageUrl
 * into the second image. Data enters through setData or setVariable, which set dirty bit 0x1 and
 * request a rebind. invalidateAll sets bit 0x2 instead. executeBindings later takes and clears the
 * flags under the object's lock, so several calls fold into one pass that reads whatever mData
 * holds at that moment.
 */
package com.dramevik.aware.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class HolderMessageFriendGiftBindingImpl extends HolderMessageFriendGiftBinding {

    /**
     * Null because the layout includes no other layouts, and no view is found by id alone; each
     * bound view is reached through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The slot 2 image has no public field, so only this class updates it, with imageUrl.
     */
    @NonNull
    private final com.dramevik.aware.widget.AsyncImageView mboundView2;

    /**
     * Bit 0x1 means the data changed and bit 0x2 means a full invalidation. The starting value of
     * -1 has every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public HolderMessageFriendGiftBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 is the avatar and 2 is the gift image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HolderMessageFriendGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dramevik.aware.widget.AsyncCircleImageView) bindings[1]
            );
        // The tags only served mapBindings as markers, so they are cleared once each view is
        // captured.
        this.asyncIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.dramevik.aware.widget.AsyncImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules a first bind so the views are filled even if setData is never called. In that
        // case both URLs reach loadUrl as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "data" variable
        if (3 == variableId) {
            setData((com.dramevik.aware.network.model.MessageEntity) variable);
        }
        else {
            // Any id other than 3 is not a variable of this layout. Returning false tells the
            // caller the value was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dramevik.aware.network.model.MessageEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so after both calls the flags hold 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Id 3 is the same id setVariable accepts, so listeners on the data property learn that it
        // changed.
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
            // Snapshot and clear under the lock. A setData that arrives while the images load sets
            // fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataUserIcon = null;
        java.lang.String dataImageUrl = null;
        com.dramevik.aware.network.model.MessageEntity data = mData;

        // Mask 0x3 passes either bit: 0x1 after setData, 0x2 after invalidateAll, or 0x3 after
        // both.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.userIcon
                dataUserIcon = data.userIcon;
                // read data.imageUrl
                dataImageUrl = data.imageUrl;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.asyncIcon, dataUserIcon);
            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.mboundView2, dataImageUrl);
        }
    }
}
