/*
 * Shows a placeholder row whose text is the feed item's string model, set into the layout's
 * content variable.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.databinding.HolderPageEmptyBinding;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class EmptyPageHolder extends BindingFeedItemViewHolder<HolderPageEmptyBinding, String> {
    /**
     * Passes 0 for both divider size and color, where the other holders pass divider resource ids.
     */
    public static final Creator<EmptyPageHolder> CREATOR = (inflater, parent) ->
            new EmptyPageHolder(HolderPageEmptyBinding.inflate(inflater, parent, false), 0, 0);

    HolderPageEmptyBinding mBinding;

    public EmptyPageHolder(HolderPageEmptyBinding binding, int dividerSize, int dividerColor) {
        super(binding, dividerSize, dividerColor);
        mBinding = binding;
    }

    @Override
    public void onBind(FeedItem<String> feedItem, boolean isLoadMoreView) {
        super.onBind(feedItem, isLoadMoreView);
        mBinding.setContent(feedItem.model);
    }
}
