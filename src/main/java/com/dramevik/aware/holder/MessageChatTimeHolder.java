/*
 * Shows a time row in the chat list. The MessageEntity goes to the data-binding layout, which
 * decides what is displayed. The holder registers no click listener of its own.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderMessageChatTimeBinding;
import com.dramevik.aware.network.model.MessageEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

/**
 * 聊天时间
 */
public class MessageChatTimeHolder extends BindingFeedItemViewHolder<HolderMessageChatTimeBinding, MessageEntity> {

    /**
     * Typed reference to the same binding passed to the base class, kept so setData can be called
     * directly.
     */
    private HolderMessageChatTimeBinding mBinding;

    public static final String CLICK_NO_FRIEND = "no_friend_click";


    public MessageChatTimeHolder(HolderMessageChatTimeBinding binding, int resId, int color) {
        super(binding, resId, color);
        mBinding = binding;
    }

    @Override
    public void onBind(FeedItem<MessageEntity> item, boolean isRefreshed) {
        super.onBind(item, isRefreshed);
        // All displayed values come from the layout's binding expressions, based on this entity.
        mBinding.setData(item.model);

    }

    /**
     * Inflates the layout unattached and passes the shared divider dimen and color resource IDs to
     * the base class.
     */
    public static final CollectionItemViewHolder.Creator<MessageChatTimeHolder> CREATOR = (inflater, parent) -> new MessageChatTimeHolder(
            HolderMessageChatTimeBinding.inflate(inflater, parent, false),
            R.dimen.divider_gym,
            R.color.colorDivider
    );

}
