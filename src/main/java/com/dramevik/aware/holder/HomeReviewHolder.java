/*
 * Shows one hot review in the home feed. On bind, the entity goes to the data-binding layout, its
 * content is put into commentView as plain text, and ViewJudge then processes that same view using
 * the strings it extracts from the content. The avatar view and the root layout report different
 * click tags to the listener that registerClickListener stores.
 */
package com.dramevik.aware.holder;

import android.content.Context;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderReviewBinding;
import com.dramevik.aware.network.model.ReviewEntity;
import com.dramevik.aware.widget.ViewJudge;

import java.util.List;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

/**
 * 主页热评
 */
public class HomeReviewHolder extends BindingFeedItemViewHolder<HolderReviewBinding, ReviewEntity> {

    private HolderReviewBinding mBinding;
    private Context mContext;
    /**
     * Set in registerClickListener. The click lambdas read this field when they fire, not when
     * they are created.
     */
    private OnItemClickListener<FeedItem<ReviewEntity>> mListener;

    public static final String CLICK_ICON = "icon_click";
    public static final String CLICK_COMMENT = "comment_click";


    public HomeReviewHolder(HolderReviewBinding binding, int resId, int color) {
        super(binding, resId, color);
        mBinding = binding;
        mContext = AppContext.Companion.get();
    }

    @Override
    public void onBind(FeedItem<ReviewEntity> item, boolean isRefreshed) {
        super.onBind(item, isRefreshed);
        mBinding.setData(item.model);
        // The text has to be set before addImgPost runs, because addImgPost works on this same
        // commentView.
        mBinding.commentView.setText(item.model.content);
        // Extraction uses the same content string that was just shown, so the extracted list
        // matches the text in the view.
        List<String> stringList = ViewJudge.INSTANCE.extractMessageByRegular(item.model.content);
        ViewJudge.INSTANCE.addImgPost(mBinding.commentView, stringList, AppContext.Companion.get());
    }

    public static final CollectionItemViewHolder.Creator<HomeReviewHolder> CREATOR = (inflater, parent) -> new HomeReviewHolder(
            HolderReviewBinding.inflate(inflater, parent, false),
            R.dimen.divider_gym,
            R.color.colorDivider
    );

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<ReviewEntity>> listener) {
        super.registerClickListener(listener);
        mListener = listener;
        // A tap on the avatar sends CLICK_ICON, and a tap on the root layout sends CLICK_COMMENT.
        mBinding.asyncView.setOnClickListener(v -> mListener.onItemClick(this, itemView, getItemModel(), CLICK_ICON));
        mBinding.rootLayout.setOnClickListener(v -> mListener.onItemClick(this, itemView, getItemModel(), CLICK_COMMENT));
    }

}
