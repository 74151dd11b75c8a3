/*
 * Binds the friend vertical row. It captures the root LinearLayout, the avatar at slot 1 and the
 * async_vertical image at slot 2, and on each rebind loads the message's userIcon into the avatar.
 * setData sets dirty bit 0x1 and invalidateAll sets 0x2, and both request a rebind.
 * executeBindings takes and clears the bits under the lock, then performs the load if either bit
 * was set.
 */
package com.dramevik.aware.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dramevik.aware.R;

/**
 * Binds only the avatar, from userIcon. asyncVertical is found by id and left unbound.
 */
public class HolderMessageFriendVerticalBindingImpl extends HolderMessageFriendVerticalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * async_vertical goes to slot 2, so mapBindings finds that view by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.async_vertical, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    public HolderMessageFriendVerticalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root 0, avatar 1 and async_vertical 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HolderMessageFriendVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dramevik.aware.widget.AsyncCircleImageView) bindings[1]
            , (com.dramevik.aware.widget.AsyncImageView) bindings[2]
            );
        // Clears the binding markers mapBindings used. async_vertical, found by id, keeps its tag.
        this.asyncIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which runs with a null mData if setData has not been called.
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
            // Any id other than 3 is not part of this layout, so false reports the value unused.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dramevik.aware.network.model.MessageEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any pending 0x2, so invalidateAll then setData leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property id 3 learn that the data changed.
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
            // Snapshot and clear under the lock. Bits set during the load start a fresh pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataUserIcon = null;
        com.dramevik.aware.network.model.MessageEntity data = mData;

        // Either bit passes the mask, for example 0x1 after setData alone.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.userIcon
                dataUserIcon = data.userIcon;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.asyncIcon, dataUserIcon);
        }
    }
}
