/*
 * Renders one class-timetable entry as a feed row by handing the bound GymClassTableEntity to the
 * data-binding layout, and reports row taps to the registered listener under the CLICK_ITEM tag.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderGymClassTableBinding;
import com.dramevik.aware.network.model.GymClassTableEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class GymClassTableHolder
        extends BindingFeedItemViewHolder<HolderGymClassTableBinding, GymClassTableEntity> {
    /**
     * Factory the feed uses to build rows: it inflates the layout without attaching it to the
     * parent and passes the gym divider size and color to the base holder.
     */
    public static final CollectionItemViewHolder.Creator<GymClassTableHolder> CREATOR
            = (inflater, parent) -> new GymClassTableHolder(
            HolderGymClassTableBinding.inflate(inflater, parent, false),
            R.dimen.divider_gym, R.color.colorDivider);

    public static final String CLICK_ITEM = "item_click";

    private HolderGymClassTableBinding mBinding;

    public GymClassTableHolder(HolderGymClassTableBinding mBinding, int dividerDimenRes, int dividerColorRes) {
        super(mBinding, dividerDimenRes, dividerColorRes);
        this.mBinding = mBinding;
    }

    @Override
    public void onBind(FeedItem<GymClassTableEntity> item, boolean update) {
        super.onBind(item, update);
        // Rebinding the model on each call keeps a recycled row from showing the previous entry.
        mBinding.setData(item.model);
    }

    /**
     * The listener gets CLICK_ITEM when the row is tapped.
     */
    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<GymClassTableEntity>> listener) {
        super.registerClickListener(listener);
        // Reports the item to the listener when the row is tapped.
        itemView.setOnClickListener(v -> listener.onItemClick(this, v, getItemModel(), CLICK_ITEM));
    }
}
