/*
 * Binds a MessageEntity to the friend message row. The avatar gets the entity's userIcon through
 * BindingMethods.loadUrl, and the chatText bubble is VISIBLE only when the entity's type equals
 * "text", otherwise GONE. Dirty bits set by setData (0x1) and invalidateAll (0x2) are taken and
 * cleared under the object lock at the start of executeBindings. Both view writes happen in the
 * same pass whenever either bit is set. commRecommContent is only located by id, and this class
 * never writes its text.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class HolderMessageFriendBindingImpl extends HolderMessageFriendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the content TextView is found by id, in slot 3. The root, chatText and avatar
        // occupy slots 0 to 2 through binding tags.
        sViewsWithIds.put(R.id.comm_recomm_content, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public HolderMessageFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, and the slot numbers must stay in step with the casts below: slot 2 is read
        // as the avatar and slot 1 as chatText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HolderMessageFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dramevik.aware.widget.AsyncCircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.asyncIcon.setTag(null);
        this.chatText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs with no entity: type is null, so chatText is set GONE and loadUrl
        // receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // OR keeps a pending 0x2 from invalidateAll, so a full rebind is not narrowed to a
        // data-only one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock, so updates arriving during the pass set their bits again and
            // are handled on the next pass.
            mDirtyFlags = 0;
        }
        com.dramevik.aware.network.model.MessageEntity data = mData;
        int dataTypeViewVisibility = 0;
        java.lang.String dataUserIcon = null;
        boolean equalsDataTypeText = false;
        java.lang.String dataType = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.userIcon
                    dataUserIcon = data.userIcon;
                    // read data.type
                    dataType = data.type;
                }


                // read data.type.equals("text")
                equalsDataTypeText = (dataType) != null ? (dataType).equals("text") : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(equalsDataTypeText) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.type.equals("text") ? View.VISIBLE : View.GONE
                dataTypeViewVisibility = ((equalsDataTypeText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.asyncIcon, dataUserIcon);
            // GONE rather than INVISIBLE, so the bubble of a non-text message takes no space in
            // the row.
            this.chatText.setVisibility(dataTypeViewVisibility);
        }
    }
    // bit 0x1: data changed, bit 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
