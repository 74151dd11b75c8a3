/*
 * Binds a MessageEntity to the row for the user's own message, and the only view it sets is the
 * circular icon, loaded from the entity's mineIcon. The LinearLayout and the TextView are only
 * located and kept as references. setData and invalidateAll set bits and request a pass.
 * executeBindings takes and zeroes those bits under the lock and calls BindingMethods.loadUrl when
 * either bit was set.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.utilities.BindingMethods;
import com.dramevik.aware.widget.AsyncCircleImageView;

public class HolderMessageMineBindingImpl extends HolderMessageMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.chat_text, 2);
        sViewsWithIds.put(R.id.comm_recomm_content, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public HolderMessageMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 to 3 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HolderMessageMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AsyncCircleImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            );
        // The icon and the root were matched by their tags; clearing the tags removes those
        // markers once the views are stored.
        this.asyncIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a first pass so the icon is loaded even before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word with the invalidate-all bit 0x2, which executeBindings
                // accepts through the 0x3 mask.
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
        // 3 is the id of the "data" variable
        if (3 == variableId) {
            setData((MessageEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable MessageEntity Data) {
        // Assigned before the bit so the scheduled pass sees this entity.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Only schedules the pass; several setData calls before it run produce a single bind using
        // the last value.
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
            // Copy-and-zero under the lock, so a bit set during the pass triggers another one
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageEntity data = mData;
        String dataMineIcon = null;
        // Example: flags 0x3 (data and invalidate both set) give 0x3 & 0x3 = 3, and the icon is
        // bound once, not twice.
        long dataDirtyFlags = dirtyFlags & 0x3L;
        boolean dataJavaLangObjectNull = false;

        if (dataDirtyFlags != 0) {
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                // A null entity leaves dataMineIcon null, and loadUrl is then called with null.
                dataMineIcon = data.mineIcon;
            }
        }
        if (dataDirtyFlags != 0) {
            // Uses mineIcon where the friend rows use userIcon, so the same entity shows a
            // different picture depending on which row layout holds it.
            BindingMethods.loadUrl(this.asyncIcon, dataMineIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
