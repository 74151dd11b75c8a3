/*
 * Binds a MessageEntity to the vertical video row, whose only data-driven step loads the entity's
 * userIcon into the circular icon; the AsyncImageView and the ImageView are only held as
 * references. Construction maps four views, clears their layout tags and calls invalidateAll so a
 * first pass is queued. Later setData calls OR in the data bit and request a rebind. The rebind
 * runs executeBindings, which swaps the flag word to zero under the lock before reading mData.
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

public class HolderMessageFriendVideoVerticalBindingImpl extends HolderMessageFriendVideoVerticalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.async_vertical, 2);
        sViewsWithIds.put(R.id.video_view, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public HolderMessageFriendVideoVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 fits indices 0 to 3 used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HolderMessageFriendVideoVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AsyncCircleImageView) bindings[1]
            , (AsyncImageView) bindings[2]
            , (ImageView) bindings[3]
            );
        // Clearing the tags of the icon and the root removes the markers used to find them, now
        // that the fields hold the views.
        this.asyncIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole word with the invalidate-all bit 0x2, which the 0x3 mask in
                // executeBindings also accepts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setData or invalidateAll until the next executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "data" variable
        if (3 == variableId) {
            // Only variable id 3 maps to data; the method returns false for others so callers can
            // tell the variable is not part of this layout.
            setData((MessageEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable MessageEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // ORing keeps a pending 0x2 bit in place if one is already set.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 3; requestRebind only schedules the pass, so several
        // setData calls before it collapse into one bind.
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
            // Take-and-clear under the lock: bits set after this point survive and cause another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageEntity data = mData;
        String dataUserIcon = null;
        // Example: an invalidateAll leaves flags at 0x2, and 0x2 & 0x3 = 2, so the icon is
        // refreshed from mData.
        long dataDirtyFlags = dirtyFlags & 0x3L;
        boolean dataJavaLangObjectNull = false;

        if (dataDirtyFlags != 0) {
            dataJavaLangObjectNull = (data) != (null);
            // A null entity leaves dataUserIcon null, and loadUrl is still called with that null.
            if (dataJavaLangObjectNull) {
                dataUserIcon = data.userIcon;
            }
        }
        if (dataDirtyFlags != 0) {
            // Runs only when one of the two bits was set.
            BindingMethods.loadUrl(this.asyncIcon, dataUserIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
