/*
 * Shows one foot-point entry through data binding, with the layout filling the row from the entity
 * itself. It uses the gym divider size and insets the divider's left edge for every row but the
 * first.
 */
package com.dramevik.aware.holder;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderFootPointBinding;
import com.dramevik.aware.network.model.FootPointEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class FootPointHolder extends BindingFeedItemViewHolder<HolderFootPointBinding, FootPointEntity> {
    public static final CollectionItemViewHolder.Creator<FootPointHolder> CREATOR = (inflater, parent) ->
            new FootPointHolder(HolderFootPointBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);
    private HolderFootPointBinding mBinding;
    /**
     * Divider inset in pixels, read from resources once per holder after itemView has been set by
     * the super constructor.
     */
    private int mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);

    public FootPointHolder(HolderFootPointBinding binding,int lineResId, int colorResId) {
        super(binding,lineResId, colorResId);
        mBinding = binding;

    }

    @Override
    public void onBind(FeedItem<FootPointEntity> item, boolean update) {
        super.onBind(item, update);
        // The binding layout reads the model's fields itself, so no individual views are set here.
        mBinding.setData(item.model);

    }

    @Override

    public void onDrawDivider(Rect outRect, Canvas canvas, RecyclerView parent, int itemCount,
                              int viewType, int position) {
        // Position 0 returns before the base call, so that row draws no divider.
        if (position == 0) {
            return;
        }
        // Only the left edge is changed; the base call then draws using the rest of the rectangle
        // it supplied.
        outRect.left = mDividerMargin;
        super.onDrawDivider(outRect, canvas, parent, itemCount, viewType, position);
    }


}
