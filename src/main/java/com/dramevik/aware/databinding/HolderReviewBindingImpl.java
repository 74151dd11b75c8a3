/*
 * Binds a ReviewEntity to a review row: the avatar image, the user name and a display time derived
 * from the creation-time string. setData stores the entity and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2; both then request a rebind. executeBindings later takes and clears
 * the flags under the instance lock and, when either bit is set, pushes the entity's fields into
 * the views. The dirty-flag word is the state shared by the setters, hasPendingBindings and
 * executeBindings.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class HolderReviewBindingImpl extends HolderReviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // comment_view carries no binding tag, so mapBindings finds it by id and puts it in slot 4
        // of the five-slot bindings array; slots 0 to 3 come from the layout's binding tags.
        sViewsWithIds.put(R.id.comment_view, 4);
    }

    public HolderReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HolderReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dramevik.aware.widget.AsyncCircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the binding tags that mapBindings read from the four tagged views; comment_view
        // was found by id and has no such tag to clear.
        this.asyncView.setTag(null);
        this.nameView.setTag(null);
        this.rootLayout.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills the views even if setData
        // is never called; this replaces the field's all-ones initial value with 0x2.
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
        // 3 is the variable id for data. Any other id leaves the binding unchanged and returns
        // false; for example, setVariable(5, x) returns false.
        if (3 == variableId) {
            setData((com.dramevik.aware.network.model.ReviewEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dramevik.aware.network.model.ReviewEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing the flags inside the lock means a setData that runs
            // during binding sets its bit again and gets another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataUserIcon = null;
        java.lang.String dataUserName = null;
        java.lang.String dataCreateTime = null;
        java.util.Date timeViewLongStrToDateCreateTime = null;
        com.dramevik.aware.network.model.ReviewEntity data = mData;

        // Mask 0x3 covers both the data bit and the invalidate-all bit, so the fields are re-read
        // after setData (flags 0x1) or invalidateAll (0x2); with a null entity all three strings
        // stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.userIcon
                    dataUserIcon = data.userIcon;
                    // read data.userName
                    dataUserName = data.userName;
                    // read data.createTime
                    dataCreateTime = data.createTime;
                }


                // read TimeFormatUtils.longStrToDate(data.createTime)
                timeViewLongStrToDateCreateTime = com.dramevik.aware.utilities.TimeFormatUtils.longStrToDate(dataCreateTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.asyncView, dataUserIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, dataUserName);
            // The time view never shows the raw string: it is converted to a Date first and then
            // formatted by getShowTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, com.dramevik.aware.utilities.TimeFormatUtils.getShowTime(timeViewLongStrToDateCreateTime));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
