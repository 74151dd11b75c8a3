/*
 * Concrete binding for holder_expert that shows an ExpertEntity. setData stores the entity, sets
 * dirty bit 1 and requests a rebind. executeBindings later copies the entity's user icon, user
 * name and brief into the views. The location and type views are only located and never written
 * here. Bit 2 in the same flag set stands for a full invalidation, and either bit triggers the
 * same full refresh.
 */
package com.dramevik.aware.databinding;

import android.annotation.SuppressLint;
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
import com.dramevik.aware.network.model.ExpertEntity;
import com.dramevik.aware.utilities.BindingMethods;
import com.dramevik.aware.widget.AsyncCircleImageView;

public class HolderExpertBindingImpl extends HolderExpertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    @SuppressLint("UseSparseArrays")
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views carry ids rather than binding tags, so mapBindings places them by id in
        // slots 4 and 5.
        sViewsWithIds.put(R.id.location_view, 4);
        sViewsWithIds.put(R.id.type_view, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView mboundView2;

    public HolderExpertBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root frame 0, name 1, brief text 2, image 3, and the two id-mapped views 4
        // and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HolderExpertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AsyncCircleImageView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[1], (FrameLayout) bindings[0], (ImageView) bindings[5]);
        this.asyncImage.setTag(null);
        // Slot 2 is a text view with no public field; it is kept privately because executeBindings
        // writes the brief into it.
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Only tag-located views have their tags cleared; the id-located location and type views
        // carried no tag.
        this.nameView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isSetVar = true;
        // Accepts only variable id 3, the same id that setData announces.
        if (3 == variableId) {
            setData((ExpertEntity) variable);
        } else {
            isSetVar = false;
        }
        return isSetVar;
    }

    @Override
    public void setData(@Nullable ExpertEntity Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Property observers are notified before the rebind is queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpertEntity data = mData;
        String dataBrief = null;
        String dataUserIcon = null;
        String dataUserName = null;
        long dirtyFlagsData = dirtyFlags & 3L;
        // With no entity, all three strings stay null and are still pushed to the views below,
        // blanking the texts.
        if (dirtyFlagsData != 0 && data != null) {
            dataBrief = data.brief;
            dataUserIcon = data.userIcon;
            dataUserName = data.userName;
        }

        if (dirtyFlagsData != 0) {
            // Whenever either dirty bit is set, the icon string, which may be null, is handed to
            // BindingMethods.loadUrl.
            BindingMethods.loadUrl(this.asyncImage, dataUserIcon);
            TextViewBindingAdapter.setText(this.mboundView2, dataBrief);
            TextViewBindingAdapter.setText(this.nameView, dataUserName);
        }
    }

}
