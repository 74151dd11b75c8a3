/*
 * Binds layout_home_multi and loads its one image from the bound image string. setImage stores the
 * string, sets dirty bit 0x1, notifies listeners of property 7 and requests a rebind;
 * invalidateAll sets bit 0x4. executeBindings takes and clears the flags under the lock, then
 * calls BindingMethods.loadUrl on asyncImage when either bit is present. setData only stores the
 * PostEntity and never triggers a rebind.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.network.model.PostEntity;
import com.dramevik.aware.utilities.BindingMethods;
import com.dramevik.aware.widget.AsyncImageView;

public class LayoutHomeMultiBindingImpl extends LayoutHomeMultiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are registered, so mapBindings finds both views through the tags set on them in
        // the layout: the root goes in slot 0 and the image view in slot 1.
        sViewsWithIds = null;
    }

    /**
     * Every bit starts set; the constructor's invalidateAll narrows this to 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutHomeMultiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutHomeMultiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AsyncImageView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // These tags were needed only for mapBindings to find the views, so both are cleared
        // before setRootTag records this binding on the root.
        this.asyncImage.setTag(null);
        this.multiLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 7: image, 3: data
        if (7 == variableId) {
            setImage((String) variable);
        }
        else if (3 == variableId) {
            setData((PostEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImage(@Nullable String Image) {
        this.mImage = Image;
        synchronized(this) {
            // Sets the image bit so the next executeBindings matches the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        // 7 is the image property id, the same id setVariable routes to this setter.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setData(@Nullable PostEntity Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a setImage arriving while bindings
            // execute sets its bit again and gets its own pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x4, so the first pass calls loadUrl with
        // whatever mImage holds. A later setImage gives 0x1 & 0x5 = 0x1, which is nonzero, so
        // loadUrl runs again with the new string.
        String image = mImage;

        // reload when the image changed or everything was invalidated
        if ((dirtyFlags & 0x5L) != 0) {
            BindingMethods.loadUrl(this.asyncImage, image);
        }
    }
}
