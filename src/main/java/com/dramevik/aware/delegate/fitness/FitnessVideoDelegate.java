/*
 * Builds a titled video feed with one row per VideoEntity in a VideoList reply.
 * obtainRequestCallback returns the callback that places those rows into the lazily created
 * collection, either replacing everything on a first load or replacing the page-info row on a
 * later page, and then notifies the optional RequestCallback. On failure it shows the error text
 * as a toast while the delegate is alive, and adds an empty-page row if the collection has no
 * data.
 */
package com.dramevik.aware.delegate.fitness;

import android.content.Context;
import android.text.TextUtils;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.holder.VideoHolder;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.VideoEntity;
import com.dramevik.aware.network.model.VideoList;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.add1.iris.ApiRequestException;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.RefreshableFeedsDelegate;
import me.add1.iris.feed.RemoteFeedCollection;
import me.add1.iris.model.PageInfo;

public class FitnessVideoDelegate extends RefreshableFeedsDelegate {
    public static final int FEED_TYPE_VIDEO=4097;
    private FitnessVideoCollectionRemote mCollection;
    /**
     * Supplied by the caller and returned unchanged by getTitle.
     */
    private String mTitle;

    public FitnessVideoDelegate (String title){
        mTitle=title;
    }

    @Override
    public String getTitle(Context context) {
        return mTitle;
    }

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> collectionAdapter) {
        collectionAdapter.registerViewHolder(FEED_TYPE_VIDEO,VideoHolder.CREATOR);
    }

    @Override
    protected RemoteFeedCollection getCollection() {
        if(mCollection==null){
            mCollection=new FitnessVideoCollectionRemote();
        }
        return mCollection;
    }

    protected RareBackend.ApiRequestCallback<VideoList> obtainRequestCallback(final FeedItem<PageInfo> pageInfoFeedItem,
                                                                              final RemoteFeedCollection.RequestCallback callback) {

        return new RareBackend.ApiRequestCallback<VideoList>() {
            @Override
            public void onSucceed(ApiResult<VideoList> result) {
                // A new list is built per reply, so the list passed to callback.onSuccess is never
                // reused by a later reply.
                List<FeedItem<?>> items=new ArrayList<>();
                items.clear();
                // One row per video: five videos give five rows, and an empty list gives none.
                for(VideoEntity entity:result.data.list){
                    items.add(new FeedItem(FEED_TYPE_VIDEO, "", entity));
                }
                // A null page item means a first load, so the collection is rebuilt; with zero
                // videos the hasData check falls through to the empty-page row.
                if (pageInfoFeedItem==null) {
                    getCollection().clear();
                    getCollection().addAll(items);

                    if(!getCollection().hasData()) {
                        getCollection().add(new FeedItem(2, UUID.randomUUID().toString(), null));
                    }
                } else {
                    // A later page replaces the page-info row in place; when that row is missing,
                    // index is -1 and the collection stays unchanged.
                    int index = getCollection().indexOf(pageInfoFeedItem);
                    if(index >= 0) {
                        getCollection().replaceAll(index, items);
                    }
                }

                if (callback != null) {
                    callback.onSuccess(items);
                }
            }

            @Override
            public void onFailure(ApiRequestException error) {
                if(isAlive() && !TextUtils.isEmpty(error.message)) {
                    showToast(error.message);
                }

                // Rows already shown survive a failure; the empty-page row is added only to an
                // empty collection.
                if(!getCollection().hasData()) {
                    getCollection().add(new FeedItem(2, UUID.randomUUID().toString(), ""));
                }

                if(callback != null) {
                    callback.onError(error);
                }
            }
        };
    }


    class FitnessVideoCollectionRemote extends RemoteFeedCollection {

        @Override
        public void refresh(final RequestCallback callback) {
        }

        @Override
        public void loadMore(final FeedItem<PageInfo> pageInfoFeed, final RequestCallback callback) {
        }
    }

}
