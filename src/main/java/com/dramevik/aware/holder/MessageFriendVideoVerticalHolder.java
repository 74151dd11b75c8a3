/*
 * Binds a video message through the vertical binding and loads item.imageUrl into asyncVertical.
 * Clicks flow exactly as in the other media holders: the avatar reports CLICK_ICON and the media
 * view reports CLICK_MEDIA, each with the item read at tap time.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderMessageFriendVideoVerticalBinding;
import com.dramevik.aware.network.model.MessageEntity;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class MessageFriendVideoVerticalHolder extends BindingFeedItemViewHolder<HolderMessageFriendVideoVerticalBinding, MessageEntity> {

    /**
     * Factory that inflates the vertical video binding without attaching it to parent. The divider
     * values are resource ids.
     */
    public static final Creator<MessageFriendVideoVerticalHolder> CREATOR =
            (inflater, parent) -> new MessageFriendVideoVerticalHolder(
                    HolderMessageFriendVideoVerticalBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);

    public static final String CLICK_ICON = "icon_click";
    public static final String CLICK_NO_FRIEND = "no_friend_click";
    public static final String CLICK_MESSAGE = "message_click";
    public static final String CLICK_MEDIA = "media_click";
    private HolderMessageFriendVideoVerticalBinding mBinding;

    public MessageFriendVideoVerticalHolder(HolderMessageFriendVideoVerticalBinding binding, int dividerHeight, int dividerColor) {
        super(binding, dividerHeight, dividerColor);
        mBinding = binding;
    }

    @Override
    public void onBind(FeedItem<MessageEntity> feedItem, boolean isSelect) {
        super.onBind(feedItem, isSelect);
        final MessageEntity item = feedItem.model;
        mBinding.setData(item);
        // imageUrl goes to the loader as is, with no scheme check, unlike the image holders'
        // "http" test.
        mBinding.asyncVertical.load(item.imageUrl, null);
    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<MessageEntity>> listener) {
        super.registerClickListener(listener);
        mBinding.asyncIcon.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_ICON));
        // The tap target here is asyncVertical, the same view the thumbnail was loaded into above.
        mBinding.asyncVertical.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_MEDIA));
    }
}
