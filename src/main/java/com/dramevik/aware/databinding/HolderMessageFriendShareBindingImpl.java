/*
 * Binds the friend share row. It finds six views in the inflated layout and hands the avatar, the
 * shared image, the name, profile and type views to the base class. Only the message's userIcon is
 * bound, into the avatar; the other four are located by id and get no data here. setData or
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings snapshots and
 * clears those bits under the lock before loading.
 */
package com.dramevik.aware.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dramevik.aware.R;

public class HolderMessageFriendShareBindingImpl extends HolderMessageFriendShareBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers follow these puts: async_view is 2, name_view 3, type_view 4 and
        // profile_view 5.
        sViewsWithIds.put(R.id.async_view, 2);
        sViewsWithIds.put(R.id.name_view, 3);
        sViewsWithIds.put(R.id.type_view, 4);
        sViewsWithIds.put(R.id.profile_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public HolderMessageFriendShareBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots cover indices 0 through 5, with the root at 0 and the avatar at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HolderMessageFriendShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // profileView comes from slot 5 and typeView from slot 4 because the constructor lists
        // profile before type. Keep these indices in step with sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.dramevik.aware.widget.AsyncCircleImageView) bindings[1]
            , (com.dramevik.aware.widget.AsyncCircleImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // Only the root and the avatar carried binding tags. The id-mapped views keep theirs.
        this.asyncIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind. With data still null, the avatar gets a null URL.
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
            // Any id other than 3 is ignored and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dramevik.aware.network.model.MessageEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // OR preserves a pending 0x2, so both calls together give 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 is the same id setVariable handles.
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
            // Snapshot and clear under the lock, so a concurrent setData triggers a further pass
            // rather than being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String dataUserIcon = null;
        com.dramevik.aware.network.model.MessageEntity data = mData;

        // Mask 0x3 takes either bit. A null data leaves userIcon null, and that null is still
        // passed to loadUrl.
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
