/*
 * Shows a video post in the home feed as a cover image, in either a horizontal or a vertical media
 * view. On bind, it picks which of the two views is visible from the post's size and userType, and
 * loads the cover into that view only. When userType is null, it queues a preload of the video URL
 * through PreloadManager. Divider drawing works the same way as in the other home-feed holders.
 */
package com.dramevik.aware.holder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderHomeVideoBinding;
import com.dramevik.aware.ijkplayer.cache.PreloadManager;
import com.dramevik.aware.network.model.PostEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

/**
 * 主页视频
 */
public class HomeVideoHolder extends BindingFeedItemViewHolder<HolderHomeVideoBinding, PostEntity> {

    private HolderHomeVideoBinding mBinding;
    private Context mContext;
    /**
     * Pixel size of R.dimen.divider_border, used as the divider's left edge for spans other than
     * 0.
     */
    private int mDividerMargin;


    public HomeVideoHolder(HolderHomeVideoBinding binding, int resId, int color) {
        super(binding, resId, color);
        mBinding = binding;
        mContext = AppContext.Companion.get();
        mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);
    }

    @Override
    public void onBind(FeedItem<PostEntity> item, boolean isRefreshed) {
        super.onBind(item, isRefreshed);
        PostEntity videoPostEntity = item.model;
        // Both card views get the same radius on every bind, whichever one will be visible.
        mBinding.mediaView.mCardView.setRadius(40);
        mBinding.mediaViewVertical.mCardView.setRadius(40);

        // The vertical view is used only when the video is not wider than it is tall and userType
        // is set. For example, 720 by 1280 with a userType picks the vertical view, but the same
        // size with a null userType picks the horizontal one.
        if (videoPostEntity.width <= videoPostEntity.height && videoPostEntity.userType != null) {
            mBinding.mediaView.setVisibility(View.GONE);
            mBinding.mediaViewVertical.setVisibility(View.VISIBLE);
            mBinding.mediaViewVertical.mBackground.load(item.model.coverUrl, null);
        } else {
            mBinding.mediaView.setVisibility(View.VISIBLE);
            mBinding.mediaViewVertical.setVisibility(View.GONE);
            mBinding.mediaView.mBackground.load(item.model.coverUrl, null);
        }

        // The preload runs only when userType is null. Those are the same posts that always use
        // the horizontal view above.
        if (item.model.userType == null) {
            PreloadManager.getInstance(mContext).addPreloadTask(item.model.videoUrl, 0);
        }
    }

    public static final CollectionItemViewHolder.Creator<HomeVideoHolder> CREATOR = (inflater, parent) -> new HomeVideoHolder(
            HolderHomeVideoBinding.inflate(inflater, parent, false),
            R.dimen.divider_gym,
            R.color.colorDivider
    );

    /**
     * Span 0 draws no divider. Other spans set the rect's left edge to mDividerMargin before the
     * base class draws.
     */
    @Override
    public void onDrawDivider(Rect offsetRect, Canvas canvas, RecyclerView parent, int itemCount, int position, int spanIndex) {
        if (spanIndex == 0) {
            return;
        }

        offsetRect.left = mDividerMargin;
        super.onDrawDivider(offsetRect, canvas, parent, itemCount, position, spanIndex);
    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<PostEntity>> listener) {
        // Only the base-class registration is done, so this holder adds no click tags of its own.
        super.registerClickListener(listener);
    }

}
