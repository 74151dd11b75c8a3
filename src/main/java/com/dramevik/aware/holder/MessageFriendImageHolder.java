/*
 * Shows an image message in a feed row. onBind binds the entity, turns imageUrl into a loadable
 * link and loads it into asyncView. registerClickListener reports avatar taps and image taps to
 * the feed listener under separate tags.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderMessageFriendImageBinding;
import com.dramevik.aware.network.model.MessageEntity;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class MessageFriendImageHolder extends BindingFeedItemViewHolder<HolderMessageFriendImageBinding, MessageEntity> {

    /**
     * Same inflation factory pattern as the other message holders: the row is not attached to
     * parent, and the divider values are resource ids.
     */
    public static final Creator<MessageFriendImageHolder> CREATOR =
            (inflater, parent) -> new MessageFriendImageHolder(
                    HolderMessageFriendImageBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);
    public static final String CLICK_ICON = "icon_click";
    /**
     * Sent for taps on the image, so the listener can tell them apart from avatar taps tagged
     * CLICK_ICON.
     */
    public static final String CLICK_MEDIA = "media_click";
    private HolderMessageFriendImageBinding mBinding;

    public MessageFriendImageHolder(HolderMessageFriendImageBinding binding, int dividerHeight, int dividerColor) {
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
        mBinding.asyncView.load(link, null);

    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<MessageEntity>> listener) {
        super.registerClickListener(listener);
        mBinding.asyncIcon.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_ICON));
        // Both the avatar and the image use the same listener and read the item at tap time, so a
        // recycled row reports its current item.
        mBinding.asyncView.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_MEDIA));
    }
}
