/*
 * Binds one coach member entry to a feed row and sends a tap on the whole row to the list listener
 * with the CLICK_ITEM action. The divider size and color come from the divider_gym and
 * colorDivider resources passed by CREATOR.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderCoachBinding;
import com.dramevik.aware.network.model.GymMemberEntity;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class CoachHolder extends BindingFeedItemViewHolder<HolderCoachBinding, GymMemberEntity> {
    public static final String CLICK_ITEM = "item_click";

    public static final Creator<CoachHolder> CREATOR = (inflater, parent) -> new CoachHolder(HolderCoachBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);

    private HolderCoachBinding mBinding;

    public CoachHolder(HolderCoachBinding binding, int dividerSize, int dividerColor) {
        super(binding, dividerSize, dividerColor);
        mBinding = binding;
    }

    @Override
    public void onBind(FeedItem<GymMemberEntity> feedItem, boolean isLoadMoreView) {
        super.onBind(feedItem, isLoadMoreView);
        mBinding.setData(feedItem.model);
    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<GymMemberEntity>> clickListener) {
        super.registerClickListener(clickListener);
        // v is the view this listener is set on, itemView itself, so the listener gets the same
        // view object as in the other holders.
        itemView.setOnClickListener(v -> clickListener.onItemClick(this, v, getItemModel(), CLICK_ITEM));
    }
}
