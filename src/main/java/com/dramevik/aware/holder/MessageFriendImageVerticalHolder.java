/*
 * Binds an image message through HolderMessageFriendVerticalBinding, loading into asyncVertical
 * instead of asyncView. The flow is otherwise the same: onBind binds the entity and derives the
 * link, and registerClickListener sends avatar taps as CLICK_ICON and image taps as CLICK_MEDIA to
 * one listener.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderMessageFriendVerticalBinding;
import com.dramevik.aware.network.model.MessageEntity;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class MessageFriendImageVerticalHolder extends BindingFeedItemViewHolder<HolderMessageFriendVerticalBinding, MessageEntity> {

    /**
     * Inflates the vertical binding without attaching it to parent. The divider values are
     * resource ids that the base class receives.
     */
    public static final Creator<MessageFriendImageVerticalHolder> CREATOR =
            (inflater, parent) -> new MessageFriendImageVerticalHolder(
                    HolderMessageFriendVerticalBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);
    public static final String CLICK_ICON = "icon_click";
    public static final String CLICK_NO_FRIEND = "no_friend_click";
    public static final String CLICK_MEDIA = "media_click";
    private HolderMessageFriendVerticalBinding mBinding;

    public MessageFriendImageVerticalHolder(HolderMessageFriendVerticalBinding binding, int dividerHeight, int dividerColor) {
        super(binding, dividerHeight, dividerColor);
        mBinding = binding;

    }

    @Override
    public void onBind(FeedItem<MessageEntity> feedItem, boolean isSelect) {
        super.onBind(feedItem, isSelect);
        final MessageEntity item = feedItem.model;
        mBinding.setData(item);

        String link = "";
        // Local files have no scheme and need one for loading
        if (item.imageUrl.contains("http")) {
            link = feedItem.model.imageUrl;
        } else {
            link = "file://" + feedItem.model.imageUrl;
        }
        // The link is always non-empty at this point, because the initial "" is replaced in both
        // branches.
        mBinding.asyncVertical.load(link, null);

    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<MessageEntity>> listener) {
        super.registerClickListener(listener);
        mBinding.asyncIcon.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_ICON));
        // Taps on the vertical image carry CLICK_MEDIA, the same tag the other image and video
        // holders use, so a single listener can handle all of them.
        mBinding.asyncVertical.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_MEDIA));
    }
}
