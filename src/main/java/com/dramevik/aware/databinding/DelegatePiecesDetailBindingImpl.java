/*
 * Concrete binding for the piece-detail layout. It maps sixteen views and included bindings, wires
 * the handle click listener to the back, more, buy and reserve views, and forwards invalidation,
 * pending checks, lifecycle and rebinding to the two included bindings. All state sits in one
 * dirty-flag word: 0x1 and 0x2 mark changes reported by the title and comment-input bindings, 0x4
 * marks a new handle, and 0x10 marks a full invalidation. executeBindings takes a copy of that
 * word and clears it under the lock, reapplies the listeners only when 0x4 or 0x10 is set, and
 * then runs both included bindings.
 */
package com.dramevik.aware.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dramevik.aware.network.model.PostEntity;

public class DelegatePiecesDetailBindingImpl extends DelegatePiecesDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (rootView) contains the comment-input include, stored at slot 7, and slot 1
        // (containerLayout) contains the title include, stored at slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_comment_input"},
            new int[] {7},
            new int[] {com.dramevik.aware.R.layout.layout_comment_input});
        sIncludes.setIncludes(1, 
            new String[] {"holder_home_text"},
            new int[] {6},
            new int[] {com.dramevik.aware.R.layout.holder_home_text});
        // Slots 8 to 15 are views located by ID; slots 0 to 5 are tagged views, and slots 6 and 7
        // are the includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dramevik.aware.R.id.app_bar, 8);
        sViewsWithIds.put(com.dramevik.aware.R.id.media_view, 9);
        sViewsWithIds.put(com.dramevik.aware.R.id.payView, 10);
        sViewsWithIds.put(com.dramevik.aware.R.id.try_layout, 11);
        sViewsWithIds.put(com.dramevik.aware.R.id.toolbar_view, 12);
        sViewsWithIds.put(com.dramevik.aware.R.id.price_view, 13);
        sViewsWithIds.put(com.dramevik.aware.R.id.tabs, 14);
        sViewsWithIds.put(com.dramevik.aware.R.id.view_pager, 15);
    }
    @NonNull
    private final android.widget.LinearLayout containerLayout;

    public DelegatePiecesDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DelegatePiecesDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives field 0 to titleLayout and field 1 to inputBottom,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.dramevik.aware.databinding.LayoutCommentInputBinding) bindings[7]
            , (com.dramevik.aware.ijkplayer.IjkMediaView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (com.dramevik.aware.databinding.HolderHomeTextBinding) bindings[6]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            );
        // Clears the layout tags on the tagged views now held in fields, since mapBindings has
        // already placed them.
        this.backView.setTag(null);
        this.buyLayout.setTag(null);
        // Each setContainedBinding call makes that child's change notifications arrive through
        // onFieldChange.
        setContainedBinding(this.inputBottom);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.moreView.setTag(null);
        this.reserveLayout.setTag(null);
        this.rootView.setTag(null);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Starts with 0x10 set, so the first pass attaches the listener even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough because executeBindings tests the mask 0x14, which covers
                // it.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full rebind here also redoes their own bindings.
        titleLayout.invalidateAll();
        inputBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in this binding or in either included binding counts as pending.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (inputBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 5 selects the handle setter and ID 3 the data setter. Any other ID returns false, so
        // the caller knows the variable is not part of this layout. A value of the wrong type
        // makes the cast throw ClassCastException.
        if (5 == variableId) {
            setHandle((android.view.View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setData((com.dramevik.aware.network.model.PostEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandle(@Nullable android.view.View.OnClickListener Handle) {
        this.mHandle = Handle;
        synchronized(this) {
            // 0x4 is the handle bit, and the mask 0x14 makes the next executeBindings reapply the
            // listener.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that property 5 changed, then schedules a pass rather
        // than running one at once.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setData(@Nullable PostEntity Data) {
        this.mData = Data;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same lifecycle owner as this binding.
        titleLayout.setLifecycleOwner(lifecycleOwner);
        inputBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.dramevik.aware.databinding.HolderHomeTextBinding) object, fieldId);
            case 1 :
                return onChangeInputBottom((com.dramevik.aware.databinding.LayoutCommentInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.dramevik.aware.databinding.HolderHomeTextBinding TitleLayout, int fieldId) {
        // Field ID 0 from the title binding sets bit 0x1; any other ID is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputBottom(com.dramevik.aware.databinding.LayoutCommentInputBinding InputBottom, int fieldId) {
        // Field ID 0 from the comment input sets bit 0x2, which only marks pending work and does
        // not reapply listeners.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setter that runs during this pass
            // sets fresh bits for the next pass, so none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the listener once, so all four views get the same instance.
        android.view.View.OnClickListener handle = mHandle;

        // Example: after setHandle the word is 0x4, and 0x4 & 0x14 = 0x4, so the listeners are
        // reset; after only a title change it is 0x1, and 0x1 & 0x14 = 0, so they are left alone.
        if ((dirtyFlags & 0x14L) != 0) {
                this.backView.setOnClickListener(handle);
                this.buyLayout.setOnClickListener(handle);
                this.moreView.setOnClickListener(handle);
                this.reserveLayout.setOnClickListener(handle);
        }
        // The included bindings run last, and each executes only its own pending work.
        executeBindingsOn(titleLayout);
        executeBindingsOn(inputBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
