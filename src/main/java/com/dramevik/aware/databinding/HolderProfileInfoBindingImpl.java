/*
 * Keeps the profile info views in step with five variables: club, user info data, text, user id
 * and user name. Each setter stores its value, raises its own flag bit from 0x1 to 0x10, notifies
 * listeners and requests a rebind, while invalidateAll sets only 0x20. executeBindings takes and
 * clears the flags under the lock and rewrites each view whose mask shares a bit with them, so
 * every mask includes 0x20 for full refreshes. When the user info is present, it overrides the
 * user name and text fallbacks.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class HolderProfileInfoBindingImpl extends HolderProfileInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.async_image, 7);
        sViewsWithIds.put(R.id.update_view, 8);
        sViewsWithIds.put(R.id.set_layout, 9);
        sViewsWithIds.put(R.id.qr_layout, 10);
        sViewsWithIds.put(R.id.cicada_layout, 11);
        sViewsWithIds.put(R.id.brief_layout, 12);
        // Views 6 to 13 are found by id; slots 0 to 5 come from binding tags.
        sViewsWithIds.put(R.id.pieces_layout, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public HolderProfileInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, matching indices 0 to 13 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HolderProfileInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dramevik.aware.widget.AsyncImageView) bindings[7]
            , (com.dramevik.aware.widget.AsyncCircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags of the tag-mapped views once they are held.
        this.asyncView.setTag(null);
        this.userNameClick.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 3 to 5 are bound text views held in private fields here so executeBindings can
        // write them.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first pass over every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 alone; every mask in executeBindings contains 0x20, so each view is
                // rewritten.
                mDirtyFlags = 0x20L;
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
        // Ids 1, 3, 9, 12 and 14 each route to one setter; any other id returns false. A value of
        // the wrong type makes the cast throw.
        if (1 == variableId) {
            setClub((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setData((com.dramevik.aware.network.model.UserInfo) variable);
        }
        else if (9 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setUserId((java.lang.Long) variable);
        }
        else if (14 == variableId) {
            setUserName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Changes only mboundView4 on the next pass, via mask 0x21.
     */
    public void setClub(@Nullable java.lang.String Club) {
        this.mClub = Club;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x2 feeds three masks, so new user info can change the image, the name and the sign
     * text.
     */
    public void setData(@Nullable com.dramevik.aware.network.model.UserInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * A null id passes null to mboundView3 rather than showing the prefix.
     */
    public void setUserId(@Nullable java.lang.Long UserId) {
        this.mUserId = UserId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Shown only when data is null.
     */
    public void setUserName(@Nullable java.lang.String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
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
            // Snapshot and clear under one lock so that changes arriving later keep their bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String club = mClub;
        com.dramevik.aware.network.model.UserInfo data = mData;
        java.lang.String text = mText;
        java.lang.Long userId = mUserId;
        java.lang.String userName = mUserName;

        // 0x22 fires on new data or a full refresh; null data passes a null URL to loadUrl.
        if ((dirtyFlags & 0x22L) != 0) {
            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.asyncView, data != null ? data.icon : null);
        }

        // 0x32 covers data and userName. The fallback is chosen by whether data is null, not by
        // data.name: data present with a null name shows null, not userName.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameClick, data != null ? data.name : userName);
        }

        // Example: userId 42 gives "ID: 42"; a null userId passes null.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userId != null ? "ID: " + userId : null);
        }

        // 0x21 fires on club or a full refresh; club text is passed as given, null included.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, club);
        }

        // 0x26 covers data and text; data.sign wins whenever data is non-null, and text is shown
        // only when data is null.
        if ((dirtyFlags & 0x26L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, data != null ? data.sign : text);
        }
    }
    /* flag mapping
        flag 0 (0x1L): club
        flag 1 (0x2L): data
        flag 2 (0x4L): text
        flag 3 (0x8L): userId
        flag 4 (0x10L): userName
        flag 5 (0x20L): null
    flag mapping end*/
}
