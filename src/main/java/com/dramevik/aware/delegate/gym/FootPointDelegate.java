/*
 * Shows a refreshable list of footprint entries fetched from the backend, mixing date rows with
 * entry rows. A refresh goes through FootPointCollectionRemote.refresh, which calls
 * getFootPointList with a callback built by obtainRequestCallback and no page marker. That
 * callback turns each FootPointEntity into a feed item whose type picks FootPointHolder or
 * FootPointDateHolder. It then replaces the collection's contents and reports the new items to the
 * caller's RequestCallback.
 */
package com.dramevik.aware.delegate.gym;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.holder.FootPointDateHolder;
import com.dramevik.aware.holder.FootPointHolder;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.FootPointEntity;
import com.dramevik.aware.network.model.FootPointList;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.add1.iris.ApiRequestException;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.RefreshableFeedsDelegate;
import me.add1.iris.feed.RemoteFeedCollection;
import me.add1.iris.model.PageInfo;

public class FootPointDelegate extends RefreshableFeedsDelegate {

    private static final int FEED_TYPE_FOOT_POINT_DATE = 4097;
    private static final int FEED_TYPE_FOOT_POINT = 4098;

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> collectionAdapter) {
        collectionAdapter.registerViewHolder(FEED_TYPE_FOOT_POINT_DATE, FootPointDateHolder.CREATOR);
        collectionAdapter.registerViewHolder(FEED_TYPE_FOOT_POINT, FootPointHolder.CREATOR);
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    class FootPointCollectionRemote extends RemoteFeedCollection {
        @Override
        public void refresh(RequestCallback callback) {
            // Passing null as the page item makes the success handler clear and refill the whole
            // collection instead of splicing in a page.
            RareBackend.getInstance().getFootPointList(obtainRequestCallback(null, callback));
        }

        @Override
        public void loadMore(FeedItem<PageInfo> pageInfoFeedItem, RequestCallback callback) {
        }
    }

    private FootPointCollectionRemote mCollection;

    @Override
    protected RemoteFeedCollection getCollection() {
        if (mCollection == null) {
            mCollection = new FootPointCollectionRemote();
        }
        return mCollection;
    }

    /**
     * pageInfoFeedItem selects full replacement when null or splicing at that item's position
     * otherwise; callback may be null and is then skipped.
     */
    protected RareBackend.ApiRequestCallback<FootPointList> obtainRequestCallback(FeedItem<PageInfo> pageInfoFeedItem, RemoteFeedCollection.RequestCallback callback) {
        return new RareBackend.ApiRequestCallback<FootPointList>() {
            @Override
            public void onSucceed(ApiResult<FootPointList> result) {
                List<FeedItem<?>> targets = new ArrayList<>();
                for (FootPointEntity footPointEntity : result.data.list) {
                    // Only the exact type "item" becomes an entry row; every other type value is
                    // shown as a date row.
                    if (footPointEntity.type.equals("item")) {
                        targets.add(new FeedItem(FEED_TYPE_FOOT_POINT, "", footPointEntity));
                    }else {
                        targets.add(new FeedItem(FEED_TYPE_FOOT_POINT_DATE, "", footPointEntity));
                    }
                }
                if (pageInfoFeedItem == null) {
                    getCollection().clear();
                    getCollection().addAll(targets);
                    // An empty result still leaves one type-2 item, keyed by a fresh random UUID
                    // with a null model, so the list does not stay empty after a refresh.
                    if (!getCollection().hasData()) {
                        getCollection().add(new FeedItem<String>(2, UUID.randomUUID().toString(), null));
                    }
                } else {
                    int index = getCollection().indexOf(pageInfoFeedItem);
                    // If the page item is no longer in the collection, nothing is inserted, but
                    // the callback below still receives targets.
                    if (index >= 0) {
                        getCollection().replaceAll(index, targets);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(targets);
                }
            }

            @Override
            public void onFailure(ApiRequestException e) {
                // The toast is shown only while the delegate is alive and the error carries a
                // non-empty message.
                if (isAlive() && !TextUtils.isEmpty(e.message)) {
                    showToast(e.message);
                }
                // On failure existing items are kept; a type-2 item with an empty-string model is
                // added only when nothing is shown.
                if (!getCollection().hasData()) {
                    getCollection().add(new FeedItem<String>(2, UUID.randomUUID().toString(), ""));
                }
                if (callback != null) {
                    callback.onError(e);
                }
            }
        };
    }

    @Override
    public String getTitle(Context context) {
        return "足迹";
    }
}
