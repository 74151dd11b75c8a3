/*
 * Builds the comment input binding by scanning the inflated tree once and handing the views it
 * finds to the superclass. The public constructor calls mapBindings, which returns an array with
 * the root in slot 0 and each id in sViewsWithIds in its assigned slot. The private constructor
 * then casts those slots into the superclass fields. The layout declares no variables or observed
 * fields, so the other methods only keep a dirty flag: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;

public class LayoutCommentInputBindingImpl extends LayoutCommentInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers fix array positions. For example, chat_input lands in slot 2 and is cast to
        // EditText below, so each slot number and its cast must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_edit, 1);
        sViewsWithIds.put(R.id.chat_input, 2);
        sViewsWithIds.put(R.id.chat_face, 3);
        sViewsWithIds.put(R.id.chat_right, 4);
        sViewsWithIds.put(R.id.emotion_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.delete_layout, 7);
        sViewsWithIds.put(R.id.delete_view, 8);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LayoutCommentInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutCommentInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order, which is why slot 3
        // (chatFace) is passed before slot 2 (chatInput).
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[3]
            , (EditText) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[8]
            , (FrameLayout) bindings[5]
            , (RecyclerView) bindings[6]
            );
        // Clears the tag that mapBindings used to find the root, before setRootTag records this
        // binding on the root view.
        this.chatBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a later executeBindings rather than running it immediately.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flag is all that makes
            // hasPendingBindings turn false.
            mDirtyFlags = 0;
        }
    }
}
