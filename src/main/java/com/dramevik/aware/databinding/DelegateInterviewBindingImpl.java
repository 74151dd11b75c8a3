/*
 * Fills a layout with a user's icon and name, a label and address-row visibility chosen from a
 * type string, and one click listener for three rows. Each setter stores its value, sets a bit in
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and clears
 * those bits and refreshes only the view groups whose bits are set. The constructor needs the slot
 * array from mapBindings before it can set any view field, and it leaves every bit that matters
 * pending for the first pass.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class DelegateInterviewBindingImpl extends DelegateInterviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 15 are views found by id; slots 0 to 6 are filled from the views' binding
        // tags, 16 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 7);
        sViewsWithIds.put(R.id.time_title, 8);
        sViewsWithIds.put(R.id.time_view, 9);
        sViewsWithIds.put(R.id.address_title, 10);
        sViewsWithIds.put(R.id.address_view, 11);
        sViewsWithIds.put(R.id.location_view, 12);
        sViewsWithIds.put(R.id.tip_view, 13);
        sViewsWithIds.put(R.id.type_view, 14);
        sViewsWithIds.put(R.id.price_view, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dramevik.aware.widget.AsyncCircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public DelegateInterviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the root's view tree into a 16-entry array whose indexes the private
        // constructor casts to each view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DelegateInterviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags that mapBindings used to place these views in their slots.
        this.addressLayout.setTag(null);
        this.interviewView.setTag(null);
        this.submitLayout.setTag(null);
        this.timeLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dramevik.aware.widget.AsyncCircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first pass over every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone matches all three masks in
                // executeBindings and so redraws everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter call until the next executeBindings clears the flags, even if
            // the new value equals the old one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing; a known id with a value of the wrong
        // class throws ClassCastException from the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setData((com.dramevik.aware.network.model.UserInfo) variable);
        }
        else if (10 == variableId) {
            setType((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setHandle((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dramevik.aware.network.model.UserInfo Data) {
        this.mData = Data;
        synchronized(this) {
            // Set under the same lock executeBindings takes, so a call racing a pass is either
            // caught by that pass or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setHandle(@Nullable android.view.View.OnClickListener Handle) {
        this.mHandle = Handle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no field change ever triggers a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a setter running during the rest of
            // the pass sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dramevik.aware.network.model.UserInfo data = mData;
        java.lang.String type = mType;
        android.view.View.OnClickListener handle = mHandle;

        // 0x9 is data (0x1) or full refresh (0x8); a null data clears both the icon and the name.
        if ((dirtyFlags & 0x9L) != 0) {
            com.dramevik.aware.utilities.BindingMethods.loadUrl(this.mboundView1, data != null ? data.icon : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, data != null ? data.name : null);
        }

        // Example: after only setType("online"), flags are 0x2, so 0x2 & 0x9 = 0 skips the user
        // views and 0x2 & 0xa = 0x2 runs this block: the label takes its first text and
        // addressLayout becomes GONE. Any other value, null included, shows the second text and
        // keeps the address row visible.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interviewView, "online".equals(type) ? "线上约聊" : "线下约见");
            this.addressLayout.setVisibility("online".equals(type) ? android.view.View.GONE : android.view.View.VISIBLE);
        }

        // 0xc is handle (0x4) or full refresh; the single listener receives the clicked view to
        // tell the time, address and submit rows apart, and a null handle removes all three
        // listeners.
        if ((dirtyFlags & 0xcL) != 0) {
            this.timeLayout.setOnClickListener(handle);
            this.addressLayout.setOnClickListener(handle);
            this.submitLayout.setOnClickListener(handle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): type
        flag 2 (0x4L): handle
        flag 3 (0x8L): null
    flag mapping end*/
}
