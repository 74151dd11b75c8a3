/*
 * Builds a two-row fitness feed: a menu row holding the MenuEntity list given to the constructor,
 * then an exercise row holding the whole video list from a VideoList reply. obtainRequestCallback
 * produces the callback that writes these rows into the lazily created collection and then reports
 * to the optional RequestCallback. On a first load it replaces the whole collection; on a later
 * page it replaces the page-info row. On failure it shows the error message as a toast while the
 * delegate is alive, and adds an empty-page row if the collection has no data.
 */
package com.dramevik.aware.delegate.fitness;

import android.text.TextUtils;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.holder.FitnessExerciseHolder;
import com.dramevik.aware.holder.FitnessMenuHolder;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.MenuEntity;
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

public class FitnessExerciseDelegate extends RefreshableFeedsDelegate {
    public static final int FEED_TYPE_MENU=4097;
    public static final int FEED_TYPE_EXERCISE=4098;
    private ExerciseCollectionRemote mCollection;

    /**
     * A single list shared by every callback and cleared at the start of each success, so the list
     * passed to callback.onSuccess is the same object the next reply refills.
     */
    List<FeedItem<?>> items=new ArrayList<>();
    private List<MenuEntity> mData;

    public FitnessExerciseDelegate (List<MenuEntity> data){
        mData=data;
    }

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> collectionAdapter) {
        collectionAdapter.registerViewHolder(FEED_TYPE_MENU,FitnessMenuHolder.CREATOR);
        collectionAdapter.registerViewHolder(FEED_TYPE_EXERCISE,FitnessExerciseHolder.CREATOR);
    }

    @Override
    protected RemoteFeedCollection getCollection() {
        if(mCollection==null){
            mCollection=new ExerciseCollectionRemote();
        }
        return mCollection;
    }

    protected RareBackend.ApiRequestCallback<VideoList> obtainRequestCallback(final FeedItem<PageInfo> pageInfoFeedItem,
                                                                              final RemoteFeedCollection.RequestCallback callback) {

        return new RareBackend.ApiRequestCallback<VideoList>() {
            @Override
            public void onSucceed(ApiResult<VideoList> result) {
                items.clear();
                // The menu row always comes first and carries the whole mData list together with
                // the root fragment manager.
                items.add(new FeedItem(FEED_TYPE_MENU, "", mData,null,getRootFragmentManager()));
                result.obtainTrackInfo(getOrigin());
                // The whole list goes into one row, so any number of videos yields exactly one
                // exercise row.
                items.add(new FeedItem(FEED_TYPE_EXERCISE, "", result.data.list,null,getRootFragmentManager()));

                // A null page item means a first load or refresh, so existing rows are discarded
                // and the two new rows replace them.
                if (pageInfoFeedItem==null) {
                    getCollection().clear();
                    getCollection().addAll(items);

                    if(!getCollection().hasData()) {
                        getCollection().add(new FeedItem(2, UUID.randomUUID().toString(), null));
                    }
                } else {
                    // For a later page the page-info row is located; if it is no longer in the
                    // collection, index is -1 and nothing is replaced, but the callback still
                    // receives the rows.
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

                // On failure the rows already shown are kept, and the empty-page row is added only
                // when nothing is shown.
                if(!getCollection().hasData()) {
                    getCollection().add(new FeedItem(2, UUID.randomUUID().toString(), ""));
                }

                if(callback != null) {
                    callback.onError(error);
                }
            }
        };
    }


    class ExerciseCollectionRemote extends RemoteFeedCollection {

        @Override
        public void refresh(final RequestCallback callback) {
        }

        @Override
        public void loadMore(final FeedItem<PageInfo> pageInfoFeed, final RequestCallback callback) {
        }
    }

}
