/*
 * Shows a gym member search result as a feed row and reports taps on the whole row with the
 * CLICK_ITEM tag. Its divider is inset from the left by a margin read once from resources. No
 * divider is drawn when the orientation passed in is 0.
 */
package com.dramevik.aware.holder;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderSearchBinding;
import com.dramevik.aware.network.model.GymMemberEntity;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class SearchHolder extends BindingFeedItemViewHolder<HolderSearchBinding, GymMemberEntity> {
    public static final Creator<SearchHolder> CREATOR = (l, p) -> new SearchHolder(HolderSearchBinding.inflate(l, p, false)
            , R.dimen.divider, R.color.colorDivider);


    public static final String CLICK_ITEM = "item_click";

    private int mDividerMargin;//数据分割线距离左右间距

    public SearchHolder(HolderSearchBinding binding, int dividerRes, int dividerColorRes) {
        super(binding, dividerRes, dividerColorRes);
        // Read once at construction as pixels, so drawing each divider needs no resource lookup.
        mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);
    }

    @Override
    public void onBind(FeedItem<GymMemberEntity> item, boolean selected) {
        super.onBind(item, selected);
    }

    @Override
    public void onDrawDivider(Rect outRect, Canvas c, RecyclerView parent, int position, int total, int orientation) {
        // For orientation 0 the method returns before calling super, so this holder leaves outRect
        // as it came in and draws nothing.
        if (orientation == 0) {
            return;
        }
        // Only the left edge is inset; the right edge and the other values are handed to super as
        // they came in.
        outRect.left = mDividerMargin;
        super.onDrawDivider(outRect, c, parent, position, total, orientation);
    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<GymMemberEntity>> listener) {
        super.registerClickListener(listener);
        itemView.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_ITEM));
    }
}
