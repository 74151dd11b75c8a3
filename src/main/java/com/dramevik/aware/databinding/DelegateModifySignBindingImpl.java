/*
 * Concrete binding for delegate_modify_sign that shows a UserInfo. setData records the object and
 * sets dirty bit 0x1, and invalidateAll sets 0x2 for a full refresh. executeBindings runs later
 * through requestRebind and copies icon, name and sign into the avatar view, a text view and the
 * edit field. Views identified only by id fill slots 4 to 6 of the bindings array. Slots 1 to 3
 * hold the views that carry expressions.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.utilities.BindingMethods;
import com.dramevik.aware.widget.AsyncCircleImageView;

public class DelegateModifySignBindingImpl extends DelegateModifySignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the id-bearing views that have no expressions are listed here. The avatar, the name
        // text and textView take slots 1 to 3, which is why mapBindings needs 7 slots in total.
        sViewsWithIds.put(R.id.toolbar_view, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.save_layout, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public DelegateModifySignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DelegateModifySignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AsyncCircleImageView) bindings[1]
            , (LinearLayout) bindings[6]
            , (EditText) bindings[3]
            , (Toolbar) bindings[5]
            , (View) bindings[4]
            );
        // The views that carry expressions have their tags cleared once they are mapped.
        this.asyncView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag. Because executeBindings tests the mask 0x3, this
                // rewrites every bound view, even when mData is still null.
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
        // 3 is the generated id of the "data" variable, and any other id returns false. A value
        // that is not a UserInfo makes the cast throw ClassCastException.
        if (3 == variableId) {
            setData((UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable UserInfo Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any pending full-refresh bit. For example, if setData runs before the first
            // pass, the flags go from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 3, then schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A setData that arrives during this pass
        // sets a fresh bit and leads to another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataSign = null;
        String dataName = null;
        UserInfo data = mData;
        String dataIcon = null;

        // Either bit (0x1 for data, 0x2 for full refresh) starts the read. With null data, all
        // three strings stay null and are passed to the views as null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.sign
                    dataSign = data.sign;
                    // read data.name
                    dataName = data.name;
                    // read data.icon
                    dataIcon = data.icon;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // loadUrl loads the avatar from the icon value. The name goes to the untyped text view
            // in slot 2, and the sign goes to the editable field.
            BindingMethods.loadUrl(this.asyncView, dataIcon);
            TextViewBindingAdapter.setText(this.mboundView2, dataName);
            TextViewBindingAdapter.setText(this.textView, dataSign);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
