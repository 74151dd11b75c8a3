package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.PostEntity;
import com.dramevik.aware.utilities.BindingMethods;
import com.dramevik.aware.widget.AsyncCircleImageView;
import com.dramevik.aware.widget.AsyncImageView;
import com.dramevik.aware.widget.StoriesProgressView;

/**
 * Concrete binding for delegate_multi that shows a post's author. setData stores a PostEntity and
 * sets bit 0x1, and invalidateAll sets 0x2. executeBindings reads userIcon and userName and pushes
 * them to the avatar and a name text view. The other views are only looked up by id in slots 3 to
 * 8, with no expressions. The root is a FrameLayout in slot 0.
 */
public class DelegateMultiBindingImpl extends DelegateMultiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are left for the avatar and the name text, which carry expressions. With
        // slots 0 to 8 in use, mapBindings needs an array of size 9.
        sViewsWithIds.put(R.id.async_image, 3);
        sViewsWithIds.put(R.id.reverse, 4);
        sViewsWithIds.put(R.id.skip, 5);
        sViewsWithIds.put(R.id.toolbar_view, 6);
        sViewsWithIds.put(R.id.stories, 7);
        sViewsWithIds.put(R.id.close_view, 8);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public DelegateMultiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DelegateMultiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: for example closeView comes from slot 8
        // and asyncView from slot 1.
        super(bindingComponent, root, 0
            , (AsyncImageView) bindings[3]
            , (AsyncCircleImageView) bindings[1]
            , (ImageView) bindings[8]
            , (View) bindings[4]
            , (View) bindings[5]
            , (StoriesProgressView) bindings[7]
            , (View) bindings[6]
            );
        // Clears the tags on the views that carry expressions and on the root. setRootTag then
        // stores this binding on the root.
        this.asyncView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit. Since it falls in the 0x3 mask, the next pass rewrites the
                // avatar and the name even if no post has been set.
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
        // Only the "data" id 3 is accepted; other ids return false. A value that is not a
        // PostEntity throws ClassCastException on the cast.
        if (3 == variableId) {
            setData((PostEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable PostEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // OR preserves a pending 0x2, so an early setData leaves 0x3 and one pass covers both
            // bits.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 3, then schedules executeBindings to apply the change.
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
            // Takes and clears the flags atomically. Updates made while binding set new bits and
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataUserName = null;
        String dataUserIcon = null;
        PostEntity data = mData;

        // When data is null, userName and userIcon stay null and are pushed to the views as null.
        // For example, invalidateAll before any setData binds nulls.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.userName
                    dataUserName = data.userName;
                    // read data.userIcon
                    dataUserIcon = data.userIcon;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar URL goes through the project's loadUrl method, and the name goes to the
            // text view in slot 2. No other view is touched.
            BindingMethods.loadUrl(this.asyncView, dataUserIcon);
            TextViewBindingAdapter.setText(this.mboundView2, dataUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
