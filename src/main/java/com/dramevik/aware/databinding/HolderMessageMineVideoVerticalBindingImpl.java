/*
 * Binds a MessageEntity to the vertical mine-video holder. Only the round icon depends on the
 * data, getting mineIcon through BindingMethods.loadUrl, while the other two views are only looked
 * up by id. setData and invalidateAll set bits under the lock and request a rebind, and
 * executeBindings swaps the bits to zero in one locked step before touching views. A change made
 * during binding therefore marks the flags again for the next pass.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.utilities.BindingMethods;
import com.dramevik.aware.widget.AsyncCircleImageView;
import com.dramevik.aware.widget.AsyncImageView;

public class HolderMessageMineVideoVerticalBindingImpl extends HolderMessageMineVideoVerticalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.async_view, 2);
        sViewsWithIds.put(R.id.video_view, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public HolderMessageMineVideoVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the LinearLayout root, 1 the tagged icon, and 2 and 3
        // the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HolderMessageMineVideoVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AsyncCircleImageView) bindings[1]
            , (AsyncImageView) bindings[2]
            , (ImageView) bindings[3]
            );
        // Clears the tags mapBindings used to find the bound views, so those tags are free for
        // other code.
        this.asyncIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3, the data variable, is accepted; other ids return false and change nothing.
        if (3 == variableId) {
            setData((MessageEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable MessageEntity Data) {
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
            mDirtyFlags = 0;
        }
        MessageEntity data = mData;
        String dataMineIcon = null;
        // The mask 0x3 covers both the data bit and the invalidate-all bit, so either one reloads
        // the icon.
        if ((dirtyFlags & 0x3L) != 0) {
                // With null data the icon gets a null URL rather than being skipped.
                if (data != null) {
                    // read data.mineIcon
                    dataMineIcon = data.mineIcon;
                }
                BindingMethods.loadUrl(this.asyncIcon, dataMineIcon);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
