/*
 * Concrete DelegateMemberBinding that finds the Toolbar by id and builds the included
 * delegate_feeds binding during one scan of the tree. It observes that child as local field 0 and
 * keeps two dirty bits: 0x2 is set by invalidateAll, and 0x1 is set when the child reports a
 * change to all its fields. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the child. As a result, pending work in delegate_feeds runs
 * whenever this binding runs its own.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;

import com.dramevik.aware.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public class DelegateMemberBindingImpl extends DelegateMemberBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots in total. The include sits directly under the root (index 0), is found by the
    // tag delegate_feeds, and lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"delegate_feeds"},
        new int[] {1},
        new int[] {R.layout.delegate_feeds});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
  }
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout mboundView0;

  public DelegateMemberBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DelegateMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field 0 for watching the included binding.
    super(bindingComponent, root, 1
      , (DelegateFeedsBinding) bindings[1]
      , (Toolbar) bindings[2]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers result as a child binding of this one.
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
    // A clean parent still reports pending work while the included binding has any.
    if (result.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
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
