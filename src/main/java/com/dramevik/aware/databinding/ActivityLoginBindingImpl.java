/*
 * Binds activity_login's views and routes the one variable, a click listener, onto six of them.
 * Construction maps the layout into a ten-slot array, with tagged views in slots 0 to 6 and views
 * found by id in slots 7 to 9. It then schedules a first pass. setHandler and invalidateAll set
 * bits in mDirtyFlags. executeBindings takes those bits under the lock and applies the listener
 * when either bit is set.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views are looked up by id into slots 7, 8 and 9 and are passed to the base
        // constructor without a listener.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_text, 7);
        sViewsWithIds.put(R.id.password_layout, 8);
        sViewsWithIds.put(R.id.password_text, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 10 is the slot count: the root at 0, six tagged views at 1 to 6, and the three id views.
     */
    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map positionally to the base constructor, for example bindings[2] becomes codeView
        // and bindings[1] becomes nextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags used to find these views, now that they are held in fields.
        this.codeView.setTag(null);
        this.nextView.setTag(null);
        this.openView.setTag(null);
        this.pactView.setTag(null);
        this.selectView.setTag(null);
        this.userView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass over every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 instead of adding a bit, but executeBindings tests
                // both bits, so the handler is still reapplied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable this binding accepts; any other id returns false and is
        // ignored.
        if (6 == variableId) {
            setHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable android.view.View.OnClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Marks the handler bit, for example taking flags from 0 to 0x1, so the next
            // executeBindings sets the listener.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for id 6 are notified before the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setHandler that runs during the pass
            // queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handler = mHandler;

        // With flags 0x1 from setHandler or 0x2 from invalidateAll, the mask 0x3 is nonzero and
        // all six views get the current listener, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.nextView.setOnClickListener(handler);
            this.codeView.setOnClickListener(handler);
            this.openView.setOnClickListener(handler);
            this.selectView.setOnClickListener(handler);
            this.userView.setOnClickListener(handler);
            this.pactView.setOnClickListener(handler);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
