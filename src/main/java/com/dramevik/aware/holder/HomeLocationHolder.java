/*
 * Shows only the first part of a post's comma-separated location in a feed row and reports taps on
 * that text to the listener.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderHomeLocationBinding;
import com.dramevik.aware.network.model.PostEntity;

import java.util.Arrays;
import java.util.List;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class HomeLocationHolder
        extends BindingFeedItemViewHolder<HolderHomeLocationBinding, PostEntity> {
    public static final CollectionItemViewHolder.Creator<HomeLocationHolder> CREATOR
            = (inflater, parent) -> new HomeLocationHolder(
                HolderHomeLocationBinding.inflate(inflater, parent, false),
                R.dimen.divider_gym, R.color.colorDivider);

    private HolderHomeLocationBinding mBinding;
    private int mDividerMargin;

    public HomeLocationHolder(HolderHomeLocationBinding mBinding, int dividerDimenRes, int dividerColorRes) {
        super(mBinding, dividerDimenRes, dividerColorRes);
        mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);
        this.mBinding = mBinding;
    }

    @Override
    public void onBind(FeedItem<PostEntity> item, boolean update) {
        super.onBind(item, update);
        // The location is read without a null check, so this holder expects posts that carry one.
        String data = item.model.location;
        List<String> list = Arrays.asList(data.split(","));
        // Only the text before the first comma is shown, followed by a space: "Harbor Street,Old
        // Town" shows "Harbor Street ". A location without commas is shown whole.
        mBinding.locationView.setText(list.get(0) + " ");
    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<PostEntity>> listener) {
        super.registerClickListener(listener);
        // The tap is reported with the holder's root view and the bound PostEntity.
        mBinding.locationView.setOnClickListener(view ->
            listener.onItemClick(this, itemView, getItemModel(), ""));
    }
}
