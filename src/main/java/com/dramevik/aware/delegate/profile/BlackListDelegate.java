/*
 * Shows the user's blacklist as a refreshable feed of users. getCollection lazily builds one
 * remote collection whose refresh fetches the whole list and hands the result to
 * obtainRequestCallback, which rebuilds the collection's items. Clicking a row either removes that
 * user from the blacklist and reloads the list, or opens the user's profile page. A type-2
 * placeholder item is added whenever the list ends up with no data, whether the fetch succeeded or
 * failed.
 */
package com.dramevik.aware.delegate.profile;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.delegate.ProfileDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.holder.BlackListHolder;
import com.dramevik.aware.holder.EmptyPageHolder;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.UserInfo;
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

public class BlackListDelegate extends RefreshableFeedsDelegate {

    /**
     * Type key shared by the holder registration, the click filter and the rows built in
     * obtainRequestCallback.
     */
    private static final int FEED_TYPE_BLACK_LIST = 0x1001;

    private BlackListCollectionRemote mCollection;

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        adapter.registerViewHolder(FEED_TYPE_BLACK_LIST, BlackListHolder.CREATOR);
        // Type 2 is the placeholder row that obtainRequestCallback adds when the collection holds
        // no data.
        adapter.registerViewHolder(2, EmptyPageHolder.CREATOR);
    }

    @Override
    protected void onViewHolderClick(CollectionItemViewHolder<FeedItem<?>> viewHolder, View v, FeedItem<?> item, String message) {
        super.onViewHolderClick(viewHolder, v, item, message);
        // Only blacklist rows carry a UserInfo model, so this check is what makes the cast below
        // hold.
        if(item.type == FEED_TYPE_BLACK_LIST){
            UserInfo userInfo = (UserInfo)item.model;
            if(message == "remove_click"){
                // On success the whole list is reloaded, so the removed user disappears from the
                // server's answer rather than being deleted locally.
                RareBackend.getInstance().removeBlack(userInfo.id, result -> {
                    showToast("移除黑名单成功");
                    // A null callback still rebuilds the collection through obtainRequestCallback;
                    // it only skips notifying a caller.
                    mCollection.refresh(null);
                });
            }else if(message == "item_click"){
                NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ProfileDelegate(userInfo.name, userInfo.id)));
            }
        }
    }

    @Override
    protected RemoteFeedCollection getCollection() {
        // Created once and kept, so the removal click and the framework refresh the same instance.
        if(mCollection == null){
            mCollection = new BlackListCollectionRemote();
        }
        return mCollection;
    }

    class BlackListCollectionRemote extends RemoteFeedCollection {
        @Override
        public void refresh(RequestCallback callback) {
            // The null cursor marks a full reload, so the success path clears the collection and
            // refills it.
            RareBackend.getInstance().getBlackList(obtainRequestCallback(null, callback));
        }

        @Override
        public void loadMore(FeedItem<PageInfo> cursor, RequestCallback callback) {
            // Paging is not supported.
        }

    }

    /**
     * A null cursor replaces all contents. A non-null cursor splices the new rows in at that
     * cursor's position; for example, a cursor at index 5 gives replaceAll(5, feeds). If the
     * cursor is no longer in the collection (index -1), the rows are not inserted, but the
     * callback still receives them.
     */
    protected RareBackend.ApiRequestCallback<List<UserInfo>> obtainRequestCallback(final FeedItem<PageInfo> cursor,
                                                                                 final RemoteFeedCollection.RequestCallback callback) {
        return new RareBackend.ApiRequestCallback<List<UserInfo>>() {
            @Override
            public void onSucceed(ApiResult<List<UserInfo>> result) {
                List<FeedItem<?>> feeds = new ArrayList<>();
                for (UserInfo entity : result.data) {
                    // Each user becomes one row with an empty id string and the UserInfo as its
                    // model.
                    feeds.add(new FeedItem<>(FEED_TYPE_BLACK_LIST, "", entity));
                }
                if (cursor == null) {
                    getCollection().clear();
                    getCollection().addAll(feeds);
                    // An empty server list leaves one placeholder row, given a random UUID id so
                    // it is distinct from any earlier one.
                    if(!getCollection().hasData()){
                        getCollection().add(new FeedItem<>(2, UUID.randomUUID().toString(), null));
                    }
                } else {
                    int cursorIndex = getCollection().indexOf(cursor);
                    if (cursorIndex >= 0) {
                        getCollection().replaceAll(cursorIndex, feeds);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(feeds);
                }
            }

            @Override
            public void onFailure(ApiRequestException exception) {
                // isAlive guards only the toast; the collection update and the callback below
                // still run after the page is gone.
                if(isAlive()){
                    if (!TextUtils.isEmpty(exception.message)) {
                        showToast(exception.message);
                    }
                }
                // Rows already shown are kept on failure; the placeholder is added only when
                // nothing is there, with an empty-string model.
                if(!getCollection().hasData()){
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
        return "黑名单";
    }
}
