/*
 * Abstract typed handle for the layout_chat_input layout. It exposes sixteen views of the chat
 * input bar as final fields and one bindable click listener, mHandle. The constructor receives
 * every view already resolved by the subclass. setHandle is left to the subclass, which records
 * the change and schedules the views to pick up the listener. getHandle returns whatever was last
 * stored, null before any setHandle call, and the inflate and bind factories resolve to
 * R.layout.layout_chat_input with DataBindingUtil's default component when none is supplied.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public abstract class LayoutChatInputBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chatBottom;

  @NonNull
  public final LinearLayout chatEdit;

  @NonNull
  public final EditText chatInput;

  @NonNull
  public final ImageView chatRight;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final FrameLayout emotionLayout;

  @NonNull
  public final ImageView emotionView;

  @NonNull
  public final ImageView giftView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView locationView;

  @NonNull
  public final FrameLayout multiLayout;

  @NonNull
  public final LinearLayout operatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView sendView;

  @Bindable
  protected View.OnClickListener mHandle;

  /**
   * The parameters follow alphabetical field order, not layout order. The subclass maps each
   * bindings slot to its position here, so adding a view means changing both lists together.
   */
  protected LayoutChatInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chatBottom, LinearLayout chatEdit, EditText chatInput, ImageView chatRight,
      LinearLayout deleteLayout, ImageView deleteView, FrameLayout emotionLayout,
      ImageView emotionView, ImageView giftView, ImageView imageView, ImageView locationView,
      FrameLayout multiLayout, LinearLayout operatorLayout, RecyclerView recyclerView,
      LinearLayout searchLayout, TextView sendView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBottom = chatBottom;
    this.chatEdit = chatEdit;
    this.chatInput = chatInput;
    this.chatRight = chatRight;
    this.deleteLayout = deleteLayout;
    this.deleteView = deleteView;
    this.emotionLayout = emotionLayout;
    this.emotionView = emotionView;
    this.giftView = giftView;
    this.imageView = imageView;
    this.locationView = locationView;
    this.multiLayout = multiLayout;
    this.operatorLayout = operatorLayout;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.sendView = sendView;
  }

  /**
   * Implementations have to store the listener in mHandle, because getHandle reads that field.
   */
  public abstract void setHandle(@Nullable View.OnClickListener Handle);

  @Nullable
  public View.OnClickListener getHandle() {
    // Returns null until setHandle has stored a listener.
    return mHandle;
  }

  @NonNull
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and no parent layout params are applied.
    return ViewDataBinding.<LayoutChatInputBinding>inflateInternal(inflater, R.layout.layout_chat_input, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutChatInputBinding>inflateInternal(inflater, R.layout.layout_chat_input, null, false, component);
  }

  public static LayoutChatInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChatInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_chat_input layout.
    return (LayoutChatInputBinding)bind(component, view, R.layout.layout_chat_input);
  }
}
