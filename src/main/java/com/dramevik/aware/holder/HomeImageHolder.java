/*
 * Shows a post's image in a feed row, choosing a landscape or a portrait image view from the
 * post's width and height, and indents the row's divider. The binding receives the whole
 * PostEntity. Taps on either image view reach the listener as CLICK_IMAGE, and taps on the
 * surrounding layout as CLICK_IMAGE_ITEM.
 */
package com.dramevik.aware.holder;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderHomeImageBinding;
import com.dramevik.aware.network.model.PostEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class HomeImageHolder
        extends BindingFeedItemViewHolder<HolderHomeImageBinding, PostEntity> {
    public static final CollectionItemViewHolder.Creator<HomeImageHolder> CREATOR
            = (inflater, parent) -> new HomeImageHolder(
                HolderHomeImageBinding.inflate(inflater, parent, false),
                R.dimen.divider_gym, R.color.colorDivider);

    public static final String CLICK_IMAGE = "image_click";
    public static final String CLICK_IMAGE_ITEM = "image_item_click";

    private HolderHomeImageBinding mBinding;
    private int mDividerMargin;

    public HomeImageHolder(HolderHomeImageBinding mBinding, int dividerDimenRes, int dividerColorRes) {
        super(mBinding, dividerDimenRes, dividerColorRes);
        mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);
        this.mBinding = mBinding;
    }

    @Override
    public void onBind(FeedItem<PostEntity> item, boolean update) {
        super.onBind(item, update);
        PostEntity entity = item.model;
        mBinding.setData(entity);

        // Only a strictly wider image uses the landscape view: 1200 by 800 goes to asyncImage,
        // while 800 by 800 or 800 by 1200 goes to asyncImageVertical. Hiding the other view on
        // each bind stops a recycled row from still showing the last post's image.
        if (entity.width > entity.height) {
            mBinding.asyncImageVertical.setVisibility(View.GONE);
            mBinding.asyncImage.setVisibility(View.VISIBLE);
            mBinding.asyncImage.load(item.model.imageUrl, null);
        } else {
            mBinding.asyncImage.setVisibility(View.GONE);
            mBinding.asyncImageVertical.setVisibility(View.VISIBLE);
            mBinding.asyncImageVertical.load(item.model.imageUrl, null);
        }
    }

    @Override
    public void onDrawDivider(Rect outRect, Canvas canvas, RecyclerView parent, int itemPosition, int dividerPosition, int itemCount) {
        // Same divider rule as the gym info row: nothing is drawn for an empty list; otherwise the
        // rect is inset on the left by the divider_border size before the base class draws.
        if (itemCount == 0) {
            return;
        }

        outRect.left = mDividerMargin;
        super.onDrawDivider(outRect, canvas, parent, itemPosition, dividerPosition, itemCount);
    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<PostEntity>> listener) {
        super.registerClickListener(listener);
        // Both image views report the same tag, so the listener need not know which orientation
        // was shown.
        mBinding.asyncImage.setOnClickListener(v ->
                listener.onItemClick(this, itemView, getItemModel(), CLICK_IMAGE));
        mBinding.asyncImageVertical.setOnClickListener(v ->
                listener.onItemClick(this, itemView, getItemModel(), CLICK_IMAGE));
        mBinding.imageLayout.setOnClickListener(v ->
                listener.onItemClick(this, itemView, getItemModel(), CLICK_IMAGE_ITEM));
    }
}
