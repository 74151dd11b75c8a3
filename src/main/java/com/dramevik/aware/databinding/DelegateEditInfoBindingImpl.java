/*
 * Shows a UserInfo on the edit-profile layout: the cover image and icon load into the two image
 * views, and the sign text goes into inputView. One click handler is set on all six views. Each
 * setter stores its value, sets its own dirty bit under the lock and requests a rebind.
 * executeBindings takes a snapshot of the flags and clears them, then refreshes only the listener
 * group or the data group whose bits match. The invalidateAll bit 0x4 matches both groups.
 */
package com.dramevik.aware.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DelegateEditInfoBindingImpl extends DelegateEditInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings finds all seven views through their binding tags
        // and none by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DelegateEditInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DelegateEditInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the binding tags rather than the constructor's parameter order. For
        // example, asyncImage is slot 4 and iconView is slot 1.
        super(bindingComponent, root, 0
            , (com.dramevik.aware.widget.AsyncImageView) bindings[4]
            , (com.dramevik.aware.widget.AsyncCircleImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings read, for every view including the root.
        this.asyncImage.setTag(null);
        this.asyncView.setTag(null);
        this.iconView.setTag(null);
        this.imageView.setTag(null);
        this.inputView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks, 0x5 and 0x6, so a full invalidate reapplies the
                // listeners and the data.
                mDirtyFlags = 0x4L;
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
        // Variable id 6 maps to handler and id 3 to data. Any other id returns false without a
        // change.
        if (6 == variableId) {
            setHandler((android.view.View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setData((com.dramevik.aware.network.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable android.view.View.OnClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // In this class, handler owns bit 0x1 and data owns bit 0x2, which is the reverse of
            // the sibling expert-brief binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.dramevik.aware.network.model.UserInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // The flags are read and cleared under one lock, so changes made while binding runs
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handler = mHandler;
        java.lang.String dataSign = null;
        java.lang.String dataIcon = null;
        com.dramevik.aware.network.model.UserInfo data = mData;
        java.lang.String dataCoverImage = null;

        // Mask 0x6 covers the data bit and the full bit. For example, after only setData the flags
        // are 0x2: 0x2 & 0x6 is nonzero, so the images and sign reload, while 0x2 & 0x5 is 0, so
        // the listeners stay as they are.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data, all three strings stay null, and the image loads and the text
                // are cleared rather than left stale.
                if (data != null) {
                    // read data.sign
                    dataSign = data.sign;
                    // read data.icon
                    dataIcon = data.icon;
                    // read data.coverImage
                    dataCoverImage = data.coverImage;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // onClick receives the clicked view, so this one listener can tell all six targets
            // apart. A null handler removes clicks from every one of them.
            this.asyncImage.setOnClickListener(handler);
            this.asyncView.setOnClickListener(handler);
            this.iconView.setOnClickListener(handler);
            this.imageView.setOnClickListener(handler);
            this.inputView.setOnClickListener(handler);
            this.signView.setOnClickListener(handler);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.asyncImage, dataCoverImage);
            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.asyncView, dataIcon);
            // The sign text goes into inputView. signView receives only the click listener and is
            // not given text by this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputView, dataSign);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
