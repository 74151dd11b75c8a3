/*
 * Pushes a UserInfo's name and icon into nameView and asyncView, and attaches the `handle` click
 * listener to asyncView and moreView. Each setter stores its value, sets one dirty bit under the
 * lock, notifies listeners and requests a rebind. executeBindings takes a snapshot of the flags
 * and clears them under the same lock, then applies only the groups whose bits are set. Bit 0x4,
 * set by invalidateAll, matches both groups and so forces a full refresh.
 */
package com.dramevik.aware.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DelegateDetailExpertBriefBindingImpl extends DelegateDetailExpertBriefBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // type_view and brief_view have no expressions, so their ids map to slots 4 and 5. The
        // other views are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dramevik.aware.R.id.type_view, 4);
        sViewsWithIds.put(com.dramevik.aware.R.id.brief_view, 5);
    }

    public DelegateDetailExpertBriefBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DelegateDetailExpertBriefBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, and onFieldChange
        // therefore always returns false.
        super(bindingComponent, root, 0
            , (com.dramevik.aware.widget.AsyncCircleImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to locate these views, which leaves the
        // tag slot free for other uses.
        this.asyncView.setTag(null);
        this.headLayout.setTag(null);
        this.moreView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout bit. It is part of both masks used in executeBindings,
                // 0x5 and 0x6, so every view is refreshed.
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
        // Variable id 3 maps to data and id 5 to handle. Any other id leaves the binding unchanged
        // and returns false.
        if (3 == variableId) {
            setData((com.dramevik.aware.network.model.UserInfo) variable);
        }
        else if (5 == variableId) {
            setHandle((android.view.View.OnClickListener) variable);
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
        // Notifies property-change callbacks registered on this binding that property 3, data,
        // changed. requestRebind then schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setHandle(@Nullable android.view.View.OnClickListener Handle) {
        this.mHandle = Handle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            // Reading and clearing the flags under one lock means a setter that runs during
            // binding sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        android.view.View.OnClickListener handle = mHandle;
        java.lang.String dataIcon = null;
        com.dramevik.aware.network.model.UserInfo data = mData;

        // Mask 0x5 covers the data bit and the full-invalidate bit. For example, after only
        // setHandle the flags are 0x2: 0x2 & 0x5 is 0, so the name and icon are not reread, while
        // 0x2 & 0x6 is nonzero, so the listeners are reset.
        if ((dirtyFlags & 0x5L) != 0) {



                // With null data, the name and icon stay null, and the views below receive null
                // rather than keeping stale values.
                if (data != null) {
                    // read data.name
                    dataName = data.name;
                    // read data.icon
                    dataIcon = data.icon;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // One listener is shared by the avatar and the "more" view. A null handle removes the
            // click listener from both.
            this.asyncView.setOnClickListener(handle);
            this.moreView.setOnClickListener(handle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The icon string goes to BindingMethods.loadUrl for the image view, and the name goes
            // to the TextView through the standard text adapter.
            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.asyncView, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): handle
        flag 2 (0x4L): null
    flag mapping end*/
}
