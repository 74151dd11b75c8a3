/*
 * Binds one class timetable entry to a feed row through data binding. A tap anywhere on the row
 * goes to the list listener with CLICK_ITEM. Every shown field comes from the layout bound to the
 * model, so this holder adds no formatting of its own.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderCoachClassTableBinding;
import com.dramevik.aware.network.model.GymClassTableEntity;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class CoachClassTableHolder extends BindingFeedItemViewHolder<HolderCoachClassTableBinding, GymClassTableEntity> {
    public static final String CLICK_ITEM = "item_click";

    public static final Creator<CoachClassTableHolder> CREATOR = (inflater, parent) -> new CoachClassTableHolder(HolderCoachClassTableBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);

    private HolderCoachClassTableBinding mBinding;

    public CoachClassTableHolder(HolderCoachClassTableBinding binding, int dividerSize, int dividerColor) {
        super(binding, dividerSize, dividerColor);
        mBinding = binding;
    }

    @Override
    public void onBind(FeedItem<GymClassTableEntity> feedItem, boolean isLoadMoreView) {
        super.onBind(feedItem, isLoadMoreView);

        GymClassTableEntity model = feedItem.model;
        mBinding.setData(feedItem.model);
    }


    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<GymClassTableEntity>> clickListener) {
        super.registerClickListener(clickListener);
        // getItemModel is called at tap time, not when the listener is set, so a recycled holder
        // reports the item it was bound to last.
        itemView.setOnClickListener(v -> clickListener.onItemClick(this, itemView, getItemModel(), CLICK_ITEM));

    }
}
