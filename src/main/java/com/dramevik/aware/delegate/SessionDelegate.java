/*
 * Builds the message list screen: a fixed search and action row on top, then the stored chat
 * sessions from SessionDataManager merged with up to two synthetic entries built from backend
 * replies. One entry comes from the last element of getRareMessages and one from the first element
 * of interactMessage, and all entries are sorted with TimeFormatUtils.sorTime.
 * MessageCollection.setData rebuilds the whole list and runs on activation, after each synthetic
 * entry arrives, after a chat-update notification and after a delete. Clicks route to the scan, QR
 * code, search or chat screens depending on the row type and the action string.
 */
package com.dramevik.aware.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateMessageBinding;
import com.dramevik.aware.delegate.friends.QRCodeDelegate;
import com.dramevik.aware.delegate.message.ChatDelegate;
import com.dramevik.aware.delegate.message.InteractMessageDelegate;
import com.dramevik.aware.delegate.message.RareChatDelegate;
import com.dramevik.aware.delegate.profile.ScanDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.holder.EmptyPageHolder;
import com.dramevik.aware.holder.FriendsSearchHolder;
import com.dramevik.aware.holder.MessageHolder;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.InteractEntity;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.network.model.RareEntity;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.utilities.Constants;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.utilities.Store;
import com.dramevik.aware.utilities.TimeFormatUtils;
import com.dramevik.aware.utilities.db.ChatDataManager;
import com.dramevik.aware.utilities.db.SessionDataManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.add1.iris.Callback;
import me.add1.iris.PageDelegate;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.collection.DataCollection;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.FeedsDelegate;
import me.add1.iris.utilities.ThreadUtils;

public class SessionDelegate extends FeedsDelegate {
    /**
     * The header row and the message rows use these two types; type 2 is the separate empty-page
     * placeholder.
     */
    private static final int FEED_TYPE_SEARCH=4097;
    private static final int FEED_TYPE_MESSAGES=4098;
    private DelegateMessageBinding mBinding;
    private MessageCollection mCollection;
    /**
     * Rebuilt on every setData call from the stored sessions plus mInteractMsg, then sorted; it
     * holds the entries rendered below the header.
     */
    private List<MessageEntity> mData;
    /**
     * Both request callbacks append to this list and setData copies all of it into mData, so each
     * view creation contributes at most one entry per request.
     */
    private List<MessageEntity> mInteractMsg;

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> collectionAdapter) {
        collectionAdapter.registerViewHolder(FEED_TYPE_SEARCH,FriendsSearchHolder.CREATOR);
        collectionAdapter.registerViewHolder(FEED_TYPE_MESSAGES,MessageHolder.CREATOR);
        // Type 2 rows come only from setData when there are no entries, and they carry a fixed
        // placeholder text.
        collectionAdapter.registerViewHolder(2, EmptyPageHolder.CREATOR);
    }

    @Override
    protected void onViewHolderClick(CollectionItemViewHolder<FeedItem<?>> viewHolder, View view, FeedItem<?> item, String action) {
        super.onViewHolderClick(viewHolder, view, item, action);
        if(item.type==FEED_TYPE_SEARCH){
            if(action=="scan_click"){
                processLocation();
            }else if(action=="add_click"){
                NavigationUtils.enterNewFragment(getRootFragmentManager(),PageDelegate.DelegateFragment.newInstance(new QRCodeDelegate()));
            }else{
                NavigationUtils.enterNewFragment(getRootFragmentManager(),PageDelegate.DelegateFragment.newInstance(new SearchDelegate()));
            }
        }else if(item.type==FEED_TYPE_MESSAGES){
            if(item.type==2){
                return;
            }
           MessageEntity model= (MessageEntity) item.model;
            // Delete removes both the stored messages for the userId and mineId pair and the
            // session record, then rebuilds from storage. Any other dialog result moves the
            // clicked row to index 1, which is right under the header row at index 0.
            if(action.equals("message_long_click")){
                DialogUtils.Companion.showChatDelete(getContext(), type -> {
                    if(type.equals("delete")){
                        ChatDataManager.getInstance(getContext()).deleteMessage(model.userId,model.mineId);
                        SessionDataManager.getInstance(getContext()).deleteChat(model.userId);
                        mCollection.setData();
                    }else{
                        getCollection().remove(viewHolder.getItemModel());
                        getCollection().add(1,viewHolder.getItemModel());
                    }
                });
            }else{
                // These two type strings are the same values assigned to the synthetic entries in
                // onViewCreated, so those entries open their own screens; every other type is
                // treated as a one-to-one chat.
                if(model.type.equals("\u4e92\u52a8\u6d88\u606f")){
                    NavigationUtils.enterNewFragment(getRootFragmentManager(),TitleFragment.newInstance(new InteractMessageDelegate()));
                }else if(model.type.equals("\u5b98\u65b9\u6d88\u606f")){
                    NavigationUtils.enterNewFragment(getRootFragmentManager(),TitleFragment.newInstance(new RareChatDelegate(model.userName)));
                }else{
                    // The chat screen takes a full UserInfo, so it is fetched by userId first, and
                    // navigation happens only inside onSucceed.
                    RareBackend.getInstance().getUserInfo(model.userId, new RareBackend.ApiRequestCallback<UserInfo>() {
                        @Override
                        public void onSucceed(ApiResult<UserInfo> result) {
                            NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ChatDelegate(result.data)));
                        }
                    });
                    // This runs at once, before the user info request returns.
                    mCollection.updateAllItems();
                }

            }
        }
    }

    /**
     * When CAMERA is already granted the scan page opens directly; otherwise the permission is
     * requested, and the same page opens only from permissionGranted, with nothing done on denial.
     */
    private void processLocation() {
        String[] permissions = new String[]{android.Manifest.permission.CAMERA};
        if (PermissionsUtil.hasPermission(getContext(), android.Manifest.permission.CAMERA)) {
            NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new ScanDelegate()));
        } else {
            //如果没有授予该权限，就去提示用户请求
            PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new ScanDelegate()));
                }

                @Override
                public void permissionDenied(String[] permissions) {

                }
            }, permissions);
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding=DelegateMessageBinding.inflate(inflater,container,false);
        // Hands the list layout included in this binding to the base feed delegate.
        setFeedsBinding(mBinding.result);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and removed in onDestroyView with the same stringCallback field, so both
        // calls refer to one listener object.
        RareBackend.getInstance().registerChatUpdateChanged(stringCallback);
        mBinding.result.recycler.setNestedScrollingEnabled(false);
        // A fresh list on each view creation drops synthetic entries from an earlier view before
        // the two requests refill it.
        mInteractMsg=new ArrayList<>();
        RareBackend.getInstance().getRareMessages(new RareBackend.ApiRequestCallback<List<RareEntity>>() {
            @Override
            public void onSucceed(ApiResult<List<RareEntity>> result) {
                // An empty reply adds nothing; otherwise only the last element becomes a row, so
                // with three messages data.get(2) is used.
                if(result.data.size()==0){
                    return;
                }
                RareEntity rareEntity=result.data.get(result.data.size()-1);
                MessageEntity entity=new MessageEntity();
                entity.userName=rareEntity.rareName;
                entity.userId=rareEntity.rareId;
                entity.userIcon=rareEntity.rareIcon;
                entity.message=rareEntity.content;
                // mineId is set to the current user so a later delete can key on the userId and
                // mineId pair like stored sessions.
                entity.mineId=RareBackend.getInstance().getUserInfo().id;
                entity.sendTime= TimeFormatUtils.dateTimeToSeconds(rareEntity.createTime);
                entity.type="\u5b98\u65b9\u6d88\u606f";
                // Marks one unread only when the message is newer than the stored "service_time":
                // sendTime 500 against a stored 400 gives count 1. A missing or empty value leaves
                // count at its default, and a non-numeric value makes Long.parseLong throw
                // NumberFormatException.
                String serviceTime=RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT,"service_time");
                if(!TextUtils.isEmpty(serviceTime)){
                    if(entity.sendTime>Long.parseLong(serviceTime)){
                        entity.count=1;
                    }
                }
                mInteractMsg.add(entity);
                // setData clears and refills the collection, so it is posted to the UI thread
                // instead of running inside the network callback.
                ThreadUtils.postOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCollection.setData();
                    }
                });
            }
        });
        RareBackend.getInstance().interactMessage(new RareBackend.ApiRequestCallback<List<InteractEntity>>() {
            @Override
            public void onSucceed(ApiResult<List<InteractEntity>> result) {
                if(result.data.size()==0){
                    return;
                }
                // Unlike the rare messages above, the first element is taken here.
                InteractEntity interactEntity=result.data.get(0);
                MessageEntity entity=new MessageEntity();
                entity.userName=interactEntity.userName;
                entity.userId=interactEntity.userId;
                entity.userIcon=interactEntity.userIcon;
                entity.sendTime=TimeFormatUtils.dateTimeToSeconds(interactEntity.createTime);
                entity.type="\u4e92\u52a8\u6d88\u606f";
                entity.userType=interactEntity.postType;
                entity.messageType=interactEntity.operatorType;
                // Same unread rule as above, compared against the stored "interact_time".
                String interactTime=RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT,"interact_time");
                if(!TextUtils.isEmpty(interactTime)){
                    if(entity.sendTime>Long.parseLong(interactTime)){
                        entity.count=1;
                    }
                }
                mInteractMsg.add(entity);
                ThreadUtils.postOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCollection.setData();
                    }
                });
            }
        });
        initView();
    }

    private void initView() {
        MessageEntity friend=new MessageEntity();
        friend.userName="\u4e92\u52a8\u6d88\u606f";
    }


    @Override
    protected DataCollection<FeedItem<?>> getCollection() {
        // Created on first use and reused, so every rebuild clears and refills one collection
        // instance.
        if(mCollection==null){
            mCollection=new MessageCollection();
        }
        return mCollection;
    }

    @Override
    protected void onActive() {
        super.onActive();
        // Rebuilding on each activation shows session changes made while the page was away, for
        // example after returning from a chat.
        mCollection.setData();
    }

    @Override
    protected void onInactive() {
        super.onInactive();

    }

    @Override
    protected void onDestroyView() {
        super.onDestroyView();
       RareBackend.getInstance().unregisterChatUpdateChanged(stringCallback);
    }

    /**
     * Updates whose messageType equals Constants.ADD_FRIEND are ignored; any other update triggers
     * a full rebuild posted to the UI thread.
     */
    private Callback<MessageEntity> stringCallback=(info)->{
        if(info.messageType.equals(Constants.ADD_FRIEND)){
            return;
        }
        ThreadUtils.postOnUiThread(()->{
           mCollection.setData();
        });
    };
    class MessageCollection extends DataCollection {
        /**
         * Example: two stored sessions plus one synthetic entry give the header and three message
         * rows, four items in all; no entries at all give the header plus the placeholder, two
         * items.
         */
        public void setData(){
            getCollection().clear();
            mData = SessionDataManager.getInstance(getContext()).getSessionList();
            mData.addAll(mInteractMsg);
            ArrayList<FeedItem<?>> items = new ArrayList<>();
            // The header is always added first at index 0, which is why the long-click path
            // reinserts rows at index 1.
            FeedItem<String> item=new FeedItem(FEED_TYPE_SEARCH,"session",null,getContext());
            items.add(item);
            // Sorting runs after the merge, so synthetic entries are ordered together with stored
            // sessions rather than appended at the end.
            TimeFormatUtils.sorTime(mData);
            if(mData.size() == 0) {
                items.add(new FeedItem(2,UUID.randomUUID().toString(),"\u6682\u672a\u67e5\u8be2\u5230\u60a8\u7684\u6d88\u606f\u8bb0\u5f55"));
            }
            for(int i = 0; i < mData.size(); i++) {
                FeedItem<MessageEntity> friendsFeedItem = new FeedItem(FEED_TYPE_MESSAGES, "", mData.get(i));
                items.add(friendsFeedItem);
            }
            // The collection was cleared at the start, so the rebuilt rows go in as one batch.
            getCollection().addAll(items);
        }


    }
}
