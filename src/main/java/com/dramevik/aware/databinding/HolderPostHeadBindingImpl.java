/*
 * Concrete binding for holder_post_head that shows a post's author and creation time. setData
 * stores the PostEntity, sets dirty bit 0x2 and requests a rebind. executeBindings then takes and
 * clears the flags and reads userName, userIcon and createTime. It formats the time through
 * TimeFormatUtils.longStrToDate and then getShowTime. The icon URL goes to BindingMethods.loadUrl
 * and the two strings go to TextViews. setImage only records its value in mImage.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class HolderPostHeadBindingImpl extends HolderPostHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.type_view, 4);
        sViewsWithIds.put(R.id.chat_view, 5);
        sViewsWithIds.put(R.id.more_view, 6);
    }
    @NonNull
    private final android.widget.TextView mboundView2;

    public HolderPostHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root FrameLayout, 1 the icon view, 2 the name label, 3 the time
        // label, and 4 to 6 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HolderPostHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dramevik.aware.widget.AsyncCircleImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.asyncView.setTag(null);
        this.headLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag; together with the data bit 0x2 it forms the 0x6
                // mask used in executeBindings.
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
        // Id 7 goes to setImage and 3 to setData, the same id setData notifies; any other id
        // returns false so the caller can tell nothing was set.
        if (7 == variableId) {
            setImage((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setData((com.dramevik.aware.network.model.PostEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable String Image) {
        this.mImage = Image;
    }
    @Override
    public void setData(@Nullable com.dramevik.aware.network.model.PostEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending full-rebind bit; observers of the data property are notified
            // before the rebind is queued.
            mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        java.lang.String dataUserName = null;
        java.lang.String dataUserIcon = null;
        java.lang.String dataCreateTime = null;
        java.lang.String dataCreateTimeJavaLangImplApplyTimeFormatUtils = null;
        com.dramevik.aware.network.model.PostEntity data = mData;
        java.util.Date dataCreateTimeJavaLangImplApplyTimeFormatUtilsLongStrToDate = null;

        // The mask 0x6 takes the data bit and the full-rebind bit.
        if ((dirtyFlags & 0x6L) != 0) {



                // With data null, all three strings stay null, so longStrToDate is called with
                // null and its null handling decides the time text.
                if (data != null) {
                    // read data.userName
                    dataUserName = data.userName;
                    // read data.userIcon
                    dataUserIcon = data.userIcon;
                    // read data.createTime
                    dataCreateTime = data.createTime;
                }


                // read TimeFormatUtils.longStrToDate(data.createTime)
                dataCreateTimeJavaLangImplApplyTimeFormatUtilsLongStrToDate = com.dramevik.aware.utilities.TimeFormatUtils.longStrToDate(dataCreateTime);

                // read TimeFormatUtils.getShowTime(TimeFormatUtils.longStrToDate(data.createTime))
                dataCreateTimeJavaLangImplApplyTimeFormatUtils = com.dramevik.aware.utilities.TimeFormatUtils.getShowTime(dataCreateTimeJavaLangImplApplyTimeFormatUtilsLongStrToDate);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Icon, name and time are always written together, so a new post replaces all three
            // even when some of its fields are null.
            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.asyncView, dataUserIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, dataCreateTimeJavaLangImplApplyTimeFormatUtils);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
