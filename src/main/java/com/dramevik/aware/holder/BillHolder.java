/*
 * Shows one bill entry in a feed row and writes its amount with a sign chosen by the feed item's
 * id. It writes through the mBinding inherited from BindingFeedItemViewHolder, since no field of
 * that name is declared here.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderBillBinding;
import com.dramevik.aware.network.model.BillEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class BillHolder extends BindingFeedItemViewHolder<HolderBillBinding, BillEntity> {

    public static final String CLICK_FRIEND = "friend_click";

    public static final CollectionItemViewHolder.Creator<BillHolder> CREATOR = (inflater, parent) -> new BillHolder(HolderBillBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);

    private int mDividerMargin;

    public BillHolder(HolderBillBinding binding, int dividerSize, int dividerColor) {
        super(binding, dividerSize, dividerColor);
        mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);
    }

    @Override
    public void onBind(FeedItem<BillEntity> feedItem, boolean isLoadMoreView) {
        super.onBind(feedItem, isLoadMoreView);
        mBinding.setData(feedItem.model);

        // Only an id of exactly "get" gets a plus sign. A totalFee of 12.5 shows "+12.5" under id
        // "get" and "-12.5" under any other id. This text is set after setData, so it replaces
        // whatever the layout bound into priceView.
        if(feedItem.id.equals("get")){
            mBinding.priceView.setText("+"+feedItem.model.totalFee.toString());
        }else {
            mBinding.priceView.setText("-"+feedItem.model.totalFee.toString());
        }
    }

    /**
     * Registers no click targets of its own, so only what the base class sets up responds to taps.
     */
    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<BillEntity>> clickListener) {
        super.registerClickListener(clickListener);
    }
}
