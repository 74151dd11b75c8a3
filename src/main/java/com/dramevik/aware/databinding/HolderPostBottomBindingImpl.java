/*
 * Concrete binding for holder_post_bottom that turns a PostEntity into three count labels and one
 * play-count label. setData stores the post, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then copies and clears the dirty bits under the lock, reads the counts and
 * converts them with String.valueOf. It picks visibilities from whether data.type equals "pieces".
 * The comment and like labels show for other types, the play-count label only for "pieces", and
 * the share label gets text but no visibility change.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HolderPostBottomBindingImpl extends HolderPostBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView4;

    public HolderPostBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the FrameLayout root, 1 to 3 are share, like and comment, and 4 is the
        // play-count label kept in mboundView4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HolderPostBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.bottomLayout.setTag(null);
        this.commentView.setTag(null);
        this.likeView.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.shareView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; it lies inside the 0x3 mask that executeBindings
                // tests.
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
        // 3 is the id setData passes to notifyPropertyChanged; any other id is refused with false.
        if (3 == variableId) {
            setData((com.dramevik.aware.network.model.PostEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dramevik.aware.network.model.PostEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending full-rebind bit, so both reasons survive until the next
            // executeBindings.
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
        // Copying and then zeroing the flags under the lock means a setData during the pass sets a
        // fresh bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPlayCountJavaLangImplApplyLang = null;
        int dataShareCount = 0;
        java.lang.String dataShareCountJavaLangImplApplyLang = null;
        boolean dataTypeEqualsPieces = false;
        int playCountVisibility = 0;
        com.dramevik.aware.network.model.PostEntity data = mData;
        int countVisibility = 0;
        java.lang.String dataCommentCountJavaLangImplApplyLang = null;
        int dataCommentCount = 0;
        java.lang.String dataLikeCountJavaLangImplApplyLang = null;
        java.lang.String dataType = null;
        int dataLikeCount = 0;
        int dataPlayCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With data null, every count stays 0 and dataType stays null, so each label shows
                // "0", the comment and like labels are visible and the play-count label is gone.
                if (data != null) {
                    // read data.shareCount
                    dataShareCount = data.shareCount;
                    // read data.commentCount
                    dataCommentCount = data.commentCount;
                    // read data.likeCount
                    dataLikeCount = data.likeCount;
                    // read data.type
                    dataType = data.type;
                    // read data.playCount
                    dataPlayCount = data.playCount;
                }


                // read String.valueOf(data.shareCount)
                dataShareCountJavaLangImplApplyLang = java.lang.String.valueOf(dataShareCount);
                // read String.valueOf(data.commentCount)
                dataCommentCountJavaLangImplApplyLang = java.lang.String.valueOf(dataCommentCount);
                // read String.valueOf(data.likeCount)
                dataLikeCountJavaLangImplApplyLang = java.lang.String.valueOf(dataLikeCount);
                // read String.valueOf(data.playCount)
                dataPlayCountJavaLangImplApplyLang = java.lang.String.valueOf(dataPlayCount);
            // A null type leaves the flag false, so it is handled like any type other than
            // "pieces".
            if(dataType != null) {
                // read data.type.equals("pieces")
                dataTypeEqualsPieces = dataType.equals("pieces");
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTypeEqualsPieces) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read data.type.equals("pieces") ? View.VISIBLE : View.GONE
                playCountVisibility = ((dataTypeEqualsPieces) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.type.equals("pieces") ? View.GONE : View.VISIBLE
                countVisibility = ((dataTypeEqualsPieces) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are written only when data or a full rebind is dirty, and all labels are set
            // together from the same snapshot of data.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentView, dataCommentCountJavaLangImplApplyLang);
            this.commentView.setVisibility(countVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeView, dataLikeCountJavaLangImplApplyLang);
            this.likeView.setVisibility(countVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataPlayCountJavaLangImplApplyLang);
            this.mboundView4.setVisibility(playCountVisibility);
            // The share label gets no setVisibility call here, so it keeps whatever visibility it
            // already has.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareView, dataShareCountJavaLangImplApplyLang);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.type.equals("pieces") ? View.VISIBLE : View.GONE
        flag 3 (0x8L): data.type.equals("pieces") ? View.VISIBLE : View.GONE
        flag 4 (0x10L): data.type.equals("pieces") ? View.GONE : View.VISIBLE
        flag 5 (0x20L): data.type.equals("pieces") ? View.GONE : View.VISIBLE
    flag mapping end*/
}
