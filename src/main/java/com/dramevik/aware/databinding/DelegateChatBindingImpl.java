/*
 * Binds the chat layout: its root LinearLayout includes a chat-input layout, and a FrameLayout
 * child includes a feeds layout; all binding work goes to those two included bindings. The
 * constructor maps five slots, registers both included bindings as local fields 0 and 1, and marks
 * everything dirty. After that, invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings cover this object and both children. onFieldChange turns a change in either
 * child into that child's own dirty bit, under a lock on this object.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class DelegateChatBindingImpl extends DelegateChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the chat-input layout bound in slot 3, and slot 1, a
        // FrameLayout, includes the feeds layout bound in slot 2; the image view found by id takes
        // slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_input"},
            new int[] {3},
            new int[] {R.layout.layout_chat_input});
        sIncludes.setIncludes(1, 
            new String[] {"delegate_feeds"},
            new int[] {2},
            new int[] {R.layout.delegate_feeds});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public DelegateChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DelegateChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: in onFieldChange the feeds binding is id 0 and the input
        // binding is id 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (com.dramevik.aware.databinding.LayoutChatInputBinding) bindings[3]
            , (me.add1.iris.databinding.DelegateFeedsBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        setContainedBinding(this.inputBottom);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.result);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; both children are invalidated as well, so their
                // views refresh on the next pass.
                mDirtyFlags = 0x8L;
        }
        result.invalidateAll();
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
        // A pending change in either included layout counts as pending here, so callers waiting on
        // this binding also wait on both children.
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
        boolean variableSet = true;
        if (6 == variableId) {
            setHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable android.view.View.OnClickListener Handler) {
        // Only stores the listener: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.mHandler = Handler;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        result.setLifecycleOwner(lifecycleOwner);
        inputBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResult((me.add1.iris.databinding.DelegateFeedsBinding) object, fieldId);
            case 1 :
                return onChangeInputBottom((com.dramevik.aware.databinding.LayoutChatInputBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 of the feeds binding sets bit 0x1 and returns true, while other ids return false
     * and are ignored; onChangeInputBottom does the same with bit 0x2.
     */
    private boolean onChangeResult(me.add1.iris.databinding.DelegateFeedsBinding Result, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputBottom(com.dramevik.aware.databinding.LayoutChatInputBinding InputBottom, int fieldId) {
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
            mDirtyFlags = 0;
        }
        // The feeds binding runs before the input binding; this layout binds nothing itself, so
        // its own flags are only cleared.
        executeBindingsOn(result);
        executeBindingsOn(inputBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): inputBottom
        flag 3 (0x8L): null
    flag mapping end*/
}
