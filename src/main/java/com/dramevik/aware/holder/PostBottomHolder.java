/*
 * Bottom strip of a post in the feed: it binds the PostEntity to the layout and wires its buttons.
 * Share, the strip itself and comment forward to the feed's click listener, each with its own
 * string tag. Like is handled here: it flips the flag, adjusts the count, updates the view at once
 * and sends the like to the backend with no callback, so nothing in the view depends on the
 * server's reply.
 */
package com.dramevik.aware.holder;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.HolderPostBottomBinding;
import com.dramevik.aware.network.model.PostEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class PostBottomHolder extends BindingFeedItemViewHolder<HolderPostBottomBinding, PostEntity> {

    /**
     * Tags passed as the last argument of onItemClick, so the listener can tell which control was
     * tapped.
     */
    public static final String CLICK_SHARE = "share_click";
    public static final String CLICK_BOTTOM= "bottom_click";
    public static final String CLICK_COMMENT = "comment_click";

    public static final CollectionItemViewHolder.Creator<PostBottomHolder> CREATOR = (inflater, parent)
            -> new PostBottomHolder(HolderPostBottomBinding.inflate(inflater, parent, false),
            R.dimen.divider_gym, R.color.colorDivider);


    public PostBottomHolder(HolderPostBottomBinding binding, @DimenRes int dividerSize,
                            @ColorRes int dividerColor) {
        super(binding, dividerSize, dividerColor);
    }


    @Override
    public void onBind(FeedItem<PostEntity> item, boolean multiSelect) {
        super.onBind(item, multiSelect);
        mBinding.setData(item.model);
        // Every bind restores the like view's selected state from isLike.
        mBinding.likeView.setSelected(item.model.isLike);
    }

    @Override
    public void registerClickListener(final CollectionItemViewHolder.OnItemClickListener<FeedItem<PostEntity>> clickListener) {
        super.registerClickListener(clickListener);
        // The model is read at click time through getItemModel, so a handler installed once acts
        // on whichever item is currently bound.
        mBinding.likeView.setOnClickListener(view -> {
            PostEntity postEntity = getItemModel().model;
            postEntity.isLike = !postEntity.isLike;
            // A count of 4 becomes 5 on like and goes back to 4 on unlike. The change is made
            // before the request and does not depend on its outcome.
            postEntity.likeCount = postEntity.isLike ? postEntity.likeCount + 1 : postEntity.likeCount - 1;
            mBinding.likeView.setSelected(postEntity.isLike);
            mBinding.likeView.setText("" + postEntity.likeCount);
            // Pieces are sent with piecesId and the type pieces, and every other type is sent as
            // post with postId. type must be non-null because equals is called on it.
            if (postEntity.type.equals("pieces")) {
                RareBackend.getInstance().postLike(getItemModel().model.piecesId, "pieces", null);
            } else {
                RareBackend.getInstance().postLike(getItemModel().model.postId, "post", null);
            }
        });
        mBinding.shareView.setOnClickListener(view ->
                clickListener.onItemClick(this, itemView, getItemModel(), CLICK_SHARE));

        mBinding.bottomLayout.setOnClickListener(view ->
                clickListener.onItemClick(this, itemView, getItemModel(), CLICK_BOTTOM));

        mBinding.commentView.setOnClickListener(view ->
                clickListener.onItemClick(this, itemView, getItemModel(), CLICK_COMMENT));
    }
}
