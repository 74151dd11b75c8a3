/*
 * Shows a multi-image post in the home feed. The adapter builds each holder through CREATOR, calls
 * registerClickListener on it, and calls onBind for every item it shows. Clicks read
 * getItemModel() when they fire, so they always report the item that is bound at that moment.
 */
package com.dramevik.aware.holder;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderHomeMultiImageBinding;
import com.dramevik.aware.network.model.PostEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

/**
 * 主页多图文
 */
public class HomeMultiPhotoHolder extends BindingFeedItemViewHolder<HolderHomeMultiImageBinding, PostEntity> {

    private HolderHomeMultiImageBinding mBinding;
    /**
     * Pixel size of R.dimen.divider_border, read once in the constructor and later used as the
     * divider's left edge.
     */
    private int mDividerMargin;

    /**
     * Tag strings passed to the listener, so one listener can tell a tap on the whole layout from
     * a tap on the image.
     */
    public static final String CLICK_MULTI = "multi_click";
    public static final String CLICK_MULTI_IMAGE = "multi_image_click";

    public HomeMultiPhotoHolder(HolderHomeMultiImageBinding binding, int resId, int color) {
        super(binding, resId, color);
        mBinding = binding;
        mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);
    }

    @Override
    public void onBind(FeedItem<PostEntity> item, boolean isRefreshed) {
        super.onBind(item, isRefreshed);
        PostEntity multiPostEntity = item.model;
        // Only the first URL is displayed. multiUrl must hold at least one entry, because get(0)
        // throws on an empty list.
        mBinding.setImage(multiPostEntity.multiUrl.get(0));

    }

    /**
     * Items in span index 0 get no divider from this holder. For every other span, the rect's left
     * edge is set to mDividerMargin before the base class draws.
     */
    @Override
    public void onDrawDivider(Rect offsetRect, Canvas canvas, RecyclerView parent, int itemCount, int position, int spanIndex) {
        if (spanIndex == 0) {
            return;
        }

        offsetRect.left = mDividerMargin;
        super.onDrawDivider(offsetRect, canvas, parent, itemCount, position, spanIndex);
    }

    /**
     * Inflates the layout without attaching it to the parent, which RecyclerView requires. The
     * divider dimen and color resource IDs go to the base class.
     */
    public static final CollectionItemViewHolder.Creator<HomeMultiPhotoHolder> CREATOR = (inflater, parent) -> new HomeMultiPhotoHolder(
            HolderHomeMultiImageBinding.inflate(inflater, parent, false),
            R.dimen.divider_gym,
            R.color.colorDivider
    );

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<PostEntity>> listener) {
        super.registerClickListener(listener);
        // Each view gets its own listener. A tap on the image sends CLICK_MULTI_IMAGE, not
        // CLICK_MULTI.
        mBinding.asyncImage.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_MULTI_IMAGE));
        mBinding.multiLayout.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_MULTI));
    }

}
