/*
 * Implements the interact message binding. From an InteractEntity it loads the user icon and a
 * cover-or-image picture, shows either a media frame or the post text depending on whether type is
 * "text", and shows the play icon only when a cover url exists. setData stores the entity, sets
 * bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings snapshots and
 * clears the mask, derives the visibilities from coverUrl and type in one block, and reads
 * imageUrl only when the cover is empty. It then writes to all five views together.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.InteractEntity;
import com.dramevik.aware.widget.AsyncCircleImageView;
import com.dramevik.aware.widget.AsyncImageView;

@SuppressWarnings("unchecked")
public class HolderInteractMessageBindingImpl extends HolderInteractMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Name and time views are found by id into slots 6 and 7; the constructor reads slots 0 to 5
    // for the other views.
    sViewsWithIds.put(R.id.name_view, 6);
    sViewsWithIds.put(R.id.time_view, 7);
  }
  /**
   * Frame in slot 2, hidden when the type is "text" and shown otherwise.
   */
  @NonNull
  private final FrameLayout mboundView2;
  /**
   * Text view in slot 5 that shows postWord and is visible only when the type is "text".
   */
  @NonNull
  private final TextView mboundView5;

  // 0x1L: data changed, 0x2L: full rebind
  private long mDirtyFlags = -1L;
  
  public HolderInteractMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Eight slots, indices 0 to 7, matching what the private constructor reads.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private HolderInteractMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (AsyncCircleImageView) bindings[1]
          , (AsyncImageView) bindings[3]
          , (FrameLayout) bindings[0]
          , (TextView) bindings[6]
          , (ImageView) bindings[4]
          , (TextView) bindings[7]
          );
      this.asyncView.setTag(null);
      this.asyncView1.setTag(null);
      this.itemLayout.setTag(null);
      this.mboundView2 = (FrameLayout) bindings[2];
      this.mboundView2.setTag(null);
      this.mboundView5 = (TextView) bindings[5];
      this.mboundView5.setTag(null);
      this.playView.setTag(null);
      setRootTag(root);
      // Schedules the first bind. With the entity still null, both loadUrl calls receive null, the
      // frame is shown, the text view is hidden and the play icon is hidden.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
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
      // Only id 3 is routed to setData; any other id returns false.
      if (3 == variableId) {
          setData((InteractEntity) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  public void setData(@Nullable InteractEntity Data) {
      this.mData = Data;
      synchronized(this) {
          mDirtyFlags |= 0b1L;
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
      synchronized(this) {
          // Clearing under the lock lets a setData that lands during binding set a new bit and
          // cause another pass.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      boolean dataCoverUrlTextUtilsIsEmpty = false;
      java.lang.String dataImageUrl = null;
      int dataCoverUrlTextUtilsIsEmptyViewGONEViewVISIBLE = 0;
      java.lang.String dataType = null;
      com.dramevik.aware.network.model.InteractEntity data = mData;
      boolean dataTypeEqualsText = false;
      int dataTypeEqualsTextViewGONEViewVISIBLE = 0;
      int dataTypeEqualsTextViewVISIBLEViewGONE = 0;
      java.lang.String dataCoverUrl = null;
      java.lang.String dataUserIcon = null;
      java.lang.String dataPostWord = null;

      if ((dirtyFlags & 0x3L) != 0) {



              // A null entity leaves all four strings null, so coverUrl counts as empty and the
              // type does not match "text".
              if (data != null) {
                  // read data.coverUrl
                  dataCoverUrl = data.coverUrl;
                  // read data.userIcon
                  dataUserIcon = data.userIcon;
                  // read data.type
                  dataType = data.type;
                  // read data.postWord
                  dataPostWord = data.postWord;
              }
              // read android.text.TextUtils.isEmpty(data.coverUrl)
              dataCoverUrlTextUtilsIsEmpty = android.text.TextUtils.isEmpty(dataCoverUrl);
          if((dirtyFlags & 0x3L) != 0) {
              // Bit 0x80 marks the empty-cover branch and is what later gates reading imageUrl;
              // 0x4 and 0x40 mark the other branch.
              if(dataCoverUrlTextUtilsIsEmpty) {
                      dirtyFlags |= 0x8L;
                      dirtyFlags |= 0x80L;
              }
              else {
                      dirtyFlags |= 0x4L;
                      dirtyFlags |= 0x40L;
              }
          }

              // read (data.type).equals("text")
              dataTypeEqualsText = dataType != null && dataType.equals("text");
          if((dirtyFlags & 0x3L) != 0) {
              if(dataTypeEqualsText) {
                      dirtyFlags |= 0x20L;
                      dirtyFlags |= 0x200L;
              }
              else {
                      dirtyFlags |= 0x10L;
                      dirtyFlags |= 0x100L;
              }
          }


              // read android.text.TextUtils.isEmpty(data.coverUrl) ? android.view.View.GONE : android.view.View.VISIBLE
              dataCoverUrlTextUtilsIsEmptyViewGONEViewVISIBLE = ((dataCoverUrlTextUtilsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
              // read (data.type).equals("text") ? android.view.View.GONE : android.view.View.VISIBLE
              dataTypeEqualsTextViewGONEViewVISIBLE = ((dataTypeEqualsText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
              // read (data.type).equals("text") ? android.view.View.VISIBLE : android.view.View.GONE
              dataTypeEqualsTextViewVISIBLEViewGONE = ((dataTypeEqualsText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // imageUrl is needed only as the fallback picture, so it is read only after an empty
      // coverUrl set 0x80; otherwise dataImageUrl stays null.
      if ((dirtyFlags & 0x80L) != 0) {
          if (data != null) {
              // read data.imageUrl
              dataImageUrl = data.imageUrl;
          }
      }
      if ((dirtyFlags & 0x3L) != 0) {

          // fall back to the image url when there is no cover
          java.lang.String bindingUtilsPortraitUrl = null;
          // Example: coverUrl "" and imageUrl "a.jpg" load a.jpg with the play icon hidden, while
          // coverUrl "c.jpg" loads c.jpg and shows the play icon.
          if(dataCoverUrlTextUtilsIsEmpty) {
                  bindingUtilsPortraitUrl = dataImageUrl;
          }
          else {
                  bindingUtilsPortraitUrl = dataCoverUrl;
          }
          com.dramevik.aware.utilities.BindingMethods.loadUrl(this.asyncView, dataUserIcon);
          com.dramevik.aware.utilities.BindingMethods.loadUrl(this.asyncView1, bindingUtilsPortraitUrl);
          // The frame and the text view get opposite visibilities: type "text" gives frame GONE
          // and text VISIBLE, and any other type gives the reverse.
          this.mboundView2.setVisibility(dataTypeEqualsTextViewGONEViewVISIBLE);
          // TextViewBindingAdapter.setText leaves the view untouched when the new text has the
          // same contents, and treats null like empty text.
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataPostWord);
          this.mboundView5.setVisibility(dataTypeEqualsTextViewVISIBLEViewGONE);
          this.playView.setVisibility(dataCoverUrlTextUtilsIsEmptyViewGONEViewVISIBLE);
      }
  }
}
