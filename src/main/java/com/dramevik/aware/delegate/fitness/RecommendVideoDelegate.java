/*
 * Builds a detail feed for one video: the VideoEntity given to the constructor is shown first as a
 * video row, followed by one recommendation row per entry in a VideoList reply.
 * obtainRequestCallback produces the callback that writes these rows into the lazily created
 * collection, replacing everything on a first load or the page-info row on a later page, and then
 * informs the optional RequestCallback. On failure it shows a toast while the delegate is alive,
 * and adds an empty-page row if the collection has no data.
 */
package com.dramevik.aware.delegate.fitness;

import android.text.TextUtils;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.holder.RecommendHolder;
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

public class RecommendVideoDelegate extends RefreshableFeedsDelegate {
    public static final int FEED_TYPE_VIDEO=4097;
    public static final int FEED_TYPE_RECOMMEND=4098;
    private RecommendVideoCollectionRemote mCollection;
    /**
     * The video passed in by the caller; every successful reply puts it back at the top of the
     * rebuilt rows.
     */
    private VideoEntity mVideoEntity;

    public RecommendVideoDelegate (VideoEntity videoList){
        mVideoEntity=videoList;
    }

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> collectionAdapter) {
        collectionAdapter.registerViewHolder(FEED_TYPE_VIDEO,VideoHolder.CREATOR);
        collectionAdapter.registerViewHolder(FEED_TYPE_RECOMMEND,RecommendHolder.CREATOR);
    }

    @Override
    protected RemoteFeedCollection getCollection() {
        if(mCollection==null){
            mCollection=new RecommendVideoCollectionRemote();
        }
        return mCollection;
    }

    protected RareBackend.ApiRequestCallback<VideoList> obtainRequestCallback(final FeedItem<PageInfo> pageInfoFeedItem,
                                                                              final RemoteFeedCollection.RequestCallback callback) {

        return new RareBackend.ApiRequestCallback<VideoList>() {
            @Override
            public void onSucceed(ApiResult<VideoList> result) {
                List<FeedItem<?>> items=new ArrayList<>();
                items.clear();
                // The caller's video always leads, so three recommendations give four rows and an
                // empty reply still gives one.
                items.add(new FeedItem(FEED_TYPE_VIDEO, "", mVideoEntity));
                // Called with this delegate's origin before the recommendation entries are read
                // from result.data.list.
                result.obtainTrackInfo(getOrigin());
                for(VideoEntity entity:result.data.list){
                    // Each returned entry becomes its own recommendation row, in the order of the
                    // reply.
                    items.add(new FeedItem(FEED_TYPE_RECOMMEND, "", entity));
                }
                // A null page item means a first load, so the collection is cleared and refilled;
                // because at least one row is always added, the empty-page row is only a fallback.
                if (pageInfoFeedItem==null) {
                    getCollection().clear();
                    getCollection().addAll(items);

                    if(!getCollection().hasData()) {
                        getCollection().add(new FeedItem(2, UUID.randomUUID().toString(), null));
                    }
                } else {
                    // On a later page the page-info row is swapped for the new rows; if it is
                    // gone, index is -1 and nothing changes.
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

                // Existing rows are kept on failure; the empty-page row appears only when the
                // collection reports no data.
                if(!getCollection().hasData()) {
                    getCollection().add(new FeedItem(2, UUID.randomUUID().toString(), ""));
                }

                if(callback != null) {
                    callback.onError(error);
                }
            }
        };
    }


    class RecommendVideoCollectionRemote extends RemoteFeedCollection {

        @Override
        public void refresh(final RequestCallback callback) {
        }

        @Override
        public void loadMore(final FeedItem<PageInfo> pageInfoFeed, final RequestCallback callback) {
        }
    }

}
