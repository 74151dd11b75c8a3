/*
 * Shows one blocked user in a feed row with two tap targets, the remove button and the user area.
 * Each tap calls the shared list listener with the row's feed item and an action constant, so one
 * listener can tell a removal from a request to open the user.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderBlackListBinding;
import com.dramevik.aware.network.model.UserInfo;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class BlackListHolder extends BindingFeedItemViewHolder<HolderBlackListBinding, UserInfo> {

    /**
     * Action strings handed to the listener, which compares against them to decide what a tap
     * means.
     */
    public static final String CLICK_REMOVE = "remove_click";
    public static final String CLICK_ITEM = "item_click";

    public static final CollectionItemViewHolder.Creator<BlackListHolder> CREATOR = (inflater, parent) -> new BlackListHolder(HolderBlackListBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);

    private int mDividerMargin;

    private HolderBlackListBinding mBinding;

    public BlackListHolder(HolderBlackListBinding binding, int dividerSize, int dividerColor) {
        super(binding, dividerSize, dividerColor);
        mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);
        mBinding = binding;
    }

    @Override
    public void onBind(FeedItem<UserInfo> feedItem, boolean isLoadMoreView) {
        super.onBind(feedItem, isLoadMoreView);
        mBinding.setData(feedItem.model);
    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<UserInfo>> clickListener) {
        super.registerClickListener(clickListener);
        // Both targets report itemView rather than the tapped child, so the action string is the
        // only way to tell them apart.
        mBinding.removeView.setOnClickListener(v -> clickListener.onItemClick(this, itemView, getItemModel(), CLICK_REMOVE));
        mBinding.userLayout.setOnClickListener(v -> clickListener.onItemClick(this, itemView, getItemModel(), CLICK_ITEM));

    }
}
