/*
 * Fills HolderMessageBinding's view fields from the inflated holder_message tree and keeps one
 * derived value in step: the send-time text. setData and invalidateAll set dirty bits and ask for
 * a rebind. The framework later calls executeBindings, which takes the bits under the lock, reads
 * sendTime from the entity and writes TimeFormatUtils.handleDateMessage of it into messageTime.
 * Only messageTime is written here; the avatar, name, content, count and header views are exposed
 * for callers to fill.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class HolderMessageBindingImpl extends HolderMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six views are located by id, and their numbers 2 to 7 are their array slots. Slot 0 is
        // the root and slot 1 the tagged time view.
        sViewsWithIds.put(R.id.userHeader, 2);
        sViewsWithIds.put(R.id.async_view, 3);
        sViewsWithIds.put(R.id.message_count_view, 4);
        sViewsWithIds.put(R.id.message_middle, 5);
        sViewsWithIds.put(R.id.message_name, 6);
        sViewsWithIds.put(R.id.message_content, 7);
    }

    public HolderMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in all. The cast order in the next constructor must match these slot
        // numbers, e.g. async_view sits in slot 3 and becomes asyncView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HolderMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dramevik.aware.widget.AsyncCircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Only the root and the time view are cleared here, the two views not found through
        // sViewsWithIds.
        this.menuItem.setTag(null);
        this.messageTime.setTag(null);
        setRootTag(root);
        // Forces the first pass, so messageTime gets a formatted value even before setData is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any 0x1 bit, but the 0x2 bit alone satisfies the 0x3 test
                // in executeBindings, so nothing is skipped.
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
        // Accepts only the id that setData reports; anything else returns false and leaves the
        // binding unchanged.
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
        // No observables are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing while holding the lock means a concurrent setData marks the binding again
            // rather than being lost.
            mDirtyFlags = 0;
        }
        com.dramevik.aware.network.model.MessageEntity data = mData;
        java.lang.String dataSendTimeJavaLangStringViewVisibilityStringConvert = null;
        // This stays 0 when data is null, so handleDateMessage(0) is still called and its result
        // for 0 is what the row shows.
        long dataSendTime = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.sendTime
                    dataSendTime = data.sendTime;
                }


                // read TimeFormatUtils.handleDateMessage(data.sendTime)
                dataSendTimeJavaLangStringViewVisibilityStringConvert = com.dramevik.aware.utilities.TimeFormatUtils.handleDateMessage(dataSendTime);
        }
        // Same mask as above: the view is written only on a pass where data changed or a full
        // rebind was requested. A pass with no bits set leaves the text as it was.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTime, dataSendTimeJavaLangStringViewVisibilityStringConvert);
        }
    }
    // bit 0x1: data changed, bit 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
