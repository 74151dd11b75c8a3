/*
 * Binds a chat-info row to a UserInfo and a click listener. setHandle and setData store the value,
 * set a dirty bit and request a rebind. executeBindings later reads and clears the bits under the
 * lock and pushes only the changed parts into the views. The UserInfo icon goes to the circular
 * image through BindingMethods.loadUrl and its name goes to the text view, while one shared
 * listener is attached to six clickable layouts. invalidateAll sets the all-bit 0x4, which both
 * update masks include, so the first pass after construction refreshes everything.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class DelegateChatInfoBindingImpl extends DelegateChatInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // type_view has an id but no bound expression, so mapBindings stores it by id in slot 9,
        // which the constructor casts to the last base-class view.
        sViewsWithIds.put(R.id.type_view, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DelegateChatInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 10 slots, indices 0 to 9, which must match the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DelegateChatInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dramevik.aware.widget.AsyncCircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            );
        // Each bound view's tag is reset to null once mapBindings has used it to locate the view.
        this.asyncView.setTag(null);
        this.blackView.setTag(null);
        this.clearLayout.setTag(null);
        this.complainLayout.setTag(null);
        this.findLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.recommendLayout.setTag(null);
        setRootTag(root);
        // Starting dirty with the all-bit means the first executeBindings writes every view even
        // if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any partial bits are replaced by 0x4, which
                // both masks in executeBindings match.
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
        // Any id other than 5 or 3 returns false, telling the caller the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // 5: handle, 3: data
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
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told of id 5 first; the view update itself waits for
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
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
            // Copying and clearing the flags inside the lock lets a setter that runs during this
            // pass set fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener Handle = mHandle;
        com.dramevik.aware.network.model.UserInfo Data = mData;
        java.lang.String dataName = null;
        java.lang.String dataIcon = null;

        // 0x6 matches the data bit 0x2 or the all-bit 0x4; a null UserInfo leaves name and icon
        // null, and the views are then handed null rather than skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                if (Data != null) {
                    // read data.name
                    dataName = Data.name;
                    // read data.icon
                    dataIcon = Data.icon;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.asyncView, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, dataName);
        }
        // 0x5 matches the handle bit 0x1 or the all-bit. Example: after only setHandle the flags
        // are 0x1, and 0x1 & 0x6 is 0, so the image and text stay as they are while the six
        // listeners are replaced.
        if ((dirtyFlags & 0x5L) != 0) {

            this.blackView.setOnClickListener(Handle);
            this.clearLayout.setOnClickListener(Handle);
            this.complainLayout.setOnClickListener(Handle);
            this.findLayout.setOnClickListener(Handle);
            this.infoLayout.setOnClickListener(Handle);
            this.recommendLayout.setOnClickListener(Handle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handle
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
