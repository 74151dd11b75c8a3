/*
 * Declares the typed view fields of the delegate_audit_expert layout and two bindable variables, a
 * click listener and an ExpertEntity, whose setters are left abstract for a subclass. The getters
 * return the protected fields that those setters write. The static inflate overloads inflate that
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already
 * inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), while the ones that take a component are deprecated.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.ExpertEntity;
import com.dramevik.aware.widget.AsyncImageView;
import com.dramevik.aware.widget.WebProgress;

public abstract class DelegateAuditExpertBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout coachLayout;

    @NonNull
    public final TextView coachView;

    @NonNull
    public final LinearLayout expertLayout;

    @NonNull
    public final TextView expertView;

    @NonNull
    public final AsyncImageView fitAsyncImage;

    @NonNull
    public final LinearLayout fitLayout;

    @NonNull
    public final TextView fitTitle;

    @NonNull
    public final TextView fitView;

    @NonNull
    public final TextView gloryView;

    @NonNull
    public final AsyncImageView idView;

    @NonNull
    public final ImageView playView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout submitLayout;

    @NonNull
    public final TextView submitView;

    @NonNull
    public final AsyncImageView videoView;

    @NonNull
    public final WebProgress webProgress;

    /**
     * Listener that DelegateAuditExpertBindingImpl attaches to its clickable layouts and images;
     * it is written by setHandler and read back by getHandler.
     */
    @Bindable
    protected View.OnClickListener mHandler;

    /**
     * Entity whose three stored image paths DelegateAuditExpertBindingImpl turns into image loads;
     * null is accepted by the setter.
     */
    @Bindable
    protected ExpertEntity mData;

    /**
     * Receives views the subclass has already located and stores them as given; _localFieldCount
     * is the number of observable fields the subclass tracks.
     */
    protected DelegateAuditExpertBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout coachLayout, TextView coachView, LinearLayout expertLayout, TextView expertView,
        AsyncImageView fitAsyncImage, LinearLayout fitLayout, TextView fitTitle, TextView fitView,
        TextView gloryView, AsyncImageView idView, ImageView playView, RecyclerView recyclerView,
        LinearLayout submitLayout, TextView submitView, AsyncImageView videoView,
        WebProgress webProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coachLayout = coachLayout;
        this.coachView = coachView;
        this.expertLayout = expertLayout;
        this.expertView = expertView;
        this.fitAsyncImage = fitAsyncImage;
        this.fitLayout = fitLayout;
        this.fitTitle = fitTitle;
        this.fitView = fitView;
        this.gloryView = gloryView;
        this.idView = idView;
        this.playView = playView;
        this.recyclerView = recyclerView;
        this.submitLayout = submitLayout;
        this.submitView = submitView;
        this.videoView = videoView;
        this.webProgress = webProgress;
    }

    /**
     * DelegateAuditExpertBindingImpl stores the listener, sets its dirty bit and requests a
     * rebind; the getter below only returns the stored value.
     */
    public abstract void setHandler(@Nullable View.OnClickListener handler);

    @Nullable
    public View.OnClickListener getHandler() {
        return mHandler;
    }

    public abstract void setData(@Nullable ExpertEntity data);

    @Nullable
    public ExpertEntity getData() {
        return mData;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller must add the
     * returned root view to a parent itself.
     */
    @NonNull
    public static DelegateAuditExpertBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DelegateAuditExpertBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DelegateAuditExpertBinding>inflateInternal(inflater, R.layout.delegate_audit_expert, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root view gets no layout parameters
     * from a parent.
     */
    @NonNull
    public static DelegateAuditExpertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DelegateAuditExpertBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DelegateAuditExpertBinding>inflateInternal(inflater, R.layout.delegate_audit_expert, null, false, component);
    }

    /**
     * Wraps an already inflated view instead of inflating a new one; the view has to come from
     * delegate_audit_expert.
     */
    public static DelegateAuditExpertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DelegateAuditExpertBinding bind(@NonNull View view, @Nullable Object component) {
        return (DelegateAuditExpertBinding)bind(component, view, R.layout.delegate_audit_expert);
    }
}
