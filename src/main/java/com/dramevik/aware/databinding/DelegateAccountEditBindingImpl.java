/*
 * Concrete binding for the account edit layout. It pushes the text variable into the newText
 * field. setText stores the value, marks flag 0 and asks for a rebind. invalidateAll marks flag 1
 * instead. executeBindings then copies the stored text into newText whenever either bit is set.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class DelegateAccountEditBindingImpl extends DelegateAccountEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only update_view needs an id entry. newText carries an expression, and mapBindings puts
        // it in slot 1 from its binding tag.
        sViewsWithIds.put(R.id.update_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public DelegateAccountEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, newText and update_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DelegateAccountEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag on newText once mapBindings has placed it.
        this.newText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass over every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. The executeBindings mask includes it, so the
                // text is pushed again.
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
        // 9 is the variable id that this binding maps to text. Any value passed with it must be a
        // String or null, or the cast throws ClassCastException.
        if (9 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, marks flag 0, notifies listeners of property 9 and schedules a pass. The
     * view is not changed until executeBindings runs.
     */
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that text changed.
        notifyPropertyChanged(9);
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
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;

        // 0x3 covers both the text bit and the full-invalidation bit. For example, after setText
        // the flags are 0x1 and 0x1 & 0x3 is nonzero. After invalidateAll the flags are 0x2 and
        // the result is also nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter leaves the field untouched when its current content already equals text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newText, text);
        }
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
