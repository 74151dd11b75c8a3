/*
 * Gives typed access to the nine views of layout_comment_input and creates instances either by
 * inflating that layout or by attaching to a view tree already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the layout id, and both bind overloads end
 * in ViewDataBinding.bind. Overloads without a component argument first fetch
 * DataBindingUtil.getDefaultComponent() and pass it on. The view fields are final and are set
 * once, by the protected constructor, which a concrete subclass calls with views it has already
 * located.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;

public abstract class LayoutCommentInputBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chatBottom;

  @NonNull
  public final LinearLayout chatEdit;

  @NonNull
  public final ImageView chatFace;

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
  public final RecyclerView recyclerView;

  /**
   * Each view parameter is stored in the field of the same name, so a subclass must pass the views
   * in exactly this order. _localFieldCount goes to ViewDataNinding as the number of observed
   * fields.
   */
  protected LayoutCommentInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chatBottom, LinearLayout chatEdit, ImageView chatFace, EditText chatInput,
      ImageView chatRight, LinearLayout deleteLayout, ImageView deleteView, FrameLayout emotionLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBottom = chatBottom;
    this.chatEdit = chatEdit;
    this.chatFace = chatFace;
    this.chatInput = chatInput;
    this.chatRight = chatRight;
    this.deleteLayout = deleteLayout;
    this.deleteView = deleteView;
    this.emotionLayout = emotionLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so that all inflation with a root goes through one
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root, if given,
    // only supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<LayoutCommentInputBinding>inflateInternal(inflater, R.layout.layout_comment_input, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned binding's root view without a
    // parent.
    return ViewDataBinding.<LayoutCommentInputBinding>inflateInternal(inflater, R.layout.layout_comment_input, null, false, component);
  }

  public static LayoutCommentInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommentInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from layout_comment_input, because bind looks
    // up the binding class by that layout id.
    return (LayoutCommentInputBinding)bind(component, view, R.layout.layout_comment_input);
  }
}
