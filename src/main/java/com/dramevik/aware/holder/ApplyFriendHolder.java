/*
 * Binds a friend-request message to a feed row. It picks the join button's background from the
 * message type and reports taps on the whole row to the listener the list registers. The CREATOR
 * lambda inflates the row binding and passes divider_gym and colorDivider to the base holder as
 * the divider size and color.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderApplyFriendBinding;
import com.dramevik.aware.network.model.MessageEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class ApplyFriendHolder extends BindingFeedItemViewHolder<HolderApplyFriendBinding, MessageEntity> {

    public static final String CLICK_FRIEND = "friend_click";

    public static final CollectionItemViewHolder.Creator<ApplyFriendHolder> CREATOR = (inflater, parent) -> new ApplyFriendHolder(HolderApplyFriendBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);

    private int mDividerMargin;
    private HolderApplyFriendBinding mBinding;

    public ApplyFriendHolder(HolderApplyFriendBinding binding, int dividerSize, int dividerColor) {
        super(binding, dividerSize, dividerColor);
        mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);
        mBinding = binding;

    }

    @Override
    public void onBind(FeedItem<MessageEntity> feedItem, boolean isLoadMoreView) {
        super.onBind(feedItem, isLoadMoreView);
        mBinding.setData(feedItem.model);
        // A type equal to the literal "已添加" gets shape_gray; any other value gets shape_user_send.
        // The type must be non-null, because equals is called on it.
        mBinding.joinView.setBackground(AppContext.Companion.get().getDrawable(feedItem.model.type.equals("已添加") ? R.drawable.shape_gray : R.drawable.shape_user_send));
    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<MessageEntity>> clickListener) {
        super.registerClickListener(clickListener);

        // The action string passed here is empty, so a listener that switches on action constants
        // sees this row's tap as "".
        itemView.setOnClickListener(v -> clickListener.onItemClick(this, itemView, getItemModel(), ""));
    }
}
