/*
 * Connects a layout's ten clickable rows to one click listener and tracks pending work in
 * mDirtyFlags. setData and setHandler each store their value, set a bit under the object lock and
 * request a rebind. executeBindings snapshots and clears the bits, then assigns the listener to
 * every row when the handler bit or the full-refresh bit is set. The constructor resolves thirteen
 * view slots with mapBindings before touching any field.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class DelegateSettingBindingImpl extends DelegateSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only update_view and version_view are found by id, in slots 11 and 12; the root and rows
        // in slots 0 to 10 come from their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.update_view, 11);
        sViewsWithIds.put(R.id.version_view, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public DelegateSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DelegateSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: memberLayout is slot 1, gymLayout 2, accountLayout
        // 3, securityLayout 4, pactLayout 5, policyLayout 6, problemLayout 7, privacyLayout 8,
        // updateLayout 9 and outLayout 10, and these indexes must match the ones mapBindings
        // assigns.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that mapBindings used to locate the ten rows.
        this.accountLayout.setTag(null);
        this.gymLayout.setTag(null);
        this.memberLayout.setTag(null);
        this.outLayout.setTag(null);
        this.pactLayout.setTag(null);
        this.policyLayout.setTag(null);
        this.privacyLayout.setTag(null);
        this.problemLayout.setTag(null);
        this.securityLayout.setTag(null);
        this.updateLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass over every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning leaves only the full-refresh bit, which matches the 0x6 mask and sets
                // every row's listener.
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
        // Ids 3 and 6 are the ids setData and setHandler pass to notifyPropertyChanged; any other
        // id returns false without touching state.
        if (3 == variableId) {
            setData((com.dramevik.aware.network.model.UserInfo) variable);
        }
        else if (6 == variableId) {
            setHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dramevik.aware.network.model.UserInfo Data) {
        this.mData = Data;
        // Written under the lock so executeBindings cannot clear the flags between this write and
        // its own snapshot without seeing it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setHandler(@Nullable android.view.View.OnClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setter called during the pass sets a
            // new bit and triggers one more pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handler = mHandler;

        // 0x6 is handler (0x2) or full refresh (0x4). Example: setHandler(h) leaves flags at 0x2,
        // and 0x2 & 0x6 = 0x2, so all ten rows get h; a null handler clears every row's listener,
        // and the listener tells rows apart by the view passed to onClick.
        if ((dirtyFlags & 0x6L) != 0) {
            this.memberLayout.setOnClickListener(handler);
            this.gymLayout.setOnClickListener(handler);
            this.accountLayout.setOnClickListener(handler);
            this.securityLayout.setOnClickListener(handler);
            this.pactLayout.setOnClickListener(handler);
            this.policyLayout.setOnClickListener(handler);
            this.problemLayout.setOnClickListener(handler);
            this.privacyLayout.setOnClickListener(handler);
            this.updateLayout.setOnClickListener(handler);
            this.outLayout.setOnClickListener(handler);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
