/*
 * Shows a month header row in a foot-point list, with the entity's month and count each followed
 * by a unit suffix. The divider is indented on the left for every row except the first.
 */
package com.dramevik.aware.holder;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderFootPointDateBinding;
import com.dramevik.aware.network.model.FootPointEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class FootPointDateHolder extends BindingFeedItemViewHolder<HolderFootPointDateBinding, FootPointEntity> {
    public static final CollectionItemViewHolder.Creator<FootPointDateHolder> CREATOR = (inflater, parent) ->
            new FootPointDateHolder(HolderFootPointDateBinding.inflate(inflater, parent, false), R.dimen.divider, R.color.colorDivider);
    private HolderFootPointDateBinding mBinding;
    /**
     * Left inset for the divider, in pixels, resolved once from resources. Field initializers run
     * after the super constructor returns, so itemView is already set here.
     */
    private int mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);

    public FootPointDateHolder(HolderFootPointDateBinding binding,int lineResId, int colorResId) {
        super(binding,lineResId, colorResId);
        mBinding = binding;

    }

    @Override
    public void onBind(FeedItem<FootPointEntity> item, boolean update) {
        super.onBind(item, update);
        // The month gets its suffix after a space, while the count's suffix follows it directly.
        mBinding.footMonth.setText(item.model.date + " 月");
        mBinding.footCount.setText(item.model.count + "次");

    }

    @Override

    public void onDrawDivider(Rect outRect, Canvas canvas, RecyclerView parent, int itemCount,
                              int viewType, int position) {
        // Returning before the base call means the first row draws no divider at all.
        if (position == 0) {
            return;
        }
        // Only the left edge moves, so the line starts at the inset and the rest of the base
        // rectangle is kept.
        outRect.left = mDividerMargin;
        super.onDrawDivider(outRect, canvas, parent, itemCount, viewType, position);
    }


}
