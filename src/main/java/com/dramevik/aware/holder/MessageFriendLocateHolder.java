/*
 * Shows a location message as two text lines split from the message string. There are no extra
 * click targets: only the base class's click registration applies, because registerClickListener
 * is not overridden here.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderMessagFriendLocateBinding;
import com.dramevik.aware.network.model.MessageEntity;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class MessageFriendLocateHolder extends BindingFeedItemViewHolder<HolderMessagFriendLocateBinding, MessageEntity> {

    /**
     * Factory that inflates the locate binding without attaching it to parent. The divider values
     * are passed as resource ids.
     */
    public static final Creator<MessageFriendLocateHolder> CREATOR =
            (inflater, parent) -> new MessageFriendLocateHolder(
                    HolderMessagFriendLocateBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);
    public static final String CLICK_ICON = "icon_click";
    public static final String CLICK_NO_FRIEND = "no_friend_click";
    private HolderMessagFriendLocateBinding mBinding;

    public MessageFriendLocateHolder(HolderMessagFriendLocateBinding binding, int dividerHeight, int dividerColor) {
        super(binding, dividerHeight, dividerColor);
        mBinding = binding;

    }

    @Override
    public void onBind(FeedItem<MessageEntity> feedItem, boolean isSelect) {
        super.onBind(feedItem, isSelect);
        final MessageEntity item = feedItem.model;
        // The data binding is set before the split, so any layout expressions see the entity even
        // though the two text views are filled by hand below.
        mBinding.setData(item);
        // Message holds "street,address"
        String[] address = item.message.split(",", 2);
        // message must be non-null. "Main St,City" shows "Main St" and "City";
        // "a,b,c" shows "a" and "b,c"; with no comma, the address view is empty.
        mBinding.streetView.setText(address[0]);
        // The length check keeps the no-comma case from indexing past the one-element array. The
        // limit of 2 means address.length is never above 2.
        mBinding.addressView.setText(address.length > 1 ? address[1] : "");
    }
}
