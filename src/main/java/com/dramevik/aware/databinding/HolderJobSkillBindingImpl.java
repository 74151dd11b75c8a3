/*
 * Implements the job skill binding, which has no expressions to evaluate. The root text view is
 * the only mapped view. The dirty mask exists only so that hasPendingBindings reports true until
 * the first executeBindings pass clears it.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class HolderJobSkillBindingImpl extends HolderJobSkillBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;
  
  public HolderJobSkillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // One slot, holding the root text view at index 0; with no id table, nothing else is looked
      // up.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private HolderJobSkillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (TextView) bindings[0]
          );
      this.skill.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // With no data variable, the full-rebind flag is bit 0x1 in this class.
          mDirtyFlags = 0b1L;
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
        // Reports true for any id and stores nothing, since the layout has no variable to set.
        return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          // No view is touched; clearing the mask is the entire bind pass.
          mDirtyFlags = 0;
      }
  }
}
