/*
 * Binds one MessageEntity to a row whose root LinearLayout holds a circular icon, an
 * AsyncImageView and an ImageView, and of these views only the icon is ever updated, from the
 * entity's userIcon. The private constructor receives the views from mapBindings and hands them to
 * the superclass fields. setData and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. The framework later calls executeBindings, which takes and clears those bits under the
 * lock and passes the icon URL to BindingMethods.loadUrl.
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

public class HolderMessageFriendVideoBindingImpl extends HolderMessageFriendVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.async_view, 2);
        sViewsWithIds.put(R.id.video_view, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public HolderMessageFriendVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 must cover the highest slot index read below (3); a smaller count would
        // make bindings[3] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HolderMessageFriendVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AsyncCircleImageView) bindings[1]
            , (AsyncImageView) bindings[2]
            , (ImageView) bindings[3]
            );
        // The icon and the root were located through their layout tags, and nulling those tags
        // removes the markers now that the views are held in fields.
        this.asyncIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first bind, so loadUrl runs once even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x2 is the invalidate-all bit, and
                // executeBindings' mask 0x3 treats it the same as the data bit 0x1.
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
        // 3 is the id of the "data" variable
        if (3 == variableId) {
            setData((MessageEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable MessageEntity Data) {
        // mData is written before the bit is set, so the pass requested below reads the new value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no field change ever
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setData arriving mid-pass
            // sets a fresh bit that gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageEntity data = mData;
        String dataUserIcon = null;
        // Example: after setData alone the flags are 0x1, and 0x1 & 0x3 = 1, so the icon reloads;
        // on a pass with no new bits the value is 0 and nothing is touched.
        long dataDirtyFlags = dirtyFlags & 0x3L;
        boolean dataJavaLangObjectNull = false;

        if (dataDirtyFlags != 0) {
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                // With null data, dataUserIcon stays null and loadUrl is called with null.
                dataUserIcon = data.userIcon;
            }
        }
        if (dataDirtyFlags != 0) {
            // Guarded by the same mask as the read above, so loadUrl runs only on passes where
            // data or the invalidate bit was set.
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
