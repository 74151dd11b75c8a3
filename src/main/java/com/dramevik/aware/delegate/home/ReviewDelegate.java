/*
 * Lists the comments on one pieces item as a pull-to-refresh feed. Refresh asks the backend for
 * the comments of mPiecesId with type "pieces". Each returned ReviewEntity becomes one
 * FEED_TYPE_REVIEW row drawn by HomeReviewHolder. Tapping the avatar opens that user's profile,
 * and any other tap hands the review to the caller's callback. loadMore does nothing, so only the
 * first response is shown.
 */
package com.dramevik.aware.delegate.home;

import android.text.TextUtils;
import android.view.View;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.delegate.ProfileDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.holder.HomeReviewHolder;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.ReviewEntity;
import com.dramevik.aware.utilities.NavigationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.add1.iris.ApiRequestException;
import me.add1.iris.Callback;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.RefreshableFeedsDelegate;
import me.add1.iris.feed.RemoteFeedCollection;
import me.add1.iris.model.PageInfo;

public class ReviewDelegate extends RefreshableFeedsDelegate {
    /**
     * View-type key linking the holder registration to the click check.
     */
    private final static int FEED_TYPE_REVIEW = 0x1001;
    public ReviewDelegate.ReviewCollectionRemote mCollection;
    private Callback<ReviewEntity> mCallback;
    /**
     * Used as the pieces id on every refresh.
     */
    private Long mPiecesId;

    public ReviewDelegate(Long piecesId, Callback<ReviewEntity> callback) {
        mPiecesId = piecesId;
        mCallback = callback;
    }

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        adapter.registerViewHolder(FEED_TYPE_REVIEW, HomeReviewHolder.CREATOR);
    }

    @Override
    protected void onViewHolderClick(CollectionItemViewHolder<FeedItem<?>> viewHolder, View view, FeedItem<?> feed, String markAs) {
        super.onViewHolderClick(viewHolder, view, feed, markAs);
        if (feed.type == FEED_TYPE_REVIEW) {
            ReviewEntity review = (ReviewEntity) feed.model;
            // markAs names the tapped part of the row; the avatar part opens the profile.
            if (markAs == "icon_click") {
                NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ProfileDelegate(review.userName, review.userId)));
            } else {
                mCallback.callback(review);
            }
        }
    }

    @Override
    protected RemoteFeedCollection getCollection() {
        if (mCollection == null) {
            mCollection = new ReviewDelegate.ReviewCollectionRemote();
        }
        return mCollection;
    }

    /**
     * A null feed means a full refresh: the collection is cleared, refilled and given a
     * placeholder if empty. A non-null feed is replaced in place by the new rows and ignored if it
     * is no longer present. For example, 3 reviews give 3 rows, and 0 give one placeholder.
     */
    protected RareBackend.ApiRequestCallback<List<ReviewEntity>> obtainRequestCallback(FeedItem<PageInfo> feed, RemoteFeedCollection.RequestCallback callback) {
        return new RareBackend.ApiRequestCallback<List<ReviewEntity>>() {
            @Override
            public void onSucceed(ApiResult<List<ReviewEntity>> result) {
                List<FeedItem<?>> items = new ArrayList<>();
                for (ReviewEntity review : result.data) {
                    items.add(new FeedItem<>(FEED_TYPE_REVIEW, "", review));
                }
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
                // The toast is shown only while the delegate is alive and there is a message. The
                // placeholder is added only when nothing is loaded, so existing rows survive a
                // failed refresh.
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

    class ReviewCollectionRemote extends RemoteFeedCollection {
        @Override
        public void refresh(RequestCallback callback) {
            RareBackend.getInstance().getPostComments(mPiecesId, "pieces", obtainRequestCallback(null, callback));
        }

        @Override
        public void loadMore(FeedItem<PageInfo> feed, RequestCallback callback) {
        }
    }
}
