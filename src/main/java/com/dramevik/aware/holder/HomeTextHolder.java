/*
 * Shows a text post in the home feed, with an optional row of topic tags. On bind, the post word
 * is shown in wordView and processed by ViewJudge. A wrapping flexbox list of topics is shown only
 * when the post has topics. Topic taps and word-area taps both go through mListener, which
 * registerClickListener stores, so registration must happen before any click for the listener call
 * to succeed.
 */
package com.dramevik.aware.holder;

import android.view.View;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderHomeTextBinding;
import com.dramevik.aware.network.model.PostEntity;
import com.dramevik.aware.widget.ViewJudge;

import java.util.List;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

/**
 * 主页文本
 */
public class HomeTextHolder extends BindingFeedItemViewHolder<HolderHomeTextBinding, PostEntity> {

    private HolderHomeTextBinding mBinding;
    private int mDividerMargin;


    public static final String CLICK_WORD = "word_click";
    public static final String CLICK_TOPIC = "topic_click";
    /**
     * Stored by registerClickListener and read lazily by the word-area and topic click lambdas.
     */
    OnItemClickListener<FeedItem<PostEntity>> mListener;

    public HomeTextHolder(HolderHomeTextBinding binding, int resId, int color) {
        super(binding, resId, color);
        mBinding = binding;
        mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);
    }

    @Override
    public void onBind(FeedItem<PostEntity> item, boolean isRefreshed) {
        super.onBind(item, isRefreshed);
        PostEntity textPostEntity = item.model;
        mBinding.setData(textPostEntity);

        mBinding.wordView.setText(item.model.postWord);
        // The topic list is hidden when topics is null or empty and visible otherwise.
        mBinding.recyclerView.setVisibility(textPostEntity.topics == null || textPostEntity.topics.size() == 0 ? View.GONE : View.VISIBLE);

        List<String> stringList = ViewJudge.INSTANCE.extractMessageByRegular(textPostEntity.postWord);
        ViewJudge.INSTANCE.addImgPost(mBinding.wordView, stringList, AppContext.Companion.get());

        // A new row-direction layout manager with wrapping is attached on every bind, so topic
        // tags flow onto extra lines as needed.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(AppContext.Companion.get(), FlexDirection.ROW, FlexWrap.WRAP);
        mBinding.recyclerView.setLayoutManager(flexboxLayoutManager);
        // An adapter is set only when there are topics. With none, the list stays hidden, so any
        // adapter left from an earlier bind is not seen.
        if (textPostEntity.topics != null && textPostEntity.topics.size() > 0) {
            // The tag for a topic tap is "topic" joined with the tapped string; for example, a
            // topic "art" produces "topicart".
            mBinding.recyclerView.setAdapter(new TopicAdapter(AppContext.Companion.get(), textPostEntity.topics, s -> mListener.onItemClick(this, itemView, getItemModel(), "topic" + s)));
        }
    }

    public static final CollectionItemViewHolder.Creator<HomeTextHolder> CREATOR = (inflater, parent) -> new HomeTextHolder(
            HolderHomeTextBinding.inflate(inflater, parent, false),
            R.dimen.divider_gym,
            R.color.colorDivider
    );

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<PostEntity>> listener) {
        super.registerClickListener(listener);
        mListener = listener;
        // Only the word layout reports CLICK_WORD. Topic taps go through the adapter callback set
        // in onBind.
        mBinding.wordLayout.setOnClickListener(v -> mListener.onItemClick(this, itemView, getItemModel(), CLICK_WORD));
    }

}
