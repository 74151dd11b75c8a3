/*
 * Ranking list row for a FootPointEntity: it binds the model and marks the first three places with
 * rank images. The feed item's id is compared as a string, so ids "0", "1" and "2" pick rank_one,
 * rank_two and rank_three. A tap anywhere on the row forwards the item to the feed listener with
 * the item tag.
 */
package com.dramevik.aware.holder;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderRankingBinding;
import com.dramevik.aware.network.model.FootPointEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class RankingHolder extends BindingFeedItemViewHolder<HolderRankingBinding, FootPointEntity> {

    public static final String CLICK_ITEM = "item_click";

    public static final CollectionItemViewHolder.Creator<RankingHolder> CREATOR = (inflater, parent)
            -> new RankingHolder(HolderRankingBinding.inflate(inflater, parent, false),
            R.dimen.divider_gym, R.color.colorDivider);


    public RankingHolder(HolderRankingBinding binding, @DimenRes int dividerSize,
                             @ColorRes int dividerColor) {
        super(binding, dividerSize, dividerColor);
    }


    @Override
    public void onBind(FeedItem<FootPointEntity> item, boolean multiSelect) {
        super.onBind(item, multiSelect);
        mBinding.setData(item.model);
        // Any other id, such as "3", clears the image, which also removes a drawable left on a
        // recycled holder. id must be non-null because equals is called on it.
        if (item.id.equals("0")) {
            mBinding.imageView.setImageDrawable(AppContext.Companion.get().getResources().getDrawable(R.drawable.rank_one));
        } else if (item.id.equals("1")) {
            mBinding.imageView.setImageDrawable(AppContext.Companion.get().getResources().getDrawable(R.drawable.rank_two));
        } else if (item.id.equals("2")) {
            mBinding.imageView.setImageDrawable(AppContext.Companion.get().getResources().getDrawable(R.drawable.rank_three));
        } else {
            mBinding.imageView.setImageDrawable(null);
        }
    }

    @Override
    public void registerClickListener(final CollectionItemViewHolder.OnItemClickListener<FeedItem<FootPointEntity>> clickListener) {
        super.registerClickListener(clickListener);
        // The whole item view is the only tap target, and it reads the bound model at click time.
        itemView.setOnClickListener(view ->
                clickListener.onItemClick(this, itemView, getItemModel(), CLICK_ITEM));
    }
}
