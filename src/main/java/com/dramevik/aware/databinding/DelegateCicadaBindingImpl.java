/*
 * Binds the cicada layout to a CicadaAccount and a click listener. setData and setHandle each
 * record a dirty bit and request a rebind. executeBindings takes the bits under the lock, turns
 * the four BigDecimal amounts of the account into strings with toString, writes them to four text
 * views and attaches the one listener to four views. Three of those text views have no id and are
 * kept privately as mboundView3 to mboundView5. invalidateAll at construction sets the all-bit
 * 0x4, so the first pass writes everything.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class DelegateCicadaBindingImpl extends DelegateCicadaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // async_view and share_view have ids but no bound expressions; they land in slots 9 and 10
        // and are passed to the base constructor.
        sViewsWithIds.put(R.id.async_view, 9);
        sViewsWithIds.put(R.id.share_view, 10);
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

    public DelegateCicadaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, 0 to 10: slots 0 and 3 to 5 are unnamed views held here, and the rest become
        // base-class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DelegateCicadaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dramevik.aware.widget.AsyncCircleImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            );
        this.drawView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.priceView.setTag(null);
        this.problemView.setTag(null);
        this.rechargeView.setTag(null);
        this.shareLayout.setTag(null);
        setRootTag(root);
        // This leaves the flags at 0x4, so the first executeBindings fills all text views and
        // listeners.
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
        // 5: handle, 3: data
        if (5 == variableId) {
            setHandle((android.view.View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            // The cast throws ClassCastException if id 3 gets anything other than a CicadaAccount;
            // null passes and clears the amounts on the next pass.
            setData((com.dramevik.aware.network.model.CicadaAccount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandle(@Nullable android.view.View.OnClickListener Handle) {
        this.mHandle = Handle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setData(@Nullable com.dramevik.aware.network.model.CicadaAccount Data) {
        this.mData = Data;
        synchronized(this) {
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
            // Reading and zeroing in one locked step keeps bits set by a concurrent setter for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener Handle = mHandle;
        com.dramevik.aware.network.model.CicadaAccount Data = mData;
        java.math.BigDecimal dataTotalBalances = null;
        java.math.BigDecimal dataReCharge = null;
        java.lang.String dataReChargeString = null;
        java.math.BigDecimal dataPresent = null;
        java.lang.String dataPresentString = null;
        java.math.BigDecimal dataIncome = null;
        java.lang.String dataIncomeString = null;
        java.lang.String dataTotalBalancesString = null;

        // This runs when data changed (0x2) or all is dirty (0x4). A null account or a null amount
        // gives a null string. toString keeps the scale, so 12.50 shows as "12.50", and a negative
        // scale shows in exponent form, such as 1E+3.
        if ((dirtyFlags & 0x6L) != 0) {



                if (Data != null) {
                    // read data.totalBalances
                    dataTotalBalances = Data.totalBalances;
                    // read data.reCharge
                    dataReCharge = Data.reCharge;
                    // read data.present
                    dataPresent = Data.present;
                    // read data.income
                    dataIncome = Data.income;
                }


                // read (data.totalBalances) != (null) ? data.totalBalances.toString() : null
                dataTotalBalancesString = ((dataTotalBalances) != (null) ? (dataTotalBalances.toString()) : (null));
                // read (data.reCharge) != (null) ? data.reCharge.toString() : null
                dataReChargeString = ((dataReCharge) != (null) ? (dataReCharge.toString()) : (null));
                // read (data.present) != (null) ? data.present.toString() : null
                dataPresentString = ((dataPresent) != (null) ? (dataPresent.toString()) : (null));
                // read (data.income) != (null) ? data.income.toString() : null
                dataIncomeString = ((dataIncome) != (null) ? (dataIncome.toString()) : (null));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The mapping is recharge to mboundView3, income to mboundView4, present to
            // mboundView5 and total balances to priceView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataReChargeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataIncomeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataPresentString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, dataTotalBalancesString);
        }
        // Example: setHandle alone gives 0x1; 0x1 & 0x6 is 0, so the amounts are not rewritten,
        // while 0x1 & 0x5 reattaches the listener. A null listener removes the click handler from
        // all four views.
        if ((dirtyFlags & 0x5L) != 0) {

            this.drawView.setOnClickListener(Handle);
            this.problemView.setOnClickListener(Handle);
            this.rechargeView.setOnClickListener(Handle);
            this.shareLayout.setOnClickListener(Handle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handle
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
