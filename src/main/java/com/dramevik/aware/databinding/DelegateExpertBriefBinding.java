/*
 * Abstract binding for the delegate_expert_brief layout. It exposes the brief text view and the
 * recycler view as public fields and holds one bindable ExpertEntity for a subclass to render.
 * Every inflate and bind helper passes this layout id to ViewDataBinding.inflateInternal or bind,
 * using the default binding component when none is given.
 */
package com.dramevik.aware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.ExpertEntity;

public abstract class DelegateExpertBriefBinding extends ViewDataBinding {
  @NonNull
  public final TextView briefView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written only by the subclass's setData; getData returns whatever was last set, including null.
   */
  @Bindable
  protected ExpertEntity mData;

  protected DelegateExpertBriefBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView briefView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.briefView = briefView;
    this.recyclerView = recyclerView;
  }

  public abstract void setData(@Nullable ExpertEntity data);

  @Nullable
  public ExpertEntity getData() {
    return mData;
  }

  @NonNull
  public static DelegateExpertBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateExpertBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateExpertBriefBinding>inflateInternal(inflater, R.layout.delegate_expert_brief, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateExpertBriefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateExpertBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned unattached.
    return ViewDataBinding.<DelegateExpertBriefBinding>inflateInternal(inflater, R.layout.delegate_expert_brief, null, false, component);
  }

  public static DelegateExpertBriefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelegateExpertBriefBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a delegate_expert_brief layout; the result is cast to this
    // type.
    return (DelegateExpertBriefBinding)bind(component, view, R.layout.delegate_expert_brief);
  }
}
