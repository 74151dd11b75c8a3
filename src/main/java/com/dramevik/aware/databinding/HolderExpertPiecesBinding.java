/*
 * Declares the abstract binding for the holder_expert_pieces layout, exposing a title text, a down
 * image, a video frame and a video player image alongside a bindable PiecesEntity. A concrete
 * subclass implements setData to store the entity and schedule binding, while getData returns the
 * stored value. Static factories inflate the layout or bind an existing view of it, with the
 * component-less overloads supplying DataBindingUtil's default component.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.PiecesEntity;

public abstract class HolderExpertPiecesBinding extends ViewDataBinding {

    public final ImageView downView;
    public final TextView titleView;
    public final FrameLayout videoLayout;
    public final ImageView videoPlayer;
    @Bindable
    protected PiecesEntity mData;

    /**
     * Only stores the views handed in by the subclass; no binding work happens here.
     */
    protected HolderExpertPiecesBinding(Object bindingComponent, View root, int localFieldCount, ImageView downView,
                                        TextView titleView, FrameLayout videoLayout, ImageView videoPlayer) {
        super(bindingComponent, root, localFieldCount);
        this.downView = downView;
        this.titleView = titleView;
        this.videoLayout = videoLayout;
        this.videoPlayer = videoPlayer;
    }

    /**
     * Implementations store the entity in mData so getData can return it.
     */
    public abstract void setData(@Nullable PiecesEntity data);

    @Nullable
    public PiecesEntity getData() {
        // Null until a value has been set.
        return mData;
    }

    @NonNull
    public static HolderExpertPiecesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderExpertPiecesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        // Inflates holder_expert_pieces; with attachToRoot false, the returned root is not added
        // to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.holder_expert_pieces, root, attachToRoot, component);
    }

    @NonNull
    public static HolderExpertPiecesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderExpertPiecesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view is created detached and without container layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.holder_expert_pieces, null, false, component);
    }

    @NonNull
    public static HolderExpertPiecesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderExpertPiecesBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from holder_expert_pieces for the cast to succeed.
        return (HolderExpertPiecesBinding) ViewDataBinding.bind(component, view, R.layout.holder_expert_pieces);
    }

}
