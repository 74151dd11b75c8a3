/*
 * Fills the audit-expert layout from an ExpertEntity and a click listener. setData and setHandler
 * each store their value, set a dirty bit, announce the property change and request a rebind.
 * executeBindings later takes a snapshot of the bits, clears them under a lock and applies only
 * the parts that changed. A data change turns the entity's three stored paths into full image
 * addresses and loads them into three image views. A handler change attaches that one listener to
 * seven views, so the listener has to tell clicks apart by the view it receives.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.ExpertEntity;

public class DelegateAuditExpertBindingImpl extends DelegateAuditExpertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No layouts are included: slots 0 to 7 come from view tags, which the constructor clears,
        // and these ids fill slots 8 to 16, making 17 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_progress, 8);
        sViewsWithIds.put(R.id.fit_view, 9);
        sViewsWithIds.put(R.id.coach_view, 10);
        sViewsWithIds.put(R.id.expert_view, 11);
        sViewsWithIds.put(R.id.play_view, 12);
        sViewsWithIds.put(R.id.fit_title, 13);
        sViewsWithIds.put(R.id.glory_view, 14);
        sViewsWithIds.put(R.id.recycler_view, 15);
        sViewsWithIds.put(R.id.submit_view, 16);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public DelegateAuditExpertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DelegateAuditExpertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because neither variable is observable, so onFieldChange has
        // nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.dramevik.aware.widget.AsyncImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (com.dramevik.aware.widget.AsyncImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (com.dramevik.aware.widget.AsyncImageView) bindings[5]
            , (com.dramevik.aware.widget.WebProgress) bindings[8]
            );
        this.coachLayout.setTag(null);
        this.expertLayout.setTag(null);
        this.fitAsyncImage.setTag(null);
        this.fitLayout.setTag(null);
        this.idView.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.submitLayout.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag word with the full-rebind bit 0x4, so the first pass
        // applies both the image addresses and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 3 and 6 are the same ids that setData and setHandler pass to notifyPropertyChanged; any
        // other id leaves everything unchanged and returns false.
        if (3 == variableId) {
            setData((ExpertEntity) variable);
        }
        else if (6 == variableId) {
            setHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ExpertEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setHandler(@Nullable android.view.View.OnClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
            // Copying and clearing the flags in one locked step means a setter running during this
            // pass leaves its bit set for a later pass instead of having it wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCoverUrl = null;
        java.lang.String dataMuscleUrl = null;
        java.lang.String dataIdUrl = null;
        java.lang.String coverImageUrl = null;
        java.lang.String muscleImageUrl = null;
        java.lang.String idImageUrl = null;
        com.dramevik.aware.network.model.ExpertEntity data = mData;
        android.view.View.OnClickListener handler = mHandler;

        // Mask 0x5 is the data bit plus the full-rebind bit. For example, after only setData the
        // flags are 0x1: 0x1 & 0x5 is nonzero, so the paths are rebuilt, while 0x1 & 0x6 is zero,
        // so the listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {
                // With null data the three paths stay null, and Java string concatenation then
                // appends the text null to the prefix.
                if (data != null) {
                    dataCoverUrl = data.coverUrl;
                    dataMuscleUrl = data.muscleUrl;
                    dataIdUrl = data.idUrl;
                }

                // stored paths are relative to the image host
                coverImageUrl = ("https://storage.example/") + (dataCoverUrl);
                muscleImageUrl = ("https://storage.example/") + (dataMuscleUrl);
                idImageUrl = ("https://storage.example/") + (dataIdUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.coachLayout.setOnClickListener(handler);
            this.expertLayout.setOnClickListener(handler);
            this.fitAsyncImage.setOnClickListener(handler);
            this.fitLayout.setOnClickListener(handler);
            this.idView.setOnClickListener(handler);
            this.submitLayout.setOnClickListener(handler);
            this.videoView.setOnClickListener(handler);
        }
        // The loads use the same mask as the block that builds the addresses, so they never read
        // the URL locals while those still hold their initial null.
        if ((dirtyFlags & 0x5L) != 0) {
            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.fitAsyncImage, muscleImageUrl);
            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.idView, idImageUrl);
            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.videoView, coverImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
