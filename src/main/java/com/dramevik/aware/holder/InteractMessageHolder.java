/*
 * Shows one interaction notice, where someone shared, played, liked, commented on or replied to
 * the user's content. The constructor fills two per-instance lookup maps from operation keys and
 * post-type keys to display words. onBind uses these maps to build the name line and formats the
 * creation time for display. Taps on the item and on the avatar report different tags.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderInteractMessageBinding;
import com.dramevik.aware.network.model.InteractEntity;
import com.dramevik.aware.utilities.TimeFormatUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

/**
 * 互动消息
 */
public class InteractMessageHolder extends BindingFeedItemViewHolder<HolderInteractMessageBinding, InteractEntity> {

    private int mDividerMargin;
    /**
     * Maps operatorType keys to the verb shown in the name line.
     */
    private Map<String, String> stringMap = new HashMap<>();
    /**
     * Maps postType keys to the noun shown at the end of the name line.
     */
    private Map<String, String> typeMap = new HashMap<>();


    public static final String CLICK_ITEM = "item_click";
    public static final String CLICK_ICON = "icon_click";

    public InteractMessageHolder(HolderInteractMessageBinding binding, int resId, int color) {
        super(binding, resId, color);
        mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);

        stringMap.put("share", "分享");
        stringMap.put("play", "播放");
        stringMap.put("like", "点赞");
        stringMap.put("comment", "评论");
        stringMap.put("reply", "回复");

        typeMap.put("post", "动态");
        typeMap.put("pieces", "作品");
    }

    @Override
    public void onBind(FeedItem<InteractEntity> item, boolean isRefreshed) {
        super.onBind(item, isRefreshed);
        InteractEntity interactEntity = item.model;
        mBinding.setData(interactEntity);
        // operatorType must not be null, because equals is called on it. A reply always ends with
        // "your comment", whatever postType is.
        if (interactEntity.operatorType.equals("reply")) {
            mBinding.nameView.setText(interactEntity.userName + " " + stringMap.get(interactEntity.operatorType) + " 了你的评论");
        } else {
            // For example, userName "A", operatorType "like" and postType "post" give "A 点赞
            // 了你的动态". A key missing from a map gives null, which string concatenation prints as
            // "null".
            mBinding.nameView.setText(interactEntity.userName + " " + stringMap.get(interactEntity.operatorType) + " 了你的" + typeMap.get(interactEntity.postType));
        }
        // The dateTimeToSeconds value is taken as seconds. The long multiply by 1000 gives
        // milliseconds for Date without int overflow.
        mBinding.timeView.setText(TimeFormatUtils.getShowTime(new Date(TimeFormatUtils.dateTimeToSeconds(interactEntity.createTime) * 1000L)));
    }

    public static final CollectionItemViewHolder.Creator<InteractMessageHolder> CREATOR = (inflater, parent) -> new InteractMessageHolder(
            HolderInteractMessageBinding.inflate(inflater, parent, false),
            R.dimen.divider_gym,
            R.color.colorDivider
    );

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<InteractEntity>> listener) {
        super.registerClickListener(listener);
        // A tap on the item sends CLICK_ITEM, and a tap on the avatar sends CLICK_ICON.
        mBinding.itemLayout.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_ITEM));
        mBinding.asyncView.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_ICON));
    }

}
