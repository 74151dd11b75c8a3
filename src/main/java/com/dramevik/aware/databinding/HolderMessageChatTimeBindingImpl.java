/*
 * Binds a MessageEntity to the chat time row. The root LinearLayout and the commentsTime TextView
 * are located by binding tag, and on each rebind pass commentsTime receives
 * TimeFormatUtils.handleDate of the entity's sendTime. setData sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings consumes both under the object lock, so several updates
 * before a pass collapse into one text write.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HolderMessageChatTimeBindingImpl extends HolderMessageChatTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null map means no view is located by id; every slot comes from binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HolderMessageChatTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 the time TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HolderMessageChatTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.commentsTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the time text is set even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 0x2, which alone passes the 0x3 check
                // in executeBindings.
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
        // Accepts only the id that setData announces; other ids return false.
        if (3 == variableId) {
            setData((com.dramevik.aware.network.model.MessageEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dramevik.aware.network.model.MessageEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Snapshot and reset under the lock, so a setData racing with this pass sets its bit
            // again and gets its own pass.
            mDirtyFlags = 0;
        }
        com.dramevik.aware.network.model.MessageEntity data = mData;
        java.lang.String dataSendTimeJavaLangStringViewVisibilityStringConvert = null;
        // With a null entity this stays 0, and handleDate(0) is what commentsTime then shows.
        long dataSendTime = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.sendTime
                    dataSendTime = data.sendTime;
                }


                // read TimeFormatUtils.handleDate(data.sendTime)
                dataSendTimeJavaLangStringViewVisibilityStringConvert = com.dramevik.aware.utilities.TimeFormatUtils.handleDate(dataSendTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentsTime, dataSendTimeJavaLangStringViewVisibilityStringConvert);
        }
    }
    // bit 0x1: data changed, bit 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
