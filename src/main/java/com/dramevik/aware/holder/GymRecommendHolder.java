/*
 * Shows one recommended gym (GymEntity) in a feed row and reports taps on the row layout as
 * CLICK_ITEM and on the image as CLICK_IMAGE.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderGymRecommendBinding;
import com.dramevik.aware.network.model.GymEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class GymRecommendHolder
        extends BindingFeedItemViewHolder<HolderGymRecommendBinding, GymEntity> {
    public static final CollectionItemViewHolder.Creator<GymRecommendHolder> CREATOR
            = (inflater, parent) -> new GymRecommendHolder(
                HolderGymRecommendBinding.inflate(inflater, parent, false),
                R.dimen.divider_gym, R.color.colorDivider);

    /**
     * CLICK_IMAGE and CLICK_ITEM have the same values as the like-named tags in HomeImageHolder
     * and GymClassTableHolder, so the tag alone does not identify the holder.
     */
    public static final String CLICK_IMAGE = "image_click";
    public static final String CLICK_MESSAGE = "message_click";
    public static final String CLICK_PHONE = "phone_click";
    public static final String CLICK_ITEM = "item_click";

    private HolderGymRecommendBinding mBinding;

    public GymRecommendHolder(HolderGymRecommendBinding mBinding, int dividerDimenRes, int dividerColorRes) {
        super(mBinding, dividerDimenRes, dividerColorRes);
        this.mBinding = mBinding;
    }

    @Override
    public void onBind(FeedItem<GymEntity> item, boolean update) {
        super.onBind(item, update);
        // Setting the model on each bind refreshes the layout's bound fields when the row is
        // recycled for another gym.
        mBinding.setData(item.model);
    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<GymEntity>> listener) {
        super.registerClickListener(listener);
        // The item layout and the image are clickable. Each reports its tag with the holder's root
        // view rather than the tapped view, plus the bound GymEntity.
        mBinding.itemLayout.setOnClickListener(v ->
                listener.onItemClick(this, itemView, getItemModel(), CLICK_ITEM));
        mBinding.asyncImage.setOnClickListener(v ->
                listener.onItemClick(this, itemView, getItemModel(), CLICK_IMAGE));
    }
}
