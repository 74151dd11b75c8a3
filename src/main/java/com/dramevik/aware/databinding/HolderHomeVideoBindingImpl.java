/*
 * Implements the home video binding for a layout with no data expressions. It maps the two player
 * views by id and the root video layout from slot 0. It keeps a dirty mask only so that
 * hasPendingBindings reports true until a bind pass runs. setData just stores the entity for
 * getData, and executeBindings merely clears the mask.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.ijkplayer.IjkMediaView;
import com.dramevik.aware.network.model.PostEntity;

public class HolderHomeVideoBindingImpl extends HolderHomeVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.media_view, 1);
    // The player views are found by id into slots 1 and 2; slot 0 is the root video layout.
    sViewsWithIds.put(R.id.media_view_vertical, 2);
  }

  private long mDirtyFlags = -1L;
  
  public HolderHomeVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Three slots, covering indices 0 to 2 read by the private constructor.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HolderHomeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (IjkMediaView) bindings[1]
          , (IjkMediaView) bindings[2]
          , (LinearLayout) bindings[0]
          );
      // Only the root layout's tag is cleared here.
      this.videoLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Sets the full-rebind bit, so hasPendingBindings returns true until executeBindings
          // clears it.
          mDirtyFlags = 0b10L;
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
      // Id 3 is still accepted and returns true, even though setting it changes no view.
      if (3 == variableId) {
          setData((PostEntity) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  // the layout binds no expressions to data, so no rebind is requested
  public void setData(@Nullable PostEntity Data) {
      this.mData = Data;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          // No view is updated; clearing the mask is the whole bind pass.
          mDirtyFlags = 0;
      }
  }
}
