/*
 * Shows the order-class list as a refreshable feed. getCollection lazily creates one remote
 * collection. Its refresh asks the backend for the list through obtainRequestCallback, which turns
 * the response into feed items of one registered view type. A full refresh replaces the collection
 * contents; otherwise the new items replace a page item. loadMore does nothing, so the whole list
 * comes from refreshes alone. An empty result or a failure on an empty collection leaves one
 * type-2 item with a random id.
 */
package com.dramevik.aware.delegate.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.holder.OrderClassHolder;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.OrderClassEntity;
import com.dramevik.aware.network.model.OrderClassList;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.add1.iris.ApiRequestException;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.RefreshableFeedsDelegate;
import me.add1.iris.feed.RemoteFeedCollection;
import me.add1.iris.model.PageInfo;

public class OrderClassDelegate extends RefreshableFeedsDelegate {
    /**
     * View-type key that routes feed items built here to OrderClassHolder.
     */
    private static final int FEED_TYPE_ORDER = 0x1001;
    private OrderClassCollectionRemote mCollection;


    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        adapter.registerViewHolder(FEED_TYPE_ORDER, OrderClassHolder.CREATOR);
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected RemoteFeedCollection getCollection() {
        if (mCollection == null) {
            mCollection = new OrderClassCollectionRemote();
        }
        return mCollection;
    }

    class OrderClassCollectionRemote extends RemoteFeedCollection {

        @Override
        public void refresh(RequestCallback callback) {
            // A null page item selects the full-replace branch of the callback.
            RareBackend.getInstance().getOrderClassList(obtainRequestCallback(null, callback));
        }

        @Override
        public void loadMore(FeedItem<PageInfo> item, RequestCallback callback) {
            // no impl.
        }
    }

    protected RareBackend.ApiRequestCallback<OrderClassList> obtainRequestCallback(
            final FeedItem<PageInfo> pageInfoFeedItem, final RemoteFeedCollection.RequestCallback callback) {
        return new RareBackend.ApiRequestCallback<OrderClassList>() {
            @Override
            public void onSucceed(ApiResult<OrderClassList> result) {
                List<FeedItem<?>> items = new ArrayList<>();
                // Entries with a null orderClassId are skipped, but ids come from positions in the
                // full list; for [a, b(null id), c] the items get ids "0" and "2".
                for (OrderClassEntity o : result.data.list) {
                    if(o.orderClassId == null) continue;
                   FeedItem<?> feedItem = new FeedItem<>(FEED_TYPE_ORDER, result.data.list.indexOf(o)+"", o);
                    items.add(feedItem);
                }

                // Full refresh: contents are replaced, and if nothing remains, a type-2 item with
                // a random UUID id and null data is added.
                if (pageInfoFeedItem == null) {
                    getCollection().clear();
                    getCollection().addAll(items);
                    if (!getCollection().hasData()) {
                        getCollection().add(new FeedItem<Object>(
                                2,
                                UUID.randomUUID().toString(), null)
                        );
                    }
                } else {
                    // Page replace: the page item is swapped for the new items at its position; if
                    // it is no longer in the collection (index -1), the items are not added but
                    // are still passed to the callback.
                    int index = getCollection().indexOf(pageInfoFeedItem);
                    if (index >= 0) {
                        getCollection().replaceAll(index, items);
                    }
                }

                if (callback != null) {
                    callback.onSuccess(items);
                }
            }

            @Override
            public void onFailure(ApiRequestException e) {
                // A toast is shown only while the delegate is alive and the error carries a
                // message.
                if (isAlive() && !TextUtils.isEmpty(e.message)) {
                    showToast(e.message);
                }
                // On failure the existing items are kept; the type-2 item, here with "" as data,
                // is added only when the collection is empty.
                if (!getCollection().hasData()) {
                    getCollection().add(new FeedItem<Object>(
                            2,
                            UUID.randomUUID().toString(), "")
                    );
                }
                if (callback != null) {
                    callback.onError(e);
                }
            }
        };
    }
    @Override
    public String getTitle(Context context) {
        return "预约";
    }
}
