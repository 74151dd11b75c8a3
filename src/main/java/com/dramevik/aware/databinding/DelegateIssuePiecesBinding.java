/*
 * Exposes the views of the delegate_issue_pieces layout that carry ids as final fields of an
 * abstract binding. These include an editable text field, two RecyclerViews, two AsyncImageView
 * widgets and a WebProgress. Static factories inflate the layout, optionally into a parent, or
 * bind a view already inflated from it. Overloads without a component pass DataBindingUtil's
 * default component to those that take one, which delegate to ViewDataBinding with
 * R.layout.delegate_issue_pieces.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.widget.AsyncImageView;
import com.dramevik.aware.widget.WebProgress;

public abstract class DelegateIssuePiecesBinding extends ViewDataBinding {
  @NonNull
  public final AsyncImageView imageView;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView locationView;

  @NonNull
  public final EditText newText;

  @NonNull
  public final RecyclerView recyclerPlace;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final AsyncImageView videoView;

  @NonNull
  public final WebProgress webProgress;

  /**
   * Parameters run alphabetically by field name and are stored as given. imageView and videoView
   * share a type, as do recyclerPlace and recyclerView, so a swapped argument compiles but binds
   * the wrong view.
   */
  protected DelegateIssuePiecesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncImageView imageView, ImageView locationImage, TextView locationView, EditText newText,
      RecyclerView recyclerPlace, RecyclerView recyclerView, LinearLayout submitLayout,
      AsyncImageView videoView, WebProgress webProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.locationImage = locationImage;
    this.locationView = locationView;
    this.newText = newText;
    this.recyclerPlace = recyclerPlace;
    this.recyclerView = recyclerView;
    this.submitLayout = submitLayout;
    this.videoView = videoView;
    this.webProgress = webProgress;
  }

  @NonNull
  public static DelegateIssuePiecesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params; with true the inflated view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateIssuePiecesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateIssuePiecesBinding>inflateInternal(inflater, R.layout.delegate_issue_pieces, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateIssuePiecesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateIssuePiecesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot return the view unattached, for the caller to place.
    return ViewDataBinding.<DelegateIssuePiecesBinding>inflateInternal(inflater, R.layout.delegate_issue_pieces, null, false, component);
  }

  public static DelegateIssuePiecesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateIssuePiecesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds; the cast narrows that general
    // ViewDataBinding to this type.
    return (DelegateIssuePiecesBinding)bind(component, view, R.layout.delegate_issue_pieces);
  }
}
