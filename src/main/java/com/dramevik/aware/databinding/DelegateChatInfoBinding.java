/*
 * Declares the views of the delegate_chat_info layout and two bindable variables, a UserInfo and a
 * click listener named handle, whose setters a subclass supplies. The views are an
 * AsyncCircleImageView, a name TextView, two ImageViews and five FrameLayouts. The getters return
 * the protected fields those setters write. The inflate overloads inflate delegate_chat_info
 * through ViewDataBinding.inflateInternal, the bind overloads wrap a view already inflated from
 * it, and the overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.widget.AsyncCircleImageView;

public abstract class DelegateChatInfoBinding extends ViewDataBinding {

    @NonNull
    public final AsyncCircleImageView asyncView;

    @NonNull
    public final ImageView blackView;

    @NonNull
    public final FrameLayout clearLayout;

    @NonNull
    public final FrameLayout complainLayout;

    @NonNull
    public final FrameLayout findLayout;

    @NonNull
    public final FrameLayout infoLayout;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final FrameLayout recommendLayout;

    @NonNull
    public final ImageView typeView;

    @Bindable
    protected UserInfo mData;

    /**
     * The listener is named handle rather than handler, so code that sets a handler on the other
     * bindings must call setHandle here.
     */
    @Bindable
    protected View.OnClickListener mHandle;

    /**
     * Views arrive already located by the subclass and are stored as given; _localFieldCount is
     * passed straight to ViewDataBinding.
     */
    protected DelegateChatInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AsyncCircleImageView asyncView, ImageView blackView, FrameLayout clearLayout,
        FrameLayout complainLayout, FrameLayout findLayout, FrameLayout infoLayout,
        TextView nameView, FrameLayout recommendLayout, ImageView typeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.asyncView = asyncView;
        this.blackView = blackView;
        this.clearLayout = clearLayout;
        this.complainLayout = complainLayout;
        this.findLayout = findLayout;
        this.infoLayout = infoLayout;
        this.nameView = nameView;
        this.recommendLayout = recommendLayout;
        this.typeView = typeView;
    }

    public abstract void setData(@Nullable UserInfo data);

    @Nullable
    public UserInfo getData() {
        return mData;
    }

    public abstract void setHandle(@Nullable View.OnClickListener handle);

    @Nullable
    public View.OnClickListener getHandle() {
        return mHandle;
    }

    /**
     * With attachToRoot false, root only lends layout parameters, and the caller adds the returned
     * root view to a parent.
     */
    @NonNull
    public static DelegateChatInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DelegateChatInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DelegateChatInfoBinding>inflateInternal(inflater, R.layout.delegate_chat_info, root, attachToRoot, component);
    }

    @NonNull
    public static DelegateChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This deprecated variant takes an explicit component and inflates with no parent and without
     * attaching.
     */
    @NonNull
    @Deprecated
    public static DelegateChatInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DelegateChatInfoBinding>inflateInternal(inflater, R.layout.delegate_chat_info, null, false, component);
    }

    /**
     * Wraps a view already inflated from delegate_chat_info rather than inflating a new one, using
     * the default component.
     */
    public static DelegateChatInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DelegateChatInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (DelegateChatInfoBinding)bind(component, view, R.layout.delegate_chat_info);
    }
}
