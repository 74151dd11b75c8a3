/*
 * Shows a notice row in the chat list for a user who is not yet a friend. onBind gives the row's
 * UserInfo to the layout, and a tap anywhere on noFriendLayout is forwarded to the shared list
 * listener tagged CLICK_NO_FRIEND. The listener's caller tells this tag apart from the message
 * rows' tags.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.LayoutChatNoFriendBinding;
import com.dramevik.aware.network.model.UserInfo;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class MessageNoFriendHolder extends BindingFeedItemViewHolder<LayoutChatNoFriendBinding, UserInfo> {

    public static final String CLICK_NO_FRIEND = "no_friend_click";
    public static final CollectionItemViewHolder.Creator<MessageNoFriendHolder> CREATOR =
            (inflater, parent) -> new MessageNoFriendHolder(LayoutChatNoFriendBinding.inflate(inflater, parent, false),
                    R.dimen.divider_gym, R.color.colorDivider);

    private LayoutChatNoFriendBinding mBinding;

    public MessageNoFriendHolder(LayoutChatNoFriendBinding binding, int dividerHeight, int dividerColor) {
        super(binding, dividerHeight, dividerColor);
        mBinding = binding;
    }

    @Override
    public void onBind(final FeedItem<UserInfo> item, final boolean selected) {
        super.onBind(item, selected);
        // Only the binding variable is set; the layout itself decides which UserInfo fields
        // appear.
        mBinding.setInfo(item.model);
    }

    @Override
    public void registerClickListener(final CollectionItemViewHolder.OnItemClickListener<FeedItem<UserInfo>> listener) {
        super.registerClickListener(listener);
        // The model is read per tap, so a recycled row reports the user it currently shows.
        mBinding.noFriendLayout.setOnClickListener(v -> {
            listener.onItemClick(this, itemView, getItemModel(), CLICK_NO_FRIEND);
        });
    }
}
