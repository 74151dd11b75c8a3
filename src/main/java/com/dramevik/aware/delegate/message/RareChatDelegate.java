/*
 * Shows a conversation as a feed of message bubbles and time dividers, and sends new text
 * messages. The backend's RareEntity list is turned into FeedItems by ChatCollection.setData,
 * which splits them into "mine" and "friend" rows by sender id. Sending first appends a local
 * "mine" row built from the send response, then reloads the whole list after 500 ms, and that
 * reload replaces every row. The collection is created lazily by getCollection, and both the
 * initial load and the send path reach it through mCollection.
 */
package com.dramevik.aware.delegate.message;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateRareChatBinding;
import com.dramevik.aware.holder.MessageChatTimeHolder;
import com.dramevik.aware.holder.MessageFriendHolder;
import com.dramevik.aware.holder.MessageMineHolder;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.network.model.RareEntity;
import com.dramevik.aware.utilities.Store;
import com.dramevik.aware.utilities.TimeFormatUtils;
import com.dramevik.aware.widget.SoftKeyboardStateWatcher;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.DataCollection;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.FeedsDelegate;

public class RareChatDelegate extends FeedsDelegate {
    private DelegateRareChatBinding mBinding;

    /**
     * View-type keys for the three holders registered below; each FeedItem's type picks its
     * holder.
     */
    private static final int FEED_TYPE_FRIEND = 0x1001;
    private static final int FEED_TYPE_MINE = 0x1006;
    private static final int FEED_TYPE_TIME = 0x10012;

    private String mUserName;
    private ChatCollection mCollection;

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        adapter.registerViewHolder(FEED_TYPE_FRIEND, MessageFriendHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_MINE, MessageMineHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_TIME, MessageChatTimeHolder.CREATOR);
    }

    @Override
    public String getTitle(Context context) {
        return mUserName;
    }

    public RareChatDelegate(String name) {
        mUserName = name;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateRareChatBinding.inflate(inflater, container, false);
        setFeedsBinding(mBinding.result);

        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the input bar's operator area, leaving only the text field and send button.
        mBinding.inputBottom.operatorLayout.setVisibility(View.GONE);

        // The initial load replaces the whole collection with the server's messages.
        RareBackend.getInstance().getRareMessages(result -> mCollection.setData(result.data));
        initView();
    }

    @Override
    protected DataCollection<FeedItem<?>> getCollection() {
        if (mCollection == null) {
            mCollection = new ChatCollection();
        }
        return mCollection;
    }

    private void initView() {
        SoftKeyboardStateWatcher softKeyboardStateWatcher = new SoftKeyboardStateWatcher(mBinding.rootView, getContext());
        // Register the listener
        softKeyboardStateWatcher.addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                // Scrolls to the last row when the keyboard opens, so the newest message stays
                // visible above it.
                mBinding.result.recycler.scrollToPosition(getCollection().size() - 1);
            }

            @Override
            public void onSoftKeyboardClosed() {
            }
        });

        mBinding.inputBottom.chatRight.setOnClickListener(v -> {
            String content = mBinding.inputBottom.chatInput.getText().toString();
            // Empty input sends nothing; otherwise the field is cleared before the request is
            // made.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            mBinding.inputBottom.chatInput.getText().clear();
            RareBackend.getInstance().sendRareMessage(content, result -> {
                List<FeedItem<?>> items = new ArrayList<>();
                RareEntity rareEntity = result.data;
                // The local row copies the fields setData would build from the returned entity,
                // but its text is taken from the typed content.
                MessageEntity messageEntity = new MessageEntity();
                messageEntity.userName = rareEntity.rareName;
                messageEntity.userId = rareEntity.rareId;
                messageEntity.userIcon = "https://cdn.example/static/user_default_msg.png";
                messageEntity.sendTime = TimeFormatUtils.dateTimeToSeconds(rareEntity.createTime);
                messageEntity.mineId = rareEntity.userId;
                messageEntity.mineName = rareEntity.userName;
                messageEntity.mineIcon = rareEntity.userIcon;
                messageEntity.message = content;
                messageEntity.senderId = rareEntity.userId;
                messageEntity.type = "text";
                items.add(new FeedItem<>(FEED_TYPE_MINE, "", messageEntity));
                mCollection.addAll(items);
                mBinding.result.recycler.scrollToPosition(getCollection().size() - 1);

                final Handler handler = new Handler();
                final Runnable runnable = () -> {
                    // The delayed reload rebuilds the list from the server, replacing the locally
                    // appended row with the server's copy.
                    RareBackend.getInstance().getRareMessages(result1 -> mCollection.setData(result1.data));
                };
                handler.postDelayed(runnable, 500);
            });
        });
    }

    class ChatCollection extends DataCollection {
        /**
         * Rebuilds the list from scratch: it clears the collection, creates rows for each entity
         * in order, then adds them all at once and scrolls to the end.
         */
        public void setData(List<RareEntity> rareEntities) {
            List<FeedItem<?>> items = new ArrayList<>();
            items.clear();
            mCollection.clear();
            // The signed-in user's id decides which messages are drawn as the user's own.
            Long myId = RareBackend.getInstance().getUserInfo().id;
            for (int i = 0; i < rareEntities.size(); i++) {
                RareEntity rareEntity = rareEntities.get(i);
                MessageEntity messageEntity = new MessageEntity();
                messageEntity.userName = rareEntity.rareName;
                messageEntity.userId = rareEntity.rareId;
                messageEntity.userIcon = "https://cdn.example/static/user_default_msg.png";
                messageEntity.sendTime = TimeFormatUtils.dateTimeToSeconds(rareEntity.createTime);
                messageEntity.mineId = rareEntity.userId;
                messageEntity.mineName = rareEntity.userName;
                messageEntity.mineIcon = rareEntity.userIcon;
                messageEntity.message = rareEntity.content;
                messageEntity.type = "text";

                // upTime is the previous message's time; the first message is compared with
                // itself, so it never gets a divider.
                messageEntity.upTime = TimeFormatUtils.dateTimeToSeconds(rareEntities.get(i == 0 ? i : i - 1).createTime);

                long current = messageEntity.sendTime * 1000;
                long last = messageEntity.upTime * 1000;

                // Insert a time divider when the gap to the previous message is large enough
                if (((current - last) / 180000) > 1) {
                    items.add(new FeedItem<>(FEED_TYPE_TIME, "", messageEntity));
                }

                if (rareEntity.senderId.equals(myId)) {
                    items.add(new FeedItem<>(FEED_TYPE_MINE, "", messageEntity));
                } else {
                    items.add(new FeedItem<>(FEED_TYPE_FRIEND, "", messageEntity));
                }
            }

            // The last message's time in seconds is saved to account preferences as
            // "service_time"; an empty list leaves the stored value unchanged.
            if (rareEntities.size() > 0) {
                long time = TimeFormatUtils.dateTimeToSeconds(rareEntities.get(rareEntities.size() - 1).createTime);
                RareBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "service_time", time + "");
            }
            mCollection.addAll(items);
            mBinding.result.recycler.scrollToPosition(getCollection().size() - 1);
        }
    }
}
