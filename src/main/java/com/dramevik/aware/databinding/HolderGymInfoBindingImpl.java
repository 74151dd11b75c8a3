/*
 * Fills a gym info card from three inputs: the user's club name, today's check-in numbers from a
 * TodayPointEntity, and one click listener shared by five views. Each setter stores its value,
 * sets its own dirty bit (0x1 user, 0x2 data, 0x4 handler) and requests a rebind. executeBindings
 * takes and clears the bits under the lock and updates only the views whose masks match; the 0x8
 * bit from invalidateAll matches all of them. While it reads data it adds the internal bit 0x20 or
 * 0x10, which decides whether the start time is formatted, so the time helper runs only for
 * today's entries.
 */
package com.dramevik.aware.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dramevik.aware.R;
import com.dramevik.aware.utilities.TimeFormatUtils;

public class HolderGymInfoBindingImpl extends HolderGymInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // view3 gets slot 10 by its id alone; it has no binding expression, so its tag is not
        // cleared below.
        sViewsWithIds.put(R.id.view3, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public HolderGymInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 to 9 hold views with binding expressions and 10 holds view3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HolderGymInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            );
        this.dayView.setTag(null);
        this.fitLayout.setTag(null);
        this.gymClass.setTag(null);
        this.gymCoach.setTag(null);
        this.gymRank.setTag(null);
        this.gymRecord.setTag(null);
        // Views without an id are kept only in these private fields: slot 0 is the root, slot 1
        // the club text and slot 3 the today text.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nowView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in each of the masks 0x9, 0xa and 0xc, so the pass after this refreshes
                // every bound view.
                mDirtyFlags = 0x8L;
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
        // Ids 13, 3 and 6 select userInfo, data and handler; an unknown id returns false.
        if (13 == variableId) {
            setUserInfo((com.dramevik.aware.network.model.UserInfo) variable);
        }
        else if (3 == variableId) {
            setData((com.dramevik.aware.network.model.TodayPointEntity) variable);
        }
        else if (6 == variableId) {
            setHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable com.dramevik.aware.network.model.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Raising only this bit limits the next pass to the club text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setData(@Nullable com.dramevik.aware.network.model.TodayPointEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 drives the two counters and the today label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setHandler(@Nullable android.view.View.OnClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only the listener assignments test this bit.
            mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass uses one consistent set of
        // values even if a setter runs meanwhile.
        com.dramevik.aware.network.model.UserInfo userInfo = mUserInfo;
        java.lang.String userInfoClub = null;
        java.lang.String todayPointText = null;
        com.dramevik.aware.network.model.TodayPointEntity data = mData;
        int dataTotalFit = 0;
        android.view.View.OnClickListener handler = mHandler;
        int dataCurrentFit = 0;
        java.lang.Long androidDatastartTime = null;
        java.lang.String androidDatacurrentFit = null;
        java.lang.String startTimeText = null;
        java.lang.String javaLangStringValueOfDataTotalFit = null;
        boolean dataIsToday = false;

        // 0x9 means userInfo changed or a full refresh is pending.
        if ((dirtyFlags & 0x9L) != 0) {



                if (userInfo != null) {
                    // read userInfo.club
                    userInfoClub = userInfo.club;
                }
        }
        // 0xa means data changed or a full refresh is pending. With null data both counters stay 0
        // and isToday stays false, so the views show "0", "0" and the fixed label.
        if ((dirtyFlags & 0xaL) != 0) {



                if (data != null) {
                    // read data.currentFit
                    dataCurrentFit = data.currentFit;
                    // read data.totalFit
                    dataTotalFit = data.totalFit;
                    // read data.isToday
                    dataIsToday = data.isToday;
                }
                // 0x20: today, show the start time; 0x10: show the check-in label
                if(dataIsToday) {
                        // These bits exist only in the local copy; the next block checks them to
                        // decide whether to format the time.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }


                // read String.valueOf(data.totalFit)
                javaLangStringValueOfDataTotalFit = java.lang.String.valueOf(dataTotalFit);
                // read String.valueOf(data.currentFit)
                androidDatacurrentFit = java.lang.String.valueOf(dataCurrentFit);
        }
        // Reached only when data is for today; safeUnbox turns a null startTime into 0 before
        // formatting, so no NullPointerException is thrown.
        if ((dirtyFlags & 0x20L) != 0) {

                if (data != null) {
                    // read data.startTime
                    androidDatastartTime = data.startTime;
                }
                // read safeUnbox(data.startTime)
                startTimeText = TimeFormatUtils.toDateTime(androidx.databinding.ViewDataBinding.safeUnbox(androidDatastartTime));
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // Chooses the formatted start time for today, otherwise the fixed string literal.
                todayPointText = dataIsToday ? startTimeText : "\u6253\u5361";
        }
        // 0xc means handler changed or a full refresh is pending; a null handler removes the
        // listeners.
        if ((dirtyFlags & 0xcL) != 0) {

            // The same listener serves five views, so it has to tell them apart by the clicked
            // view.
            this.fitLayout.setOnClickListener(handler);
            this.gymClass.setOnClickListener(handler);
            this.gymCoach.setOnClickListener(handler);
            this.gymRank.setOnClickListener(handler);
            this.gymRecord.setOnClickListener(handler);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // totalFit goes to dayView and currentFit goes to nowView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayView, javaLangStringValueOfDataTotalFit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, todayPointText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nowView, androidDatacurrentFit);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userInfoClub);
        }
    }
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): data
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
    flag mapping end*/
}
