/*
 * Concrete DelegateMessageBinding whose only bound part is the included delegate_feeds layout,
 * found under the root during one scan of the tree. The child is observed as local field 0: a
 * change to all of its fields sets dirty bit 0x1, while invalidateAll sets 0x2 and also
 * invalidates the child. Pending-work checks, the lifecycle owner and executeBindings all reach
 * the child too, so running this binding runs the child's pending bindings.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;

import com.dramevik.aware.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public class DelegateMessageBindingImpl extends DelegateMessageBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Two slots: the root in slot 0, and in slot 1 the include, found by its delegate_feeds tag.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"delegate_feeds"},
        new int[] {1},
        new int[] {R.layout.delegate_feeds});
    // No view is bound by id alone, so no id table is needed.
    sViewsWithIds = null;
  }
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout mboundView0;

  public DelegateMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private DelegateMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (DelegateFeedsBinding) bindings[1]
      );
    // The root LinearLayout is kept privately because the parent class has no field for it.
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
    // Only a whole-object change from the child dirties this binding; a change to any single field
    // returns false.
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
