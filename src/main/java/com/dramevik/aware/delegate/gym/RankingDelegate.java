/*
 * Shows a ranking list in a refreshable feed: refresh asks the backend for the ranking, and the
 * returned callback turns each entry into a feed item. Tapping an entry opens that user's profile.
 * getCollection lazily builds the one collection that both refresh and the callbacks change. The
 * list is not paged, so loadMore does nothing.
 */
package com.dramevik.aware.delegate.gym;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.delegate.ProfileDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.holder.RankingHolder;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.FootPointEntity;
import com.dramevik.aware.network.model.FootPointList;
import com.dramevik.aware.utilities.NavigationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.add1.iris.ApiRequestException;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.RefreshableFeedsDelegate;
import me.add1.iris.feed.RemoteFeedCollection;
import me.add1.iris.model.PageInfo;

public class RankingDelegate extends RefreshableFeedsDelegate {
    /**
     * Item type shared by the items built in onSucceed and the holder registered in
     * registerViewHolder; both must use the same value.
     */
    private static final int FEED_TYPE_RANKING = 0x1001;
    private RankingCollectionRemote mCollection;

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        adapter.registerViewHolder(FEED_TYPE_RANKING, RankingHolder.CREATOR);
    }

    @Override
    protected void onViewHolderClick(CollectionItemViewHolder<FeedItem<?>> holder, View itemView, FeedItem<?> feedItem, String id) {
        super.onViewHolderClick(holder, itemView, feedItem, id);
        if (feedItem.type == FEED_TYPE_RANKING) {
            // The cast holds because onSucceed gives every item of this type a FootPointEntity
            // model.
            FootPointEntity entity = (FootPointEntity) feedItem.model;
            NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ProfileDelegate(entity.userName, entity.userId)));
        }
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected RemoteFeedCollection getCollection() {
        // Built once, so the callbacks and refresh always work on the same instance.
        if (mCollection == null) {
            mCollection = new RankingCollectionRemote();
        }
        return mCollection;
    }

    protected RareBackend.ApiRequestCallback<FootPointList> obtainRequestCallback(
            final FeedItem<PageInfo> pageInfoFeedItem, final RemoteFeedCollection.RequestCallback callback) {
        return new RareBackend.ApiRequestCallback<FootPointList>() {
            @Override
            public void onSucceed(ApiResult<FootPointList> result) {
                List<FeedItem<?>> models = new ArrayList<>();
                for (FootPointEntity entity : result.data.list) {
                    // The id is the entry's position from indexOf, which finds the first equal
                    // element; for entries a, b, c the ids are "0", "1", "2", but two equal
                    // entries would share the first one's id.
                    models.add(new FeedItem<>(FEED_TYPE_RANKING, String.valueOf(result.data.list.indexOf(entity)), entity));
                }
                // A null page item marks a refresh, since refresh passes null, so the whole
                // content is replaced.
                if (pageInfoFeedItem == null) {
                    RankingDelegate.this.getCollection().clear();
                    RankingDelegate.this.getCollection().addAll(models);
                    if (!RankingDelegate.this.getCollection().hasData()) {
                        // An empty result still leaves one type-2 item with a random id and a null
                        // model.
                        RankingDelegate.this.getCollection().add(new FeedItem<Object>(2, UUID.randomUUID().toString(), null));
                    }
                } else {
                    // With a page item, the new items take its place; nothing changes if it is no
                    // longer in the collection.
                    int position = RankingDelegate.this.getCollection().indexOf(pageInfoFeedItem);
                    if (position >= 0) {
                        RankingDelegate.this.getCollection().replaceAll(position, models);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(models);
                }
            }

            @Override
            public void onFailure(ApiRequestException e) {
                // The toast is shown only while the delegate is alive and the error has a
                // non-empty message.
                if (RankingDelegate.this.isAlive() && !TextUtils.isEmpty(e.message)) {
                    RankingDelegate.this.showToast(e.message);
                }
                // Rows already loaded are kept on failure; the type-2 item, here with an
                // empty-string model, is added only when the collection is empty.
                if (!RankingDelegate.this.getCollection().hasData()) {
                    RankingDelegate.this.getCollection().add(new FeedItem<Object>(2, UUID.randomUUID().toString(), ""));
                }
                if (callback != null) {
                    callback.onError(e);
                }
            }
        };
    }

    @Override
    public String getTitle(Context context) {
        return "排行榜";
    }

    class RankingCollectionRemote extends RemoteFeedCollection {
        @Override
        public void refresh(RequestCallback callback) {
            // Passing null sends the result down the refresh branch of onSucceed.
            RareBackend.getInstance().getRankingList(obtainRequestCallback(null, callback));
        }

        @Override
        public void loadMore(FeedItem<PageInfo> pageInfoFeedItem, RequestCallback callback) {
            //不需要分页
        }
    }
}
