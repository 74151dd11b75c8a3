/*
 * Shows a refreshable feed of interactions with my posts. Each entity becomes a row of type
 * FEED_TYPE_INTERACT, and an empty-page row of type 2 appears when nothing is left. refresh loads
 * the whole list in one call, and loadMore does nothing, so the list never pages. Each successful
 * load also stores the newest interaction time, in seconds, under "interact_time". Tapping a row's
 * icon opens that user's profile, and tapping the row itself loads the post and opens its detail
 * page.
 */
package com.dramevik.aware.delegate.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.delegate.ProfileDelegate;
import com.dramevik.aware.delegate.home.PostDetailDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.holder.EmptyPageHolder;
import com.dramevik.aware.holder.InteractMessageHolder;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.InteractEntity;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.utilities.Store;
import com.dramevik.aware.utilities.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.add1.iris.ApiRequestException;
import me.add1.iris.PageDelegate;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.RefreshableFeedsDelegate;
import me.add1.iris.feed.RemoteFeedCollection;
import me.add1.iris.model.PageInfo;

/**
 * Lists the shares, plays, likes, comments and replies on my posts. Each load stores the newest
 * interaction's time as "interact_time", which marks the interaction row read in the session list
 * and the message badge.
 */
public class InteractMessageDelegate extends RefreshableFeedsDelegate {

    /**
     * A private row type; it must match the registration in registerViewHolder so these rows reach
     * InteractMessageHolder.
     */
    private static final int FEED_TYPE_INTERACT = 0x1001;

    private InteractCollectionRemote mCollection;

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        adapter.registerViewHolder(FEED_TYPE_INTERACT, InteractMessageHolder.CREATOR);
        // Type 2 is the empty-page row, added when the collection is empty after a load.
        adapter.registerViewHolder(2, EmptyPageHolder.CREATOR);
    }

    @Override
    protected void onViewHolderClick(CollectionItemViewHolder<FeedItem<?>> viewHolder, View v, FeedItem<?> item, String message) {
        super.onViewHolderClick(viewHolder, v, item, message);
        // Only interaction rows are handled here; the empty-page row gets no action beyond the
        // base call.
        if (item.type == FEED_TYPE_INTERACT) {
            InteractEntity entity = (InteractEntity) item.model;
            if (message == InteractMessageHolder.CLICK_ICON) {
                NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ProfileDelegate(entity.userName, entity.userId)));
            } else if (message == InteractMessageHolder.CLICK_ITEM && entity.postId != null) {
                RareBackend.getInstance().getPostInfo(entity.postId, result -> NavigationUtils.enterNewFragment(getRootFragmentManager(),
                        PageDelegate.DelegateFragment.newInstance(new PostDetailDelegate(result.data))));
            }
        }
    }

    @Override
    protected RemoteFeedCollection getCollection() {
        // Created lazily and then reused, so each getCollection call in the callbacks below sees
        // the same list.
        if (mCollection == null) {
            mCollection = new InteractCollectionRemote();
        }
        return mCollection;
    }

    class InteractCollectionRemote extends RemoteFeedCollection {
        @Override
        public void refresh(RequestCallback callback) {
            RareBackend.getInstance().interactMessage(obtainRequestCallback(callback));
        }

        @Override
        public void loadMore(FeedItem<PageInfo> cursor, RequestCallback callback) {
            // Paging is not supported.
        }
    }

    protected RareBackend.ApiRequestCallback<List<InteractEntity>> obtainRequestCallback(final RemoteFeedCollection.RequestCallback callback) {
        return new RareBackend.ApiRequestCallback<List<InteractEntity>>() {
            @Override
            public void onSucceed(ApiResult<List<InteractEntity>> result) {
                List<FeedItem<?>> feeds = new ArrayList<>();
                // Starting at 0 means an empty result, or one whose times all convert to 0, writes
                // nothing.
                long newest = 0;
                for (InteractEntity entity : result.data) {
                    feeds.add(new FeedItem<>(FEED_TYPE_INTERACT, "", entity));
                    // Keeps the largest time in seconds; for rows at 100 and 250 seconds, 250 is
                    // stored.
                    newest = Math.max(newest, TimeFormatUtils.dateTimeToSeconds(entity.createTime));
                }
                if (newest > 0) {
                    RareBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "interact_time", newest + "");
                }
                // A refresh replaces the whole list, because clearing first drops the rows from
                // the last load.
                getCollection().clear();
                getCollection().addAll(feeds);
                if (!getCollection().hasData()) {
                    // A random key gives each placeholder its own identity; the callback still
                    // receives the feeds list without it.
                    getCollection().add(new FeedItem<>(2, UUID.randomUUID().toString(), null));
                }
                if (callback != null) {
                    callback.onSuccess(feeds);
                }
            }

            @Override
            public void onFailure(ApiRequestException exception) {
                // A toast is shown only when the page is alive and the error carries a message.
                if (isAlive() && !TextUtils.isEmpty(exception.message)) {
                    showToast(exception.message);
                }
                // On failure the current rows are kept, and the empty-page row is added only if
                // there are none.
                if (!getCollection().hasData()) {
                    getCollection().add(new FeedItem<>(2, UUID.randomUUID().toString(), ""));
                }
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        };
    }

    @Override
    public String getTitle(Context context) {
        return "互动消息";
    }
}
