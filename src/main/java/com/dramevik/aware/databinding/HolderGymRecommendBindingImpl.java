/*
 * Shows one GymEntity as a recommendation card: an image, the name, the address and a distance
 * label. setData stores the entity, sets bit 0x1 and requests a rebind. executeBindings takes and
 * clears the flags under the lock and, when 0x1 or the full-refresh bit 0x2 is set, reads the
 * entity and writes all four views. The distance gap is formatted with one of two unit strings,
 * chosen through the local bits 0x4 and 0x8, so only the needed text is built.
 */
package com.dramevik.aware.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HolderGymRecommendBindingImpl extends HolderGymRecommendBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public HolderGymRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, all for views with binding expressions: 0 the item layout, 1 the image, 2 to 4
        // the texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HolderGymRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dramevik.aware.widget.AsyncImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.asyncImage.setTag(null);
        this.itemLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass writes every view.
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
        // 3 is the id for data; other ids return false.
        if (3 == variableId) {
            setData((com.dramevik.aware.network.model.GymEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dramevik.aware.network.model.GymEntity Data) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dramevik.aware.network.model.GymEntity data = mData;
        java.lang.String androidDataimages = null;
        int dataGap = 0;
        java.lang.String androidDataname = null;
        java.lang.String gapMm = null;
        java.lang.String androidDataadress = null;
        boolean gapKmGt0 = false;
        java.util.List<java.lang.String> dataImages = null;
        java.lang.String gapKmGt0Km = null;
        java.lang.String gapText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the image and the texts become null and gap stays 0, so the
                // distance shows 0 with the meter suffix.
                if (data != null) {
                    // read data.images
                    dataImages = data.images;
                    // read data.gap
                    dataGap = data.gap;
                    // read data.name
                    androidDataname = data.name;
                    // read data.address
                    androidDataadress = data.address;
                }


                // read data.images.toString()
                androidDataimages = (dataImages) != (null) ? dataImages.toString() : null;
                // read (data.gap) > (1000)
                gapKmGt0 = (dataGap) > (1000);
                // Repeats the outer mask test, so it is always true at this point.
                if((dirtyFlags & 0x3L) != 0) {
                    if(gapKmGt0) {
                            // A gap above 1000 takes the kilometre branch; exactly 1000 stays in
                            // the meter branch.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {
                // distance in meters
                gapMm = dataGap + "\u7c73";
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // distance in kilometers
                gapKmGt0Km = dataGap / 1000 + "\u516c\u91cc";
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Only one of the two strings was built; the other is null and is not used.
                gapText = gapKmGt0 ? gapKmGt0Km : gapMm;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // BindingMethods.loadUrl receives null when the entity has no images.
            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.asyncImage, androidDataimages);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidDataname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidDataadress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, gapText);
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
