/*
 * Shows one class order row in a list. onBind passes the OrderClassEntity to the data-binding
 * layout, and onDrawDivider draws a left-inset divider between rows. View type 0 is excluded from
 * the divider. No click handlers are added beyond the base class's.
 */
package com.dramevik.aware.holder;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderOrderClassBinding;
import com.dramevik.aware.network.model.OrderClassEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class OrderClassHolder extends BindingFeedItemViewHolder<HolderOrderClassBinding, OrderClassEntity> {

    /**
     * Uses R.dimen.divider, not the divider_gym height used by the message rows; both are resource
     * identifiers, not pixel values.
     */
    public static final CollectionItemViewHolder.Creator<OrderClassHolder> CREATOR =
            (inflater, parent) -> new OrderClassHolder(HolderOrderClassBinding.inflate(inflater, parent, false),
                    R.dimen.divider, R.color.colorDivider);

    /**
     * Resolved in a field initializer, which runs after super() has set itemView, so the resources
     * are available.
     */
    private int mDividerMargin = this.itemView.getResources()
            .getDimensionPixelSize(R.dimen.divider_border);
    private HolderOrderClassBinding mBinding;

    public OrderClassHolder(HolderOrderClassBinding binding, int dividerHeight, int dividerColor) {
        super(binding, dividerHeight, dividerColor);
        mBinding = binding;
    }

    @Override
    public void onBind(final FeedItem<OrderClassEntity> item, final boolean selected) {
        super.onBind(item, selected);
        mBinding.setData(item.model);
    }

    @Override
    public void onDrawDivider(final Rect outRect, final Canvas c, final RecyclerView parent, final int position,
                              final int itemCount, final int itemViewType) {
        // View type 0 returns before outRect.left is changed, so those rows get neither the inset
        // nor any divider drawn.
        if (itemViewType == 0) {
            return;
        }
        outRect.left = mDividerMargin;

        super.onDrawDivider(outRect, c, parent, position, itemCount, itemViewType);
    }
}
