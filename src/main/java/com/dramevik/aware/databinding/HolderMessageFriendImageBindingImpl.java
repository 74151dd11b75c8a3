/*
 * Binds the friend image row. It finds the root LinearLayout, the avatar at slot 1 and async_view
 * at slot 2, then loads the message's userIcon into the avatar whenever the data or the whole
 * binding is marked dirty. setData and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears the flags under the lock and performs the load once per
 * pass.
 */
package com.dramevik.aware.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dramevik.aware.R;

/**
 * Only the avatar is bound here, from userIcon. asyncView is found by id and left for callers to
 * fill.
 */
public class HolderMessageFriendImageBindingImpl extends HolderMessageFriendImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.async_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 means the data changed and bit 0x2 means a full invalidation. -1 is replaced by 0x2
     * in the constructor.
     */
    private long mDirtyFlags = -1L;
    public HolderMessageFriendImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root at 0, avatar at 1 and async_view at 2. The count has to exceed the
        // highest index put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HolderMessageFriendImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dramevik.aware.widget.AsyncCircleImageView) bindings[1]
            , (com.dramevik.aware.widget.AsyncImageView) bindings[2]
            );
        // Only the tagged views are cleared here; async_view, found by id, is not touched.
        this.asyncIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the avatar is set even before any setData.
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
            // Any id other than 3 is not a variable of this layout, so false reports that the
            // value was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dramevik.aware.network.model.MessageEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2, so invalidateAll followed by setData leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Id 3 matches setVariable, so listeners on the data property are told it changed.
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
            // Snapshot and clear under the lock. A setData made during the load sets new bits and
            // gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataUserIcon = null;
        com.dramevik.aware.network.model.MessageEntity data = mData;

        // With data null, userIcon stays null and loadUrl still receives it.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.userIcon
                dataUserIcon = data.userIcon;
            }
        }
        // Either bit triggers the load. For example, 0x2 from the constructor's invalidateAll,
        // with data still null, loads a null URL.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.asyncIcon, dataUserIcon);
        }
    }
}
