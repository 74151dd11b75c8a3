/*
 * Fetches one user's posts of a given type and turns them into feed items for the home list. The
 * collection's refresh asks RareBackend for that user's pieces and gives it a callback built by
 * obtainRequestCallbackList. That callback expands each returned post into four items and writes
 * them into the same collection that getCollection hands out. A refresh replaces everything, and
 * an empty result leaves a single placeholder item.
 */
package com.dramevik.aware.delegate.home;

import android.text.TextUtils;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.delegate.HomeDelegate;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.PostEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.add1.iris.ApiRequestException;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.RemoteFeedCollection;
import me.add1.iris.model.PageInfo;

public class PiecesListDelegate extends HomeDelegate {

    /**
     * User id and type given to the constructor; both are passed unchanged to getExpertPieces on
     * every refresh.
     */
    private Long                   mUserId;
    private String                 mType;
    private PiecesCollectionRemote mCollection;

    public PiecesListDelegate(Long userId, String type) {
        this.mUserId = userId;
        mType = type;
    }

    /**
     * Built lazily on the first call and reused afterwards, so the request callback and the feed
     * framework always act on one shared collection instance.
     */
    @Override
    protected RemoteFeedCollection getCollection() {
        if (mCollection == null) {
            mCollection = new PiecesCollectionRemote();
        }

        return mCollection;
    }

    /**
     * A null pageInfoFeedItem marks a full refresh that replaces the collection. A non-null one is
     * a page-marker item already in the list, which is swapped in place for the new items.
     */
    protected RareBackend.ApiRequestCallback<List<PostEntity>> obtainRequestCallbackList(
            final FeedItem<PageInfo> pageInfoFeedItem, final RemoteFeedCollection.RequestCallback callback) {
        return new RareBackend.ApiRequestCallback<List<PostEntity>>() {
            @Override
            public void onSucceed(ApiResult<List<PostEntity>> response) {
                List<FeedItem> feedItems = new ArrayList<>();

                // Each post becomes four feed items of types FEED_TYPE_HEAD, FEED_TYPE_TEXT,
                // FEED_TYPE_PIECES and FEED_TYPE_BOTTOM, in that order, all sharing the post id as
                // their key.
                for (PostEntity postEntity : response.data) {

                    feedItems.add(new FeedItem(FEED_TYPE_HEAD,
                            "" + postEntity.postId, postEntity));
                    feedItems.add(new FeedItem(FEED_TYPE_TEXT,
                            "" + postEntity.postId, postEntity));
                    feedItems.add(new FeedItem(FEED_TYPE_PIECES,
                            "" + postEntity.postId, postEntity));
                    feedItems.add(new FeedItem(FEED_TYPE_BOTTOM,
                            "" + postEntity.postId, postEntity));
                }

                // On refresh with an empty response, hasData is false, so a type-2 placeholder
                // keyed by a random UUID is added; the random key keeps it from clashing with the
                // post-id keys.
                if (pageInfoFeedItem == null) {
                    getCollection().clear();
                    getCollection().addAll(feedItems);

                    if (!getCollection().hasData()) {
                        getCollection().add(new FeedItem(2, UUID.randomUUID().toString(),
                                "暂未发现作品"));
                    }

                } else {
                    // If the marker item is no longer in the collection (index -1), nothing is
                    // inserted, but the new items still reach the callback.
                    int index = getCollection().indexOf(pageInfoFeedItem);
                    if (index >= 0) {
                        getCollection().replaceAll(index, feedItems);
                    }
                }

                if (callback != null) {
                    callback.onSuccess(feedItems);
                }
            }

            @Override
            public void onFailure(ApiRequestException e) {
                // The toast is shown only while the delegate is alive and the error carries a
                // message; the placeholder and callback below run either way.
                if (isAlive() && !TextUtils.isEmpty(e.message)) {
                    showToast(e.message);
                }

                // Items already shown are kept on failure; the placeholder is added only when the
                // list is empty.
                if (!getCollection().hasData()) {
                    getCollection().add(new FeedItem(2, UUID.randomUUID().toString(),
                            "暂未发现作品"));
                }

                if (callback != null) {
                    callback.onError(e);
                }
            }
        };
    }

    class PiecesCollectionRemote extends RemoteFeedCollection {

        @Override
        public void refresh(RequestCallback callback) {
            // Passes a null page item, so the response callback clears the collection and refills
            // it.
            RareBackend.getInstance()
                    .getExpertPieces(mUserId, mType, obtainRequestCallbackList(null, callback));

        }

        @Override
        public void loadMore(FeedItem<PageInfo> currentPageInfo, RequestCallback callback) {

        }

    }
}
