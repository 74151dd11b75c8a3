/*
 * Declares the views of the delegate_chat layout, two of which are bindings of included layouts,
 * plus one bindable click listener whose setter a subclass supplies. The static inflate overloads
 * inflate that layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

import me.add1.iris.databinding.DelegateFeedsBinding;

public abstract class DelegateChatBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    /**
     * inputBottom and result are bindings of included layouts rather than views; the widgets
     * inside those layouts are reached through their own fields.
     */
    @NonNull
    public final LayoutChatInputBinding inputBottom;

    @NonNull
    public final DelegateFeedsBinding result;

    @NonNull
    public final LinearLayout rootView;

    @Bindable
    protected View.OnClickListener mHandler;

    /**
     * Stores the located views and included bindings as given; _localFieldCount counts the
     * observable fields the subclass watches.
     */
    protected DelegateChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, LayoutChatInputBinding inputBottom, DelegateFeedsBinding result,
        LinearLayout rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.inputBottom = inputBottom;
        this.result = result;
        this.rootView = rootView;
    }

    /**
     * DelegateChatBindingImpl only stores the value, so setting it does not by itself update any
     * view.
     */
    public abstract void setHandler(@Nullable View.OnClickListener handler);

    @Nullable
    public View.OnClickListener getHandler() {
        return mHandler;
    }

    @NonNull
    public static DelegateChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DelegateChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DelegateChatBinding>inflateInternal(inflater, R.layout.delegate_chat, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static DelegateChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DelegateChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DelegateChatBinding>inflateInternal(inflater, R.layout.delegate_chat, null, false, component);
    }

    public static DelegateChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DelegateChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (DelegateChatBinding)bind(component, view, R.layout.delegate_chat);
    }
}
