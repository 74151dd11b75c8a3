/*
 * Fills DelegateLocationBinding's view fields by scanning the inflated tree once and placing each
 * view found in a numbered slot. The layout declares no variables and no observed fields, so the
 * dirty flags only record whether a full rebind is still due. The constructor calls invalidateAll,
 * which sets bit 0x1 and requests a rebind. executeBindings then clears the flags without updating
 * any view.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.dramevik.aware.R;

public class DelegateLocationBindingImpl extends DelegateLocationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
   * slots 1 to 10 hold the ten listed ids.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.map_view, 1);
    sViewsWithIds.put(R.id.toolbar_view, 2);
    sViewsWithIds.put(R.id.close_view, 3);
    sViewsWithIds.put(R.id.chat_view, 4);
    sViewsWithIds.put(R.id.poi_layout, 5);
    sViewsWithIds.put(R.id.text_view, 6);
    sViewsWithIds.put(R.id.recycler_view, 7);
    sViewsWithIds.put(R.id.address_layout, 8);
    sViewsWithIds.put(R.id.title_view, 9);
    sViewsWithIds.put(R.id.address_view, 10);
  }

  private long mDirtyFlags = -1L;

  public DelegateLocationBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 11 is the slot count: the root plus the ten ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DelegateLocationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because nothing is observed. Each cast index must match the slot
    // given to that id; for example, address_layout is slot 8.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[8]
        , (TextView) bindings[10]
        , (TextView) bindings[4]
        , (ImageView) bindings[3]
        , (MapView) bindings[1]
        , (LinearLayout) bindings[5]
        , (RecyclerView) bindings[7]
        , (FrameLayout) bindings[0]
        , (EditText) bindings[6]
        , (TextView) bindings[9]
        , (View) bindings[2]
        );
    // Clears the tag the root carried in the inflated tree; setRootTag then links this binding to
    // root.
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id and stores nothing, as the layout declares no variables.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change notification can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
