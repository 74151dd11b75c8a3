/*
 * Binds a gift message sent by the current user into a list row. CREATOR inflates the layout, and
 * onBind hands the row's MessageEntity to the data-binding layout, which fills the views from it.
 * No click handlers are added beyond what the base class registers.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderMessageMineGiftBinding;
import com.dramevik.aware.network.model.MessageEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class MessageMineGiftHolder extends BindingFeedItemViewHolder <HolderMessageMineGiftBinding, MessageEntity> {

    public static final String CLICK_ICON = "icon_click";
    public static final String CLICK_NO_FRIEND = "no_friend_click";
    /**
     * Passes resource identifiers for the divider height and color to the base class, not pixel or
     * color values.
     */
    public static final CollectionItemViewHolder.Creator<MessageMineGiftHolder> CREATOR =
            (inflater, parent) -> new MessageMineGiftHolder(HolderMessageMineGiftBinding.inflate(inflater, parent, false),
                    R.dimen.divider_gym, R.color.colorDivider);

    private HolderMessageMineGiftBinding mBinding;


    public MessageMineGiftHolder(HolderMessageMineGiftBinding binding, int dividerHeight, int dividerColor) {
        super(binding, dividerHeight, dividerColor);
        mBinding = binding;
    }


    @Override
    public void onBind(final FeedItem<MessageEntity> item, final boolean selected) {
        super.onBind(item, selected);

        mBinding.setData(item.model);

    }
}
