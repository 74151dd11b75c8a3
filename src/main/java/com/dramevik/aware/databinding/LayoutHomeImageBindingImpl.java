/*
 * Binds layout_home_image by mapping its root and its two image views once, then tracking only
 * whether a rebind is pending. setVariable routes the image and data ids to their setters, which
 * only store the values. No dirty bit is set and executeBindings writes nothing to the views, so
 * changing either value never updates a view from this class. invalidateAll marks bit 0x4 and
 * requests a rebind; executeBindings clears the flags.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.PostEntity;
import com.dramevik.aware.widget.AsyncImageView;

public class LayoutHomeImageBindingImpl extends LayoutHomeImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // async_image takes slot 1 and async_image_vertical slot 2; slot 0 belongs to the root
        // LinearLayout.
        sViewsWithIds.put(R.id.async_image, 1);
        sViewsWithIds.put(R.id.async_image_vertical, 2);
    }

    private long mDirtyFlags = -1L;

    public LayoutHomeImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutHomeImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AsyncImageView) bindings[1]
            , (AsyncImageView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // Clears the root tag that mapBindings used, before setRootTag records this binding on the
        // root view.
        this.imageLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this method sets a bit. After construction, hasPendingBindings is therefore
                // true until the first executeBindings and false afterwards, until invalidateAll
                // is called again.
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
            // Unknown ids return false, so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setImage(@Nullable String Image) {
        // Stores the value only; no flag, notification or rebind follows.
        this.mImage = Image;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
