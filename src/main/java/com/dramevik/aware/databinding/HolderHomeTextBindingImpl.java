/*
 * Implements the home text binding. It hides the word text view whenever the entity's postWord is
 * empty. setData stores the entity, sets bit 0x1 and requests a rebind, while invalidateAll
 * replaces the mask with bit 0x2. executeBindings takes and clears the mask under the instance
 * lock and, if either bit was set, recomputes and applies the visibility. The initial mask of -1
 * marks everything pending until the constructor's invalidateAll replaces it.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.PostEntity;

public class HolderHomeTextBindingImpl extends HolderHomeTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the recycler view is looked up by id, into slot 2; the private constructor reads slots
    // 0 and 1 for the word layout and word view.
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  // 0x1L: data changed, 0x2L: full rebind
  private long mDirtyFlags = -1L;
  
  public HolderHomeTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Three slots, matching indices 0 to 2 read by the private constructor.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HolderHomeTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero local fields means no observable fields are watched, which is why onFieldChange
      // always returns false.
      super(bindingComponent, root, 0
          , (RecyclerView) bindings[2]
          , (LinearLayout) bindings[0]
          , (TextView) bindings[1]
          );
      this.wordLayout.setTag(null);
      this.wordView.setTag(null);
      setRootTag(root);
      // Schedules the first bind, so the word view starts hidden because the data is still null.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Overwrites the mask rather than OR-ing into it; bit 0x2 alone is enough for
          // executeBindings to run its block.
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
      // Only id 3 is accepted and routed to setData; any other id returns false so the caller can
      // tell it was ignored.
      if (3 == variableId) {
          setData((PostEntity) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  public void setData(@Nullable PostEntity Data) {
      this.mData = Data;
      synchronized(this) {
          mDirtyFlags |= 0b1L;
      }
      // Notifies property-change listeners of property 3, then asks for a rebind so the view
      // update happens in executeBindings.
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
          // Copying and clearing under the lock means a setData arriving mid-bind sets a fresh bit
          // and causes another pass instead of being lost.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      boolean dataPostWordTextUtilsIsEmpty = false;
      int dataPostWordTextUtilsIsEmptyViewGONEViewVISIBLE = 0;
      com.dramevik.aware.network.model.PostEntity data = mData;
      java.lang.String dataPostWord = null;

      // Mask 0x3 covers both the data bit and the full-rebind bit, so either one takes this path.
      if ((dirtyFlags & 0x3L) != 0) {



              // A null entity leaves dataPostWord null, which TextUtils.isEmpty treats as empty,
              // so the word view ends up hidden.
              if (data != null) {
                  // read data.postWord
                  dataPostWord = data.postWord;
              }
              // read android.text.TextUtils.isEmpty(data.postWord)
              dataPostWordTextUtilsIsEmpty = android.text.TextUtils.isEmpty(dataPostWord);
          if((dirtyFlags & 0x3L) != 0) {
              if(dataPostWordTextUtilsIsEmpty) {
                      // Bit 0x8 marks the empty branch and 0x4 the non-empty one, set only on the
                      // local copy of the mask.
                      dirtyFlags |= 0x8L;
              }
              else {
                      dirtyFlags |= 0x4L;
              }
          }


              // hide the word view when there is no text
              dataPostWordTextUtilsIsEmptyViewGONEViewVISIBLE = ((dataPostWordTextUtilsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      if ((dirtyFlags & 0x3L) != 0) {

          // Example: postWord "" or null gives GONE, and postWord "hi" gives VISIBLE.
          this.wordView.setVisibility(dataPostWordTextUtilsIsEmptyViewGONEViewVISIBLE);
      }
  }
}
