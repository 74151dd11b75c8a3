/*
 * Shows one GymClassTableEntity in a feed row for a week view by passing it to the data-binding
 * layout on each bind. It registers no click handling of its own.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderGymWeekBinding;
import com.dramevik.aware.network.model.GymClassTableEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class GymWeekHolder
        extends BindingFeedItemViewHolder<HolderGymWeekBinding, GymClassTableEntity> {
    /**
     * Built with the same gym divider dimension and color as the other gym rows.
     */
    public static final CollectionItemViewHolder.Creator<GymWeekHolder> CREATOR
            = (inflater, parent) -> new GymWeekHolder(
                HolderGymWeekBinding.inflate(inflater, parent, false),
                R.dimen.divider_gym, R.color.colorDivider);

    private HolderGymWeekBinding mBinding;
    public GymWeekHolder(HolderGymWeekBinding mBinding, int dividerDimenRes, int dividerColorRes) {
        super(mBinding, dividerDimenRes, dividerColorRes);
        this.mBinding = mBinding;
    }

    @Override
    public void onBind(FeedItem<GymClassTableEntity> item, boolean update) {
        super.onBind(item, update);
        mBinding.setData(item.model);
    }
}
