/*
 * Binds a video message by loading item.imageUrl into asyncView. registerClickListener sends
 * avatar taps tagged CLICK_ICON and thumbnail taps tagged CLICK_MEDIA to the feed listener, which
 * reads the bound item when the tap happens.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderMessageFriendVideoBinding;
import com.dramevik.aware.network.model.MessageEntity;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class MessageFriendVideoHolder extends BindingFeedItemViewHolder<HolderMessageFriendVideoBinding, MessageEntity> {

    /**
     * Factory that inflates the video binding without attaching it to parent. The divider values
     * are resource ids.
     */
    public static final Creator<MessageFriendVideoHolder> CREATOR =
            (inflater, parent) -> new MessageFriendVideoHolder(
                    HolderMessageFriendVideoBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);

    public static final String CLICK_ICON = "icon_click";
    public static final String CLICK_NO_FRIEND = "no_friend_click";
    public static final String CLICK_MESSAGE = "message_click";
    public static final String CLICK_MEDIA = "media_click";
    private HolderMessageFriendVideoBinding mBinding;

    public MessageFriendVideoHolder(HolderMessageFriendVideoBinding binding, int dividerHeight, int dividerColor) {
        super(binding, dividerHeight, dividerColor);
        mBinding = binding;
    }

    @Override
    public void onBind(FeedItem<MessageEntity> feedItem, boolean isSelect) {
        super.onBind(feedItem, isSelect);
        final MessageEntity item = feedItem.model;
        mBinding.setData(item);
        mBinding.asyncView.load(item.imageUrl, null);
    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<MessageEntity>> listener) {
        super.registerClickListener(listener);
        mBinding.asyncIcon.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_ICON));
        // Thumbnail taps use the same CLICK_MEDIA tag as the image holders, so listeners cannot
        // tell image taps from video taps by tag alone.
        mBinding.asyncView.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_MEDIA));
    }
}
