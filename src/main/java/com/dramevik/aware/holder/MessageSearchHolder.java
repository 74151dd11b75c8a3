/*
 * Shows a search entry row in a member list and draws an indented divider under it. onBind only
 * defers to the base class. A tap on searchView is forwarded as CLICK_SEARCH. onDrawDivider skips
 * view type 0 and insets the divider's left edge by a fixed margin before the base class draws it.
 */
package com.dramevik.aware.holder;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderMessageSearchBinding;
import com.dramevik.aware.network.model.GymMemberEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class MessageSearchHolder extends BindingFeedItemViewHolder<HolderMessageSearchBinding, GymMemberEntity> {

    public static final String CLICK_SEARCH = "search_click";
    public static final CollectionItemViewHolder.Creator<MessageSearchHolder> CREATOR =
            (inflater, parent) -> new MessageSearchHolder(HolderMessageSearchBinding.inflate(inflater, parent, false),
                    R.dimen.divider_gym, R.color.colorDivider);

    /**
     * Initialized after the super constructor has run, which is when itemView is set, so reading
     * its resources here is valid; the value is in pixels.
     */
    private int mDividerMargin = this.itemView.getResources()
            .getDimensionPixelSize(R.dimen.divider_border);


    public MessageSearchHolder(HolderMessageSearchBinding binding, int dividerHeight, int dividerColor) {
        super(binding, dividerHeight, dividerColor);
    }


    @Override
    public void onBind(final FeedItem<GymMemberEntity> item, final boolean selected) {
        super.onBind(item, selected);

    }
    @Override
    public void onDrawDivider(final Rect outRect, final Canvas c, final RecyclerView parent, final int position,
                              final int itemCount, final int itemViewType) {
        // Rows of view type 0 get no divider: returning early leaves outRect untouched and skips
        // the base drawing.
        if (itemViewType == 0) {
            return;
        }
        // The inset must be set before delegating, because the base method draws within outRect;
        // with a margin of 16 px, the line starts 16 px from the left.
        outRect.left = mDividerMargin;

        super.onDrawDivider(outRect, c, parent, position, itemCount, itemViewType);
    }

    @Override
    public void registerClickListener(final CollectionItemViewHolder.OnItemClickListener<FeedItem<GymMemberEntity>> listener) {
        super.registerClickListener(listener);
        // getItemModel is evaluated at tap time, so the current item is reported.
        mBinding.searchView.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_SEARCH));
    }
}
