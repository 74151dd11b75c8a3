/*
 * Shows a refreshable friends feed: a search header, a friend-request entry, then one row per
 * friend. When the friends list comes back empty, it shows recommended experts instead, which the
 * user can cycle through five at a time. FriendCollectionRemote.refresh fetches friends through
 * RareBackend, and the callback from obtainRequestCallback rebuilds the shared items list and
 * pushes it into the collection. Clicks are routed by feed type and action tag to the scan, QR
 * code, search, chat or profile pages. A chat-update callback, registered in onViewCreated and
 * removed in onDestroyView, stores the latest non-chat message type and triggers a fresh load.
 */
package com.dramevik.aware.delegate;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateFriendsBinding;
import com.dramevik.aware.delegate.friends.FriendApplyDelegate;
import com.dramevik.aware.delegate.friends.QRCodeDelegate;
import com.dramevik.aware.delegate.message.InterviewDelegate;
import com.dramevik.aware.delegate.profile.ScanDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.holder.EmptyPageHolder;
import com.dramevik.aware.holder.FriendApplyHolder;
import com.dramevik.aware.holder.FriendRecommendedHolder;
import com.dramevik.aware.holder.FriendsHolder;
import com.dramevik.aware.holder.FriendsSearchHolder;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.ExpertEntity;
import com.dramevik.aware.network.model.FriendsEntity;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.utilities.Constants;
import com.dramevik.aware.utilities.NavigationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.add1.iris.ApiRequestException;
import me.add1.iris.Callback;
import me.add1.iris.PageDelegate;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.RefreshableFeedsDelegate;
import me.add1.iris.feed.RemoteFeedCollection;
import me.add1.iris.model.PageInfo;

public class FriendsDelegate extends RefreshableFeedsDelegate {
    /**
     * These are view types for the feed rows; type 2 is used separately for the empty-page
     * placeholder.
     */
    private static final int FEED_TYPE_FRIENDS = 0x1001;
    private static final int FEED_TYPE_SEARCH = 0x1002;
    private static final int FEED_TYPE_RECOMMEND = 0x1003;
    private static final int FEED_TYPE_FRIEND_APPLY = 0x1004;

    private DelegateFriendsBinding mBinding;
    /**
     * Index of the expert group currently shown; it restarts at 0 when it passes the last group.
     */
    private int mChangeCount;
    private FriendCollectionRemote mCollection;
    /**
     * The full expert list from the last load, which groupList splits again on each change.
     */
    private List<ExpertEntity> mList;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateFriendsBinding.inflate(inflater, container, false);
        setFeedsBinding(mBinding.result);
        return mBinding.getRoot();
    }

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        adapter.registerViewHolder(FEED_TYPE_FRIENDS, FriendsHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_SEARCH, FriendsSearchHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_RECOMMEND, FriendRecommendedHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_FRIEND_APPLY, FriendApplyHolder.CREATOR);
        // Type 2 renders placeholder rows whose model is null or a message string.
        adapter.registerViewHolder(2, EmptyPageHolder.CREATOR);
    }

    @Override
    protected void onViewHolderClick(CollectionItemViewHolder<FeedItem<?>> holder, View view, FeedItem<?> item, String action) {
        super.onViewHolderClick(holder, view, item, action);

        // Actions on the search header: scan opens the camera flow, add opens the QR code page,
        // and any other action opens search.
        if (item.type == FEED_TYPE_SEARCH) {
            if (action == "scan_click") {
                processLocation();
            } else if (action == "add_click") {
                NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new QRCodeDelegate()));
            } else {
                NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new SearchDelegate()));
            }
        } else if (item.type == FEED_TYPE_RECOMMEND) {
            FriendsEntity entity = (FriendsEntity) item.model;
            // Moves to the next group of five experts. When the index passes the last group, the
            // lookup returns null and the index restarts at 0. With 12 experts the groups are 0, 1
            // and 2, so successive clicks show group 1, then 2, then 0 again.
            if (action == "change_click") {
                mChangeCount++;
                if (groupList(mList).get(mChangeCount) == null) {
                    mChangeCount = 0;
                    loadRecommend((List<ExpertEntity>) groupList(mList).getOrDefault(mChangeCount, new ArrayList<>()));
                } else {
                    loadRecommend((List<ExpertEntity>) groupList(mList).get(mChangeCount));

                }
            }
        } else if (item.type == FEED_TYPE_FRIEND_APPLY) {
            NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new FriendApplyDelegate()));
        } else {
            // Placeholder rows carry no FriendsEntity model, so they are dropped before the cast
            // below.
            if (item.type == 2) {
                return;
            }
            FriendsEntity entity = (FriendsEntity) item.model;
            if (action == "join_click") {//进行对话聊天
                NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new InterviewDelegate(entity.userId, "online")));
            } else {//查看好友信息
                NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ProfileDelegate(entity.userName, entity.userId)));
            }
        }
    }

    private void processLocation() {
        String[] permission = {Manifest.permission.CAMERA};
        // Opens the scanner at once when camera access is already granted, otherwise only after
        // the user grants it; a denial leaves the page unchanged.
        if (PermissionsUtil.hasPermission(getContext(), Manifest.permission.CAMERA)) {
            NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new ScanDelegate()));
        } else {
            PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new ScanDelegate()));
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {

                }
            }, permission);
        }
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.result.recycler.setNestedScrollingEnabled(false);
        // Paired with the unregister in onDestroyView, so the callback is only registered while a
        // view exists; each new view also starts on the first expert group.
        RareBackend.getInstance().registerChatUpdateChanged(chatUpdateCallback);
        mChangeCount = 0;

    }

    /**
     * Splits the list into consecutive chunks of five keyed 0, 1, 2 and so on, shrinking the last
     * chunk to what remains. For example, 12 entries give {0: 5, 1: 5, 2: 2}, and an empty list
     * gives an empty map. Each chunk is a subList view of the list passed in.
     */
    public Map groupList(List<ExpertEntity> list) {
        int size = list.size();
        int index = 0;
        int newList = 5;
        Map<Integer, List<ExpertEntity>> map = new HashMap<>();
        for (int i = 0; i < list.size(); i += newList) {
            if (i + newList > size) {
                newList = size - i;
            }
            List<ExpertEntity> splitList = list.subList(i, i + newList);
            map.put(index, splitList);
            index++;
        }
        return map;
    }

    @Override
    protected RemoteFeedCollection getCollection() {
        // Created once on first use and reused, so refreshes and chat updates act on the same
        // collection.
        if (mCollection == null) {
            mCollection = new FriendCollectionRemote();
        }
        return mCollection;
    }

    class FriendCollectionRemote extends RemoteFeedCollection {
        @Override
        public void refresh(RequestCallback callback) {
            // Passing null as loadMore makes the success path replace the whole collection.
            RareBackend.getInstance().getFriendsList(obtainRequestCallback(null, callback));
        }

        @Override
        public void loadMore(FeedItem<PageInfo> loadMore, RequestCallback callback) {

        }
    }

    /**
     * Rows of the current feed, shared by the request callback and loadRecommend; both rebuild the
     * collection from this list.
     */
    List<FeedItem<?>> items = new ArrayList<>();

    private void loadRecommend(List<ExpertEntity> newLoadlist) {
        // Removes earlier expert rows, recognised by their "expert" id. After each removal i steps
        // back, so the element that shifted into slot i is still checked.
        for (int i = 0; i < items.size(); i++) {
            if (!TextUtils.isEmpty(items.get(i).id) && items.get(i).id.equals("expert")) {
                items.remove(i);
                i--;
            }
        }
        for (ExpertEntity entity : newLoadlist) {
            // The signed-in user is skipped, so nobody is recommended to themselves.
            if (entity.userId.equals(RareBackend.getInstance().getUserInfo().id)) {
                continue;
            }
            FriendsEntity friendsEntity = new FriendsEntity();
            friendsEntity.userId = entity.userId;
            friendsEntity.userName = entity.userName;
            friendsEntity.userIcon = entity.userIcon;
            friendsEntity.expertType = entity.expertType;
            // Experts are shown as ordinary friend rows wrapped in FriendsEntity, so the same
            // holder and click path apply to them.
            items.add(new FeedItem<>(FEED_TYPE_FRIENDS, "expert", friendsEntity));
        }
        // The collection is rebuilt from items, so the header rows stay ahead of the new experts.
        getCollection().clear();
        getCollection().addAll(items);

    }

    /**
     * The last non-chat message type from chat updates, used as the id of the friend-request row.
     */
    private String mMessageType;

    protected RareBackend.ApiRequestCallback<List<FriendsEntity>> obtainRequestCallback(
            FeedItem<PageInfo> loadMore, RemoteFeedCollection.RequestCallback callback) {
        return new RareBackend.ApiRequestCallback<List<FriendsEntity>>() {


            @Override
            public void onSucceed(ApiResult<List<FriendsEntity>> result) {
                // Each success rebuilds items from scratch, starting with the search header and
                // then the friend-request entry.
                items.clear();
                items.add(new FeedItem<>(FEED_TYPE_SEARCH, "friend", null, getContext()));
                items.add(new FeedItem<>(FEED_TYPE_FRIEND_APPLY, mMessageType, null));//申请好友
                // With no friends, the expert list is requested. When it arrives, a recommend
                // header and the current group of experts are appended and the collection is
                // rebuilt. If the saved index is past the new group count, it restarts at 0.
                if (result.data.size() == 0) {
                    RareBackend.getInstance().getExpertList(expertApiResult -> {
                        mList = expertApiResult.data;
                        items.add(new FeedItem<>(FEED_TYPE_RECOMMEND, "", null));
                        Map groups = groupList(mList);
                        if (groups.get(mChangeCount) == null) {
                            mChangeCount = 0;
                        }
                        loadRecommend((List<ExpertEntity>) groups.getOrDefault(mChangeCount, new ArrayList<>()));
                    });
                }

                // One row per friend, in the order the server returned them.
                for (FriendsEntity temp : result.data) {
                    items.add(new FeedItem<>(FEED_TYPE_FRIENDS, "", temp));
                }

                // A refresh replaces everything and adds a placeholder with a random id if the
                // collection is still empty. A load-more row is instead replaced in place, and
                // only if it is still in the collection.
                if (loadMore == null) {
                    getCollection().clear();
                    getCollection().addAll(items);
                    if (!getCollection().hasData()) {
                        getCollection().add(new FeedItem<>(2, UUID.randomUUID().toString(), null));
                    }
                } else {
                    int index = getCollection().indexOf(loadMore);
                    if (index >= 0) {
                        getCollection().replaceAll(index, items);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(items);
                }
            }

            @Override
            public void onFailure(ApiRequestException exception) {
                // The toast is shown only while the delegate is alive and the error carries text.
                if (isAlive() && !TextUtils.isEmpty(exception.message)) {
                    showToast(exception.message);
                }
                if (!getCollection().hasData()) {
                    getCollection().add(new FeedItem<>(2, UUID.randomUUID().toString(), ""));
                }
                // With no earlier rows, the feed falls back to the search header plus a
                // placeholder holding a not-found message, so search stays reachable after a
                // failure.
                if (items.size() == 0) {
                    getCollection().clear();
                    items.add(new FeedItem<>(FEED_TYPE_SEARCH, "", null));
                    items.add(new FeedItem<>(2, UUID.randomUUID().toString(), "暂未查询到您的好友"));
                    getCollection().addAll(items);
                }
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        };
    }

    private Callback<MessageEntity> chatUpdateCallback = entity -> {
        // Ordinary chat messages are ignored. Other types are stored for the friend-request row
        // and trigger a full refresh, but only once the view binding exists.
        if (entity.messageType.equals(Constants.MESSAGE)) {
            return;
        }
        if (mBinding != null) {
            mMessageType = entity.messageType;
            mCollection.refresh(null);
        }
    };

    @Override
    protected void onDestroyView() {
        super.onDestroyView();
        RareBackend.getInstance().unregisterChatUpdateChanged(chatUpdateCallback);
    }
}
