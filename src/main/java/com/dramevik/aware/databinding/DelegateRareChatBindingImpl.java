/*
 * Binds a chat layout with no variables or expressions of its own: the root includes a chat-input
 * layout, and a nested LinearLayout includes a feeds layout. Construction maps the views into a
 * four-slot array, hands the two child bindings and the root LinearLayout to the superclass, then
 * calls invalidateAll. The two child bindings are observed as local fields 0 and 1, each with its
 * own bit in mDirtyFlags, and a third bit means a general refresh. executeBindings only clears
 * those bits and forwards execution to the children, so every visible update comes from the
 * included layouts.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dramevik.aware.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public class DelegateRareChatBindingImpl extends DelegateRareChatBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) includes layout_chat_input into slot 3, and slot 1 includes
        // delegate_feeds into slot 2, which is why the constructor casts bindings[3] and
        // bindings[2] to those child binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_input"},
            new int[] {3},
            new int[] {R.layout.layout_chat_input});
        sIncludes.setIncludes(1, 
            new String[] {"delegate_feeds"},
            new int[] {2},
            new int[] {R.layout.delegate_feeds});
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView1;

    public DelegateRareChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 slots; sViewsWithIds is null, so no slot is located by
        // view ID alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DelegateRareChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves local field ids for result (0) and inputBottom (1), matching the
        // cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (LayoutChatInputBinding) bindings[3]
            , (me.add1.iris.databinding.DelegateFeedsBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Makes this binding the container of the included binding, so rebind requests raised by
        // the child are routed through this binding.
        setContainedBinding(inputBottom);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(result);
        // Tags that served only for mapping are cleared; setRootTag then stores this binding on
        // root so it can be found again from the view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks everything stale so the first pass runs executeBindings on both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the general refresh bit; it is assigned rather than ORed, because
                // the children are invalidated directly below anyway.
                mDirtyFlags = 0x4L;
        }
        result.invalidateAll();
        inputBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set (for example 0x1 after result reported a change) or if
        // either child still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (result.hasPendingBindings()) {
            return true;
        }
        if (inputBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id and value are ignored and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both included bindings so they observe with the same lifecycle
        // as this one.
        result.setLifecycleOwner(lifecycleOwner);
        inputBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is result and 1 is inputBottom; any other id yields false and no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeResult((me.add1.iris.databinding.DelegateFeedsBinding) object, fieldId);
            case 1 :
                return onChangeInputBottom((LayoutChatInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResult(me.add1.iris.databinding.DelegateFeedsBinding Result, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other field of the child is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputBottom(LayoutChatInputBinding InputBottom, int fieldId) {
        // Same rule as onChangeResult, but on bit 0x2: e.g. flags 0x0 become 0x2, and
        // hasPendingBindings stays true until executeBindings.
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
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change reported
            // during their execution sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(result);
        executeBindingsOn(inputBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): inputBottom
        flag 2 (0x4L): null
    flag mapping end*/
}
