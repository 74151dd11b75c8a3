/*
 * Implements the review binding by mapping ten slots, four by binding tag and six by id, and
 * applying one bindable value, the click listener, to three views. setVariable routes numeric
 * variable ids to the typed setters. setHandle records bit 0x2, notifies observers and requests a
 * rebind. executeBindings later reads and clears the mask under the lock, then sets the listener
 * if that bit or the invalidate bit 0x4 is present.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class DelegatePostReviewBindingImpl extends DelegatePostReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 9 are found by id. Slots 0 to 3 (root, searchLayout, downView, commentView)
        // come from binding tags, which is why only those four have their tags cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_view, 4);
        sViewsWithIds.put(R.id.media_view_vertical, 5);
        sViewsWithIds.put(R.id.toolbar_view, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.more_view, 8);
        sViewsWithIds.put(R.id.text_view, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DelegatePostReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: four tagged views plus the six id views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DelegatePostReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.dramevik.aware.ijkplayer.IjkMediaView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.view.View) bindings[6]
            );
        this.commentView.setTag(null);
        this.downView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchLayout.setTag(null);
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
        // 11: url, 5: handle
        if (11 == variableId) {
            setUrl((java.lang.String) variable);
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
    public void setUrl(@Nullable String Url) {
        // Only stores the value: no bit is set, no rebind is requested, and executeBindings does
        // not read it.
        this.mUrl = Url;
    }
    @Override
    public void setHandle(@Nullable android.view.View.OnClickListener Handle) {
        this.mHandle = Handle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 5 is the handle's id in the same numbering that setVariable uses, so property listeners
        // hear of the change.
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
            // Copying and then zeroing the mask under the lock means bits set by another thread
            // after this point survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handle = mHandle;

        // 0x6 covers the handle bit 0x2 and the invalidate bit 0x4. After setHandle the mask is
        // 0x2, and 0x2 & 0x6 = 0x2, so the listener is applied. After construction the mask is
        // 0x4, so the current value, possibly null, is applied. A mask of just 0x1 gives 0, and
        // nothing changes.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null handle removes any earlier listener from all three views.
            this.commentView.setOnClickListener(handle);
            this.downView.setOnClickListener(handle);
            this.searchLayout.setOnClickListener(handle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): url
        flag 1 (0x2L): handle
        flag 2 (0x4L): null
    flag mapping end*/
}
