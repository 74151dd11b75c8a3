/*
 * Shows an action entity's row with a nested list inside the keySkills view. The nested list's
 * items use JobSkillHolder under a private view type and are laid out by a flexbox manager in
 * wrapping rows. Each bind builds a fresh nested panel and binds it to a new collection, so the
 * nested list shows only what that collection holds.
 */
package com.dramevik.aware.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dramevik.aware.AppContext;
import com.dramevik.aware.databinding.HolderEditSkillsBinding;
import com.dramevik.aware.network.model.ActionEntity;

import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.collection.DataCollection;
import me.add1.iris.collection.ViewItem;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.NestedFeedItemViewHolder;

public class SkillsEditHolder extends BindingFeedItemViewHolder<HolderEditSkillsBinding, ActionEntity> {
    public static final Creator<SkillsEditHolder> CREATOR = (l, p) -> new SkillsEditHolder(HolderEditSkillsBinding.inflate(l, p, false), 0, 0);

    /**
     * View-type key under which JobSkillHolder.CREATOR is registered in the nested adapter.
     */
    private static final int FEED_TYPE_KEY_SKILL = 0x1001;
    private NestedFeedItemViewHolder mNestedFeedItemViewHolder;
    HolderEditSkillsBinding mBinding;

    public SkillsEditHolder(HolderEditSkillsBinding binding, int dividerRes, int dividerColorRes) {
        super(binding, dividerRes, dividerColorRes);
        this.mBinding = binding;
    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<ActionEntity>> listener) {
        super.registerClickListener(listener);
    }

    @Override
    public void onBind(FeedItem<ActionEntity> item, boolean selected) {
        super.onBind(item, selected);
        DataCollection<FeedItem<?>> dataCollection = new DataCollection<>();
        // The new panel replaces any earlier one in mNestedFeedItemViewHolder, so anything that
        // panel held from a previous bind is dropped.
        mNestedFeedItemViewHolder = new NestedFeedItemViewHolder.NestedViewPanel(mBinding.keySkills) {
            @Override
            protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
                adapter.registerViewHolder(FEED_TYPE_KEY_SKILL, JobSkillHolder.CREATOR);
            }

            @Override
            protected RecyclerView.LayoutManager createLayoutManager() {
                // ROW with WRAP places items left to right and starts a new line when a row runs
                // out of width.
                return new FlexboxLayoutManager(AppContext.Companion.get(), FlexDirection.ROW, FlexWrap.WRAP);
            }

            // Taps on nested items end here and are not forwarded to the listener given to
            // registerClickListener.
            @Override
            public void onItemClick(CollectionItemViewHolder holder, View view, ViewItem item, String clickTag) {

            }
        };
        mNestedFeedItemViewHolder.onBind(dataCollection);
    }
}
