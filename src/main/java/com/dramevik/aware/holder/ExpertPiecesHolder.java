/*
 * Binds one piece of an expert's work to a feed row and offers two tap targets to the list
 * listener. Each tap passes the row view and the feed item current at tap time.
 */
package com.dramevik.aware.holder;

import android.content.Context;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderExpertPiecesBinding;
import com.dramevik.aware.network.model.PiecesEntity;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class ExpertPiecesHolder extends BindingFeedItemViewHolder<HolderExpertPiecesBinding, PiecesEntity> {

    public static final String CLICK_ITEM = "item_click";

    public static final String CLICK_ICON = "icon_click";

    public static final Creator<ExpertPiecesHolder> CREATOR = (inflater, parent) -> new ExpertPiecesHolder(HolderExpertPiecesBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);

    private HolderExpertPiecesBinding mBinding;
    private Context mContext;

    public ExpertPiecesHolder(HolderExpertPiecesBinding binding, int dividerSize, int dividerColor) {
        super(binding, dividerSize, dividerColor);
        mBinding = binding;

    }

    @Override
    public void onBind(FeedItem<PiecesEntity> feedItem, boolean isLoadMoreView) {
        super.onBind(feedItem, isLoadMoreView);
        mBinding.setData(feedItem.model);
    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<PiecesEntity>> clickListener) {
        super.registerClickListener(clickListener);

        // downView reports CLICK_ICON and videoLayout reports CLICK_ITEM. A listener for this list
        // therefore treats CLICK_ICON as the tap on downView.
        mBinding.downView.setOnClickListener(v -> clickListener.onItemClick(this, itemView, getItemModel(), CLICK_ICON));
        mBinding.videoLayout.setOnClickListener(v -> clickListener.onItemClick(this, itemView, getItemModel(), CLICK_ITEM));
    }

}
