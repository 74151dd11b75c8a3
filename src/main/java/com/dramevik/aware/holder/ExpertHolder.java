/*
 * Binds one expert profile to a feed row, adds a type badge and a shortened location, and reports
 * taps on the row and on the avatar image separately. The badge is looked up in
 * ShareUtils.mUserTypeMap by the model's expertType.
 */
package com.dramevik.aware.holder;

import android.content.Context;
import android.text.TextUtils;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderExpertBinding;
import com.dramevik.aware.network.model.ExpertEntity;
import com.dramevik.aware.utilities.ShareUtils;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class ExpertHolder extends BindingFeedItemViewHolder<HolderExpertBinding, ExpertEntity> {

    public static final String CLICK_ITEM = "item_click";

    public static final String CLICK_ICON = "icon_click";

    public static final Creator<ExpertHolder> CREATOR = (inflater, parent) -> new ExpertHolder(HolderExpertBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);

    private HolderExpertBinding mBinding;
    private Context mContext;

    public ExpertHolder(HolderExpertBinding binding, int dividerSize, int dividerColor) {
        super(binding, dividerSize, dividerColor);
        mBinding = binding;

    }

    @Override
    public void onBind(FeedItem<ExpertEntity> feedItem, boolean isLoadMoreView) {
        super.onBind(feedItem, isLoadMoreView);
        ExpertEntity model = feedItem.model;
        mBinding.setData(feedItem.model);

        // The map turns expertType into a drawable resource id, and the drawable is loaded with a
        // null theme.
        mBinding.typeView.setImageDrawable(AppContext.Companion.get().getResources().getDrawable(
                ShareUtils.mUserTypeMap.get(model.expertType),null));

        // Only the part before the first comma is shown. For example, "A,B,C" shows "A", and a
        // value without commas is shown whole. Null or empty clears the text.
        if (!TextUtils.isEmpty(model.location)) {
            String[] split = model.location.split(",");
            mBinding.locationView.setText(split[0]);
        } else {
            mBinding.locationView.setText("");
        }
    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<ExpertEntity>> clickListener) {
        super.registerClickListener(clickListener);

        // rootLayout reports CLICK_ITEM and asyncImage reports CLICK_ICON. Both pass itemView, so
        // the listener tells them apart only by the action string.
        mBinding.rootLayout.setOnClickListener(v -> clickListener.onItemClick(this, itemView, getItemModel(), CLICK_ITEM));
        mBinding.asyncImage.setOnClickListener(v -> clickListener.onItemClick(this, itemView, getItemModel(), CLICK_ICON));

    }

}
