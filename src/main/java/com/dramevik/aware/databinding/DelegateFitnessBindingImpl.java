/*
 * Shows an expert's three prices. setData stores the ExpertPrice, sets dirty bit 0x1 and requests
 * a rebind. When the binding framework later calls executeBindings, it turns the online, offline
 * and per-piece BigDecimal prices into strings and sets them on their text views. The instance
 * lock guards mDirtyFlags, which executeBindings copies and clears at the start of a pass, so a
 * change made during the pass causes another one. The app bar, tabs, pager and image views are
 * only found by id here and get no data from this class.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class DelegateFitnessBindingImpl extends DelegateFitnessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id only take slots 4 to 8. Slots 1 to 3 are the price texts and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.type_view, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.publish_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DelegateFitnessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, for slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DelegateFitnessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // piecesView is in slot 1, onlineView in slot 2 and offlineView in slot 3. The argument
        // order follows the base constructor, not the slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the views that receive values carried binding tags to clear.
        this.offlineView.setTag(null);
        this.onlineView.setTag(null);
        this.piecesView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the first pass; with no data yet, that pass leaves all three
                // texts empty.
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
            // 3 matches the id that setData reports; any other id returns false.
            if (3 == variableId) {
                setData((com.dramevik.aware.network.model.ExpertPrice) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.dramevik.aware.network.model.ExpertPrice Data) {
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
            // Copying and clearing in one lock ensures no update is dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String dataOfflinePriceToString = null;
        java.lang.String dataPiecesPriceToString = null;
        java.math.BigDecimal dataPiecesPrice = null;
        java.math.BigDecimal dataOnlinePrice = null;
        java.lang.String dataOnlinePriceToString = null;
        com.dramevik.aware.network.model.ExpertPrice data = mData;
        java.math.BigDecimal dataOfflinePrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null data leaves all three prices null.
                if (data != null) {
                    // read data.onlinePrice
                    dataOnlinePrice = data.onlinePrice;
                    // read data.offlinePrice
                    dataOfflinePrice = data.offlinePrice;
                    // read data.piecesPrice
                    dataPiecesPrice = data.piecesPrice;
                }


                // read data.onlinePrice.toString()
                dataOnlinePriceToString = (dataOnlinePrice) != (null) ? (dataOnlinePrice).toString() : null;
                // read data.offlinePrice.toString()
                dataOfflinePriceToString = (dataOfflinePrice) != (null) ? (dataOfflinePrice).toString() : null;
                // read data.piecesPrice.toString()
                dataPiecesPriceToString = (dataPiecesPrice) != (null) ? (dataPiecesPrice).toString() : null;
        }
        // All three texts are set on any pass that carries either bit.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offlineView, dataOfflinePriceToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onlineView, dataOnlinePriceToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.piecesView, dataPiecesPriceToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
