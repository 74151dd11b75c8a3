/*
 * Shows a gift message in the chat page. It binds the MessageEntity to the data-binding layout and
 * does nothing else at bind time. No click listener is registered beyond what the base class does.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderMessageFriendGiftBinding;
import com.dramevik.aware.network.model.MessageEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

/**
 * 聊天页礼物
 */
public class MessageFriendGiftHolder extends BindingFeedItemViewHolder<HolderMessageFriendGiftBinding, MessageEntity> {

    /**
     * Typed reference to the binding passed to the base class, used to call setData.
     */
    private HolderMessageFriendGiftBinding mBinding;

    public static final String CLICK_NO_FRIEND = "no_friend_click";
    public static final String CLICK_ICON = "icon_click";


    public MessageFriendGiftHolder(HolderMessageFriendGiftBinding binding, int resId, int color) {
        super(binding, resId, color);
        mBinding = binding;
    }

    @Override
    public void onBind(FeedItem<MessageEntity> item, boolean isRefreshed) {
        super.onBind(item, isRefreshed);
        MessageEntity messageEntity = item.model;
        // The layout's binding expressions read everything they show from this entity, so no views
        // are set by hand.
        mBinding.setData(messageEntity);

    }

    /**
     * Inflates the gift layout unattached to the parent and gives the base class the divider dimen
     * and color resource IDs.
     */
    public static final CollectionItemViewHolder.Creator<MessageFriendGiftHolder> CREATOR = (inflater, parent) -> new MessageFriendGiftHolder(
            HolderMessageFriendGiftBinding.inflate(inflater, parent, false),
            R.dimen.divider_gym,
            R.color.colorDivider
    );

}
