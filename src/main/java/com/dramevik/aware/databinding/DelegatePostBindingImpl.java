/*
 * Concrete binding for the post layout. It locates twelve views and attaches the handle listener
 * to the emotion, image, location and topic image views. It has no includes and no observed
 * fields, so only two bits of the dirty word are used: 0x1, set by setHandle, and 0x4, set by
 * invalidateAll. executeBindings takes a copy of the word and clears it under the lock, then
 * reapplies the listener when either bit is set.
 */
package com.dramevik.aware.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dramevik.aware.network.model.UserInfo;

public class DelegatePostBindingImpl extends DelegatePostBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 11 come from view IDs; slots 0 to 4 are the tagged root and four clickable
        // image views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dramevik.aware.R.id.topic_recycler, 5);
        sViewsWithIds.put(com.dramevik.aware.R.id.text_view, 6);
        sViewsWithIds.put(com.dramevik.aware.R.id.locate_view, 7);
        sViewsWithIds.put(com.dramevik.aware.R.id.recycler_view, 8);
        sViewsWithIds.put(com.dramevik.aware.R.id.multi_layout, 9);
        sViewsWithIds.put(com.dramevik.aware.R.id.video_image, 10);
        sViewsWithIds.put(com.dramevik.aware.R.id.preview_view, 11);
    }

    public DelegatePostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11 of both groups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DelegatePostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this layout is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.EditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            );
        // Clears the layout tags on the five tagged views that mapBindings located.
        this.emotionView.setTag(null);
        this.imageView.setTag(null);
        this.locationView.setTag(null);
        this.rootLayout.setTag(null);
        this.topicView.setTag(null);
        setRootTag(root);
        // Leaves 0x4 set, so the first pass attaches the current listener to all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is folded into the full-invalidation
                // bit, which the mask also covers.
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
        // ID 5 selects the handle setter and ID 3 the data setter. Any other ID returns false, and
        // a value of the wrong type makes the cast throw ClassCastException.
        if (5 == variableId) {
            setHandle((android.view.View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setData((com.dramevik.aware.network.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandle(@Nullable android.view.View.OnClickListener Handle) {
        this.mHandle = Handle;
        synchronized(this) {
            // 0x1 marks the handle, and the mask 0x5 in executeBindings picks it up.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 5 changed, then schedules a pass rather
        // than running one at once.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setData(@Nullable UserInfo Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock keeps bits set by a concurrent setHandle
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the listener once, so all four views get the same instance.
        android.view.View.OnClickListener handle = mHandle;

        // Example: after construction and a setHandle call, the word is 0x4 | 0x1 = 0x5, which
        // passes; right after a completed pass it is 0, so the block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                this.emotionView.setOnClickListener(handle);
                this.imageView.setOnClickListener(handle);
                this.locationView.setOnClickListener(handle);
                this.topicView.setOnClickListener(handle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
