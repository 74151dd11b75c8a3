/*
 * Concrete DelegateMemberManagerBinding that, in one scan of the tree, finds the add, input and
 * search views by id and builds the included delegate_feeds binding. The child binding is watched
 * as local field 0. Dirty bit 0x1 records that the child reported a change to all fields, and bit
 * 0x2 records a full invalidation. Invalidation, pending-work checks, lifecycle owner changes and
 * execution are each passed on to the child, so a rebind here also runs the child's pending work.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;

import com.dramevik.aware.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public class DelegateMemberManagerBindingImpl extends DelegateMemberManagerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized for five slots. Entry 0 says the root holds the include tagged delegate_feeds, which
    // goes to slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"delegate_feeds"},
        new int[] {1},
        new int[] {R.layout.delegate_feeds});
    // Slots 2 to 4 follow; mapBindings places each view at the index given here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_view, 2);
    sViewsWithIds.put(R.id.input_view, 3);
    sViewsWithIds.put(R.id.search_view, 4);
  }
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout mboundView0;

  public DelegateMemberManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DelegateMemberManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow these slot numbers: bindings[1] is the included binding, and
    // bindings[2] to [4] are the add, input and search views.
    super(bindingComponent, root, 1
      , (TextView) bindings[2]
      , (EditText) bindings[3]
      , (DelegateFeedsBinding) bindings[1]
      , (TextView) bindings[4]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.result);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    result.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (result.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner on lets the included layout observe lifecycle-aware data for the same
    // owner.
    result.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeResult((DelegateFeedsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeResult(DelegateFeedsBinding Result, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(result);
  }
}
