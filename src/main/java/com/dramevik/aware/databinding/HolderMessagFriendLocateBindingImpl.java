/*
 * Binds a MessageEntity to a row whose root is a LinearLayout and whose only data-driven view is
 * the circular avatar. setData stores the entity and sets dirty bit 0x1, invalidateAll sets bit
 * 0x2, and both ask the framework for a rebind. On that pass executeBindings takes and clears the
 * flags under the object lock, then passes the entity's userIcon to BindingMethods.loadUrl. The
 * two TextViews are only located by id and are never written here, so whoever holds the binding
 * must set their text.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class HolderMessagFriendLocateBindingImpl extends HolderMessagFriendLocateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are found by id rather than by binding tag, and the numbers are their slots
        // in the array mapBindings fills. That is why the constructor reads bindings[2] and
        // bindings[3].
        sViewsWithIds.put(R.id.street_view, 2);
        sViewsWithIds.put(R.id.address_view, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public HolderMessagFriendLocateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the tagged avatar, and 2 and 3 the id-mapped
        // text views listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HolderMessagFriendLocateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.dramevik.aware.widget.AsyncCircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the locating tag on the view, which is no longer needed once the reference is
        // held.
        this.asyncIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor ends by forcing a full first pass, so loadUrl runs once even before
        // setData, and in that case with a null URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: it replaces the all-ones initial value with just the
                // full-rebind bit. A pending 0x1 is absorbed, because 0x2 alone already passes the
                // 0x3 mask.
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
        // Only the id that setData also reports to notifyPropertyChanged is accepted. Any other id
        // returns false, so the caller learns this layout has no such variable.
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
        // Listeners are notified before the rebind is scheduled, and requestRebind coalesces, so
        // several setData calls before the next frame produce one executeBindings pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the super constructor was given a local field
        // count of 0, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then clearing under the lock means a setData that runs during binding sets
            // its bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dramevik.aware.network.model.MessageEntity data = mData;
        java.lang.String dataUserIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity, such as after setData(null), dataUserIcon stays null and
                // loadUrl is still called with null.
                if (data != null) {
                    // read data.userIcon
                    dataUserIcon = data.userIcon;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.asyncIcon, dataUserIcon);
        }
    }
    // bit 0x1: data changed, bit 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
