/*
 * Concrete binding for layout_chat_input that fills the sixteen views from a sixteen-slot bindings
 * array and binds one variable, the click listener. setHandle, or setVariable with id 5, stores
 * the listener, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings then attaches the current listener to the emotion, image and location buttons,
 * the only views whose clicks are bound here.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class LayoutChatInputBindingImpl extends LayoutChatInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These twelve views have no binding tags and are placed by id into slots 4 to 15. Slots 0
        // to 3 hold the tagged views: chatBottom as the root, then imageView, locationView and
        // emotionView.
        sViewsWithIds.put(R.id.chat_edit, 4);
        sViewsWithIds.put(R.id.chat_input, 5);
        sViewsWithIds.put(R.id.chat_right, 6);
        sViewsWithIds.put(R.id.operator_layout, 7);
        sViewsWithIds.put(R.id.gift_view, 8);
        sViewsWithIds.put(R.id.emotion_layout, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.search_layout, 11);
        sViewsWithIds.put(R.id.delete_layout, 12);
        sViewsWithIds.put(R.id.delete_view, 13);
        sViewsWithIds.put(R.id.multi_layout, 14);
        sViewsWithIds.put(R.id.send_view, 15);
    }

    public LayoutChatInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutChatInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's alphabetical order, so the indices jump
        // around; for example, emotionView is the eighth argument but reads slot 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the binding tags from the four views that were found by tag.
        this.chatBottom.setTag(null);
        this.emotionView.setTag(null);
        this.imageView.setTag(null);
        this.locationView.setTag(null);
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
        // 5 is the variable id of the listener; any other id returns false without changing
        // anything.
        if (5 == variableId) {
            setHandle((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandle(@Nullable android.view.View.OnClickListener Handle) {
        this.mHandle = Handle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 5 changed, then schedules the views to be
        // updated.
        notifyPropertyChanged(5);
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
            // Snapshotting and zeroing the flags under the lock lets a setHandle during this pass
            // mark the binding dirty again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handle = mHandle;

        // This runs after setHandle (0x1) or invalidateAll (0x2), and a null handle removes the
        // click listener from all three views. Because one instance receives all three clicks, a
        // listener that treats them differently has to check the View passed to it.
        if ((dirtyFlags & 0x3L) != 0) {

            this.emotionView.setOnClickListener(handle);
            this.imageView.setOnClickListener(handle);
            this.locationView.setOnClickListener(handle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handle
        flag 1 (0x2L): null
    flag mapping end*/
}
