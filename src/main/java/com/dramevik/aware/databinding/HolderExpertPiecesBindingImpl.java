/*
 * Fills one row layout from a PiecesEntity: the cover image, an audit-status label, the play,
 * income and comment counts, and the title text, and it switches between downView and statusView.
 * setData (directly or through setVariable with id 3) and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and, if bit 0x1 or 0x2
 * was set, recomputes every value and writes all seven bound views in one pass. Apart from its
 * starting value, mDirtyFlags is only read or written inside synchronized(this), which keeps the
 * setters and the binding pass consistent.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class HolderExpertPiecesBindingImpl extends HolderExpertPiecesBinding  {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression. They are placed after slots 0 to 7, which
        // hold the root and the seven bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_layout, 8);
        sViewsWithIds.put(R.id.video_player, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.dramevik.aware.widget.AsyncImageView coverView;
    @NonNull
    private final android.widget.TextView statusView;
    @NonNull
    private final android.widget.TextView playCountView;
    @NonNull
    private final android.widget.TextView totalIncomeView;
    @NonNull
    private final android.widget.TextView commentCountView;

    /**
     * Starts with every bit set, so the binding reads as pending even before the constructor's
     * invalidateAll narrows it to 0x2. Bit 0x1 means the data changed and bit 0x2 means a full
     * refresh.
     */
    private long mDirtyFlags = -1L;

    public HolderExpertPiecesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views under root into a ten-slot array, indexed as the private constructor
        // below reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HolderExpertPiecesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 3, 8 and 9 go to the base class, which exposes them as fields; the remaining
        // slots become the private fields below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        // Clears each view's tag once mapBindings has used it for lookup, leaving the tag slot
        // free.
        this.downView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverView = (com.dramevik.aware.widget.AsyncImageView) bindings[1];
        this.coverView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[2];
        this.statusView.setTag(null);
        this.playCountView = (android.widget.TextView) bindings[5];
        this.playCountView.setTag(null);
        this.totalIncomeView = (android.widget.TextView) bindings[6];
        this.totalIncomeView.setTag(null);
        this.commentCountView = (android.widget.TextView) bindings[7];
        this.commentCountView.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on root so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        // Schedules the first full pass. Until setData is called, the views show the null-data
        // values: counts "0", status label visible, downView gone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A pending 0x1 is dropped, but 0x2 alone already makes
                // executeBindings refresh everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the data variable, and a value that is not a PiecesEntity throws
        // ClassCastException in the cast. Any other id returns false and leaves state untouched.
        if (3 == variableId) {
            setData((com.dramevik.aware.network.model.PiecesEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dramevik.aware.network.model.PiecesEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any pending 0x2, so a full refresh requested earlier is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 3 are told before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setData during this pass sets fresh bits
            // and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mData once, so one pass uses a single entity even if setData swaps it meanwhile.
        com.dramevik.aware.network.model.PiecesEntity data = mData;

        // Defaults for null data: null text, zero counts and a failed status match.
        java.lang.String dataCoverUrl = null;
        boolean dataAuditStatusPassed = false;
        java.math.BigDecimal dataTotalIncome = null;
        java.lang.String dataTotalIncomeToString = null;
        int dataCommentCount = 0;
        java.lang.String dataCommentCountJavaLangStringValueOfDataCommentCount = null;
        java.lang.String dataAuditStatus = null;
        int downViewVisibility = 0;
        int statusViewVisibility = 0;
        int dataPlayCount = 0;
        java.lang.String dataPlayCountJavaLangStringValueOfDataPlayCount = null;
        java.lang.String dataPostWord = null;

        // 0x3 covers both the data bit and the full-refresh bit; when neither is set the pass
        // computes and writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {


                if (data != null) {
                    // read data.coverUrl
                    dataCoverUrl = data.coverUrl;
                    // read data.auditStatus
                    dataAuditStatus = data.auditStatus;
                    // read data.totalIncome
                    dataTotalIncome = data.totalIncome;
                    // read data.commentCount
                    dataCommentCount = data.commentCount;
                    // read data.playCount
                    dataPlayCount = data.playCount;
                    // read data.postWord
                    dataPostWord = data.postWord;
                }


                // read data.auditStatus.equals("已通过")
                dataAuditStatusPassed = dataAuditStatus != null && dataAuditStatus.equals("\u5df2\u901a\u8fc7");
            if((dirtyFlags & 0x3L) != 0) {
                if(dataAuditStatusPassed) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // BigDecimal.toString keeps the scale, so an income of 12.50 shows as "12.50"; a
                // null income leaves the text null.
                if (dataTotalIncome != null) {
                    // read data.totalIncome.toString()
                    dataTotalIncomeToString = dataTotalIncome.toString();
                }
                // read String.valueOf(data.commentCount)
                dataCommentCountJavaLangStringValueOfDataCommentCount = java.lang.String.valueOf(dataCommentCount);
                // read String.valueOf(data.playCount)
                dataPlayCountJavaLangStringValueOfDataPlayCount = java.lang.String.valueOf(dataPlayCount);
            // read data.auditStatus.equals("已通过") ? View.VISIBLE : View.GONE
            downViewVisibility = ((dataAuditStatusPassed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read data.auditStatus.equals("已通过") ? View.GONE : View.VISIBLE
            statusViewVisibility = ((dataAuditStatusPassed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Same mask as above, so views are written only in passes that recomputed the values.
        if ((dirtyFlags & 0x3L) != 0) {
            // The two visibilities are opposites. When the status equals the fixed string,
            // downView is VISIBLE and statusView GONE; any other status, null, or null data gives
            // the reverse.
            this.downView.setVisibility(downViewVisibility);
            // With null data the URL passed to BindingMethods.loadUrl is null.
            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.coverView, dataCoverUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, dataAuditStatus);
            this.statusView.setVisibility(statusViewVisibility);
            // String.valueOf(int) never returns null, so with null data each count shows "0"
            // rather than blank.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playCountView, dataPlayCountJavaLangStringValueOfDataPlayCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalIncomeView, dataTotalIncomeToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountView, dataCommentCountJavaLangStringValueOfDataCommentCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataPostWord);
        }
    }
}
