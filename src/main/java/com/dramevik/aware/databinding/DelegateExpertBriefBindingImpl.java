/*
 * Shows an expert's muscle image. setData stores the ExpertEntity and sets dirty bit 0x1. When the
 * binding framework later runs executeBindings, it builds the image address by putting a fixed
 * host prefix before data.muscleUrl and passes it to BindingMethods.loadUrl for the AsyncImageView
 * in slot 1. mDirtyFlags is read and cleared under the instance lock and tells each pass whether
 * to redo the work. The brief text and recycler view are only found by id here and get no data
 * from this class.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class DelegateExpertBriefBindingImpl extends DelegateExpertBriefBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // brief_view and recycler_view have ids but no expressions, so they take slots 2 and 3.
        // Slots 0 and 1 are the root and the image.
        sViewsWithIds.put(R.id.brief_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dramevik.aware.widget.AsyncImageView mboundView1;

    public DelegateExpertBriefBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array, for slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DelegateExpertBriefBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dramevik.aware.widget.AsyncImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the image address is built and loaded once at creation.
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
            // 3 is the id setData passes to notifyPropertyChanged; any other id returns false.
            if (3 == variableId) {
                setData((com.dramevik.aware.network.model.ExpertEntity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.dramevik.aware.network.model.ExpertEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Copying and clearing together keeps a concurrent setData from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String fullMuscleUrl = null;
        java.lang.String muscleUrl = null;
        com.dramevik.aware.network.model.ExpertEntity data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // muscleUrl is the only field read from the entity.
                if (data != null) {
                    // read data.muscleUrl
                    muscleUrl = data.muscleUrl;
                }


                // prefix data.muscleUrl with the image host
                fullMuscleUrl = ("http://media.example/") + (muscleUrl);
        }
        // loadUrl is called on every pass that carries bit 0x1 or 0x2, so setting the same entity
        // again loads the image again.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.mboundView1, fullMuscleUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
