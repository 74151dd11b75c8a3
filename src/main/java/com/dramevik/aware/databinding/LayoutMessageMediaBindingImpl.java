/*
 * Binds a MessageEntity to a media frame that holds two AsyncImageView variants and a video
 * ImageView, and it changes only their visibility. setData or invalidateAll marks dirty bits under
 * the object lock and asks for a rebind. executeBindings later takes and clears those bits,
 * derives visibilities from the entity's type, width and height, and applies them to the four
 * views. mDirtyFlags is the only state the setters and the binding pass share, so every read and
 * write of it is synchronized.
 */
package com.dramevik.aware.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutMessageMediaBindingImpl extends LayoutMessageMediaBinding  {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id lookup table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutMessageMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's four views into an array that the private constructor unpacks:
        // index 0 is the root FrameLayout, 1 is asyncView, 2 is asyncVertical and 3 is videoView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMessageMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dramevik.aware.widget.AsyncImageView) bindings[2]
            , (com.dramevik.aware.widget.AsyncImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // After the views are captured their tags are cleared. setRootTag then links this binding
        // to the root, and invalidateAll schedules the first bind, so the views start from the
        // null-data state with the frame hidden.
        this.asyncVertical.setTag(null);
        this.asyncView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x2 means rebind everything, and it replaces
                // the all-ones value the field holds before the constructor body runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has copied and zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, and it is routed to setData; any other id returns false
        // so the caller knows it was not applied.
        if (3 == variableId) {
            setData((com.dramevik.aware.network.model.MessageEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dramevik.aware.network.model.MessageEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data as changed; observers of property 3 are then notified and a
            // rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside one lock, so a setData that arrives during
            // this pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataType = null;
        boolean dataIsImage = false;
        com.dramevik.aware.network.model.MessageEntity data = mData;
        int dataAsyncVisibleVertica = 0;
        boolean dataTypeImage = false;
        int frameFrameVisibility = 0;
        boolean framePlayVisibleVideo = false;
        boolean frameMIsShowFrameFrame = false;
        int dataAsyncVisible = 0;
        int playVideoVideoViewVisibility = 0;
        int dataWidth = 0;
        boolean dataWidthDataHeightVerticalAsyncVisibleHori = false;
        int dataHeight = 0;

        // Either dirty bit, data changed or full invalidation, recomputes every derived value.
        // With null data, width and height stay 0 and type stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.width
                    dataWidth = data.width;
                    // read data.type
                    dataType = data.type;
                    // read data.height
                    dataHeight = data.height;
                }


                // A null type leaves both flags false, so the frame and the video view end up
                // GONE.
                if (dataType != null) {
                    // read data.type.equals("image")
                    dataTypeImage = dataType.equals("image");
                    // read data.type.equals("video")
                    framePlayVisibleVideo = dataType.equals("video");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTypeImage) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read data.type.equals("image")
                dataIsImage = ((dataTypeImage) ? (true) : (false));
                // read data.type.equals("video") ? VISIBLE : GONE
                playVideoVideoViewVisibility = ((framePlayVisibleVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(framePlayVisibleVideo) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read data.width > data.height
                dataWidthDataHeightVerticalAsyncVisibleHori = (dataWidth) > (dataHeight);
            // Landscape media shows asyncView and hides asyncVertical. Anything else, including
            // square media and null data, shows asyncVertical. For example, 1920x1080 makes
            // asyncView VISIBLE, while 1080x1080 makes asyncVertical VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataWidthDataHeightVerticalAsyncVisibleHori) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read data.type.equals("video")
                frameMIsShowFrameFrame = ((framePlayVisibleVideo) ? (true) : (false));
                // read data.width > data.height ? VISIBLE : GONE
                dataAsyncVisible = ((dataWidthDataHeightVerticalAsyncVisibleHori) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.width > data.height ? GONE : VISIBLE
                dataAsyncVisibleVertica = ((dataWidthDataHeightVerticalAsyncVisibleHori) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if((dirtyFlags & 0x3L) != 0) {
            if(dataIsImage || frameMIsShowFrameFrame) {
                        dirtyFlags |= 0x800L;
            }
            else {
                        dirtyFlags |= 0x400L;
            }
        }

        // The frame is VISIBLE when the type is "image" or "video" and GONE otherwise, so a "text"
        // entity hides the whole frame whatever its size.
        if ((dirtyFlags & 0x3L) != 0) {

                // read data.type is "image" or "video" ? View.VISIBLE : View.GONE
                frameFrameVisibility = ((dataIsImage) ? (android.view.View.VISIBLE) : ((frameMIsShowFrameFrame) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }

        // These four setVisibility calls are the only view updates; no other entity field, such as
        // an image source, is applied by this binding.
        if ((dirtyFlags & 0x3L) != 0) {

            this.asyncVertical.setVisibility(dataAsyncVisibleVertica);
            this.asyncView.setVisibility(dataAsyncVisible);
            this.mboundView0.setVisibility(frameFrameVisibility);
            this.videoView.setVisibility(playVideoVideoViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
