/*
 * A topic page that reuses HomeDelegate's feed rows but fills them only from posts of one topic.
 * The topic string is both the page title and the refresh filter. Each success rebuilds the shared
 * items list, expands every post into its rows, then either replaces the whole collection or swaps
 * out one feed item. loadMore is empty, so only the refreshed page is shown.
 */
package com.dramevik.aware.delegate.home;

import android.content.Context;
import android.text.TextUtils;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.delegate.HomeDelegate;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.PostEntity;
import com.dramevik.aware.network.model.PostList;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.add1.iris.ApiRequestException;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.RemoteFeedCollection;
import me.add1.iris.model.PageInfo;

/**
 * 话题页
 */

public class TopicDelegate extends HomeDelegate {
    private TopicDelegate.HomeCollectionRemote mCollection;
    private String mTopic;
    /**
     * The same list object is cleared and refilled on every success, then handed to both the
     * collection and the request callback.
     */
    List<FeedItem<?>> items = new ArrayList<>();

    @Override
    public String getTitle(Context context) {
        return mTopic;
    }

    public TopicDelegate(String topic) {
        mTopic = topic;
    }

    @Override
    protected RemoteFeedCollection getCollection() {
        if (mCollection == null) {
            mCollection = new TopicDelegate.HomeCollectionRemote();
        }
        return mCollection;
    }

    @Override
    protected RareBackend.ApiRequestCallback<PostList> obtainRequestCallback(FeedItem<PageInfo> feed, RemoteFeedCollection.RequestCallback callback) {
        return new RareBackend.ApiRequestCallback<PostList>() {
            @Override
            public void onSucceed(ApiResult<PostList> result) {
                items.clear();
                // Each post becomes several rows keyed by its postId, the bottom row by postId +
                // "bottom" as in HomeDelegate. Example: a non-text post with a location gives 5 rows
                // (head, text, media, locate, bottom); a text post without one gives 3.
                for (PostEntity post : result.data.list) {
                    items.add(new FeedItem<>(FEED_TYPE_HEAD, post.postId + "", post));
                    items.add(new FeedItem<>(FEED_TYPE_TEXT, post.postId + "", post));
                    // The media row's view type is looked up in mTypeMap by the post's type; text
                    // posts get no media row.
                    if (!post.type.equals("text"))
                        items.add(new FeedItem<>(mTypeMap.get(post.type), post.postId + "", post));
                    if (!TextUtils.isEmpty(post.location))
                        items.add(new FeedItem<>(FEED_TYPE_LOCATE, post.postId + "", post));
                    items.add(new FeedItem<>(FEED_TYPE_BOTTOM, post.postId + "bottom", post));
                }
                // The null-feed and in-place rules and the placeholder rule match ReviewDelegate's
                // callback.
                if (feed == null) {
                    getCollection().clear();
                    getCollection().addAll(items);
                    if (!getCollection().hasData()) {
                        // 空数据占位
                        getCollection().add(new FeedItem<>(2, UUID.randomUUID().toString(), null));
                    }
                } else {
                    int position = getCollection().indexOf(feed);
                    if (position >= 0) {
                        getCollection().replaceAll(position, items);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(items);
                }
            }

            @Override
            public void onFailure(ApiRequestException exception) {
                if (isAlive() && !TextUtils.isEmpty(exception.message)) {
                    showToast(exception.message);
                }
                if (!getCollection().hasData()) {
                    getCollection().add(new FeedItem<>(2, UUID.randomUUID().toString(), ""));
                }
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        };
    }

    class HomeCollectionRemote extends RemoteFeedCollection {
        @Override
        public void refresh(RequestCallback callback) {
            // Each refresh requests with 0L and the topic.
            RareBackend.getInstance().getPostList(0L, mTopic, obtainRequestCallback(null, callback));
        }

        @Override
        public void loadMore(FeedItem<PageInfo> feed, RequestCallback callback) {
        }
    }
}
