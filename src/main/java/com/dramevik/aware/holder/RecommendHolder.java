/*
 * Shows one video entry in a feed row by loading its icon into the bound async image view, with
 * the divider size and color fixed by CREATOR.
 */
package com.dramevik.aware.holder;

import android.content.Context;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderRecommendBinding;
import com.dramevik.aware.network.model.VideoEntity;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class RecommendHolder extends BindingFeedItemViewHolder<HolderRecommendBinding, VideoEntity> {
    public static final Creator<RecommendHolder> CREATOR = (l, p) -> new RecommendHolder(HolderRecommendBinding.inflate(l, p, false)
            , R.dimen.divider, R.color.colorDivider);
    private Context mContext;

    private HolderRecommendBinding mBinding;

    public RecommendHolder(HolderRecommendBinding binding, int dividerRes, int dividerColorRes) {
        super(binding, dividerRes, dividerColorRes);
        mBinding = binding;
        mContext = AppContext.Companion.get();
    }

    @Override
    public void onBind(FeedItem<VideoEntity> item, boolean selected) {
        super.onBind(item, selected);
        // The icon field is appended to a fixed host prefix, so it must be a relative path; a null
        // icon gives the prefix followed by the text "null".
        mBinding.asyncView.load("http://oss.example/" + item.model.icon,null);
    }

}
