/*
 * Shows a glory row for a gym member entity using the base binding alone. It uses the standard
 * divider size and a left-inset divider for every row except the first.
 */
package com.dramevik.aware.holder;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderGloryBinding;
import com.dramevik.aware.network.model.GymMemberEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class GloryHolder extends BindingFeedItemViewHolder<HolderGloryBinding, GymMemberEntity> {
    public static final CollectionItemViewHolder.Creator<GloryHolder> CREATOR = (inflater, parent) ->
            new GloryHolder(HolderGloryBinding.inflate(inflater, parent, false), R.dimen.divider, R.color.colorDivider);
    /**
     * Divider inset in pixels, resolved from resources once per holder after the super constructor
     * has set itemView.
     */
    private int mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);

    public GloryHolder(HolderGloryBinding binding, int lineResId, int colorResId) {
        super(binding, lineResId, colorResId);

    }

    @Override
    public void onBind(FeedItem<GymMemberEntity> item, boolean update) {
        // Only the base bind runs; this class sets nothing on the row from the model.
        super.onBind(item, update);

    }

    @Override

    public void onDrawDivider(Rect outRect, Canvas canvas, RecyclerView parent, int itemCount,
                              int viewType, int position) {
        // Position 0 returns before the base call, so the first row has no divider.
        if (position == 0) {
            return;
        }
        // Only the left edge is moved to the inset; the base method draws with the rest of the
        // rectangle unchanged.
        outRect.left = mDividerMargin;
        super.onDrawDivider(outRect, canvas, parent, itemCount, viewType, position);
    }


}
