/*
 * Implements the holder_home_multi_image binding. A string set under variable id 7 flows into
 * BindingMethods.loadUrl for the asyncImage view. setImage and invalidateAll set separate dirty
 * bits and request a rebind. executeBindings takes and clears the bits under the lock and, if
 * either bit was set, calls loadUrl with the current string. Both views sit in the bindings array
 * without ids, and the root becomes multiLayout.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class HolderHomeMultiImageBindingImpl extends HolderHomeMultiImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so both views are mapped into the array without ids.
        sViewsWithIds = null;
    }
    // views
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public HolderHomeMultiImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are used: the root LinearLayout at 0, which becomes multiLayout, and the
        // AsyncImageView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HolderHomeMultiImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dramevik.aware.widget.AsyncImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Both views have their tags cleared, since neither is id-mapped.
        this.asyncImage.setTag(null);
        this.multiLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass over every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits with the invalidation bit, which the 0x3
                // mask still matches.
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
        // Id 7 goes to setImage, and a value that is not a String fails the cast. Other ids return
        // false.
        if (7 == variableId) {
            setImage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImage(@Nullable java.lang.String Image) {
        this.mImage = Image;
        synchronized(this) {
            // ORing keeps a pending 0x2 bit so a full pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 7 before the rebind that updates the view.
        notifyPropertyChanged(7);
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
            // The bits are copied and cleared together under the lock. A setImage that races with
            // this pass therefore sets a fresh bit and triggers its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String image = mImage;

        // Either bit triggers the load. For example, right after construction dirtyFlags is 0x2,
        // and 0x2 & 0x3 = 0x2. loadUrl therefore runs once with image still null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.asyncImage, image);
        }
    }
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): null
    flag mapping end*/
}
