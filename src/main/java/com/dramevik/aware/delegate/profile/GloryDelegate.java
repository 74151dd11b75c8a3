/*
 * Feed page for GymMemberList data, shown under the class record title in its own toolbar.
 * FeedsDelegate takes its items from getCollection, which creates one GloryCollection on first
 * use. Items of type FEED_TYPE_GLORY are drawn with GloryHolder.CREATOR.
 */
package com.dramevik.aware.delegate.profile;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.DelegateGloryBinding;
import com.dramevik.aware.holder.GloryHolder;
import com.dramevik.aware.network.model.GymMemberList;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.DataCollection;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.FeedsDelegate;

public class GloryDelegate extends FeedsDelegate {

  /**
   * View type key that pairs feed items with GloryHolder in registerViewHolder.
   */
  private static final int FEED_TYPE_GLORY = 0x1001;

  private DelegateGloryBinding mBinding;

  private GloryCollection mCollection;

  @Override
  protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
    adapter.registerViewHolder(FEED_TYPE_GLORY, GloryHolder.CREATOR);
  }

  @Nullable
  @Override
  protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = DelegateGloryBinding.inflate(inflater, container, false);
    return mBinding.getRoot();
  }

  @Override
  protected void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initToolBar();
  }

  @Override
  protected DataCollection<FeedItem<?>> getCollection() {
    // Created on the first request and reused afterwards, so the feed and setData work on the same
    // collection.
    if (mCollection == null) {
      mCollection = new GloryCollection();
    }
    return mCollection;
  }

  private void initToolBar() {
    // Installs the binding's toolbar as the activity's action bar before setting its title.
    getActivity().setSupportActionBar(mBinding.toolbar);
    mBinding.toolbar.setTitle(getString(R.string.title_class_record));
  }

  class GloryCollection extends DataCollection<FeedItem<?>> {


    public void setData(GymMemberList data) {
      // Clears the shared collection before adding the new items, so each call replaces the
      // previous contents instead of appending.
      mCollection.clear();
      List<FeedItem<?>> items = new ArrayList<>();
      // List.forEach needs API level 24 (N), hence the version check around it.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        data.list.forEach((item) -> { });
      }
      mCollection.addAll(items);
    }
  }


}
