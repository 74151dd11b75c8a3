/*
 * Shows a work post in the home feed. The whole PostEntity is handed to the data-binding layout,
 * which fills in the visible fields. A tap anywhere on the item reports CLICK_PIECES to the
 * registered listener. The divider drawing works the same way as in the other home-feed holders.
 */
package com.dramevik.aware.holder;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderHomePiecesBinding;
import com.dramevik.aware.network.model.PostEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

/**
 * 主页作品
 */
public class HomePiecesHolder extends BindingFeedItemViewHolder<HolderHomePiecesBinding, PostEntity> {

    private HolderHomePiecesBinding mBinding;
    /**
     * Pixel size of R.dimen.divider_border, used as the divider's left edge when the span index is
     * not 0.
     */
    private int mDividerMargin;

    public static final String CLICK_PIECES = "pieces_click";


    public HomePiecesHolder(HolderHomePiecesBinding binding, int resId, int color) {
        super(binding, resId, color);
        mBinding = binding;
        mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);
    }

    @Override
    public void onBind(FeedItem<PostEntity> item, boolean isRefreshed) {
        super.onBind(item, isRefreshed);
        PostEntity pieceEntity = item.model;
        // The layout's binding expressions read their values from this entity, so this one call is
        // all the display setup.
        mBinding.setData(pieceEntity);

    }

    /**
     * Span 0 returns early and draws nothing. Other spans move the rect's left edge to
     * mDividerMargin, then let the base class draw.
     */
    @Override
    public void onDrawDivider(Rect offsetRect, Canvas canvas, RecyclerView parent, int itemCount, int position, int spanIndex) {
        if (spanIndex == 0) {
            return;
        }

        offsetRect.left = mDividerMargin;
        super.onDrawDivider(offsetRect, canvas, parent, itemCount, position, spanIndex);
    }

    public static final CollectionItemViewHolder.Creator<HomePiecesHolder> CREATOR = (inflater, parent) -> new HomePiecesHolder(
            HolderHomePiecesBinding.inflate(inflater, parent, false),
            R.dimen.divider_gym,
            R.color.colorDivider
    );

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<PostEntity>> listener) {
        super.registerClickListener(listener);
        // The listener is set on itemView, so a tap anywhere in the item sends CLICK_PIECES
        // together with the model bound at that time.
        itemView.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_PIECES));
    }

}
