/*
 * Binds a UserInfo to the not-yet-friends panel: the avatar image, the user's name, and a sentence
 * built by placing the name between two fixed text fragments. setInfo (variable id 8) stores the
 * user and sets dirty bit 0x1, invalidateAll sets 0x2, and each requests a rebind. executeBindings
 * takes and clears the flags under the lock and, if either bit is set, reads the user's icon and
 * name and writes them to the views. The two text views have no public fields and are kept
 * privately.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutChatNoFriendBindingImpl extends LayoutChatNoFriendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map, so all four views (slots 0 to 3) are located by binding tags, which
        // the constructor then clears.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LayoutChatNoFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutChatNoFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dramevik.aware.widget.AsyncCircleImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.asyncIconTop.setTag(null);
        // The name and sentence views are not exposed by the base class, so they are held here for
        // executeBindings.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.noFriendLayout.setTag(null);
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
        // 8 is the variable id of the user; other ids return false and leave mInfo unchanged.
        if (8 == variableId) {
            setInfo((com.dramevik.aware.network.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.dramevik.aware.network.model.UserInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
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
            // Snapshotting and zeroing under the lock lets a setInfo during this pass re-mark the
            // binding instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoIcon = null;
        java.lang.String infoName = null;
        java.lang.String noFriendText = null;
        com.dramevik.aware.network.model.UserInfo info = mInfo;

        // This branch is entered after setInfo (0x1) or invalidateAll (0x2); a null info leaves
        // icon and name null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (info != null) {
                    // read info.icon
                    infoIcon = info.icon;
                    // read info.name
                    infoName = info.name;
                }


                // read (("你和") + (info.name)) + ("还不是好友")
                noFriendText = (("你和") + (infoName)) + ("还不是好友");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon and name are passed exactly as read, including null when info is null.
            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.asyncIconTop, infoIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, noFriendText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
