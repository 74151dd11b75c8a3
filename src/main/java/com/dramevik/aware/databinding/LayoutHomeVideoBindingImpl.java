/*
 * Binds layout_home_video by mapping its root and the two media views into the superclass fields,
 * then tracking only whether a rebind is pending. setVariable accepts only the data id and stores
 * the PostEntity without setting a dirty bit or requesting a rebind. executeBindings writes
 * nothing to the views and only clears the flags. invalidateAll marks bit 0x2 and schedules a
 * rebind.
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
import com.dramevik.aware.ijkplayer.IjkMediaView;
import com.dramevik.aware.network.model.PostEntity;

public class LayoutHomeVideoBindingImpl extends LayoutHomeVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // media_view takes slot 1 and media_view_vertical slot 2; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.media_view, 1);
        sViewsWithIds.put(R.id.media_view_vertical, 2);
    }

    private long mDirtyFlags = -1L;

    public LayoutHomeVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutHomeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IjkMediaView) bindings[1]
            , (IjkMediaView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // Drops the root tag used during mapping before setRootTag records this binding on the
        // root view.
        this.videoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit this class ever sets, so hasPendingBindings is true just between
                // invalidateAll and the next executeBindings.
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
        // 3: data
        if (3 == variableId) {
            setData((PostEntity) variable);
        }
        else {
            // Any id other than the data id returns false, signalling that the variable is not
            // part of this layout.
            variableSet = false;
        }
            return variableSet;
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
