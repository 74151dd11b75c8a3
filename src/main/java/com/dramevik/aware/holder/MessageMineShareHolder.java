/*
 * Shows a shared-profile card sent by the current user. onBind reads a name and an image URL out
 * of the comma-separated mineType field. It then shows either a type badge, chosen from
 * ShareUtils.mUserTypeMap by messageType, or the profile view. Each bind sets the visibility of
 * both views, so a recycled row never keeps the previous card's state.
 */
package com.dramevik.aware.holder;

import android.text.TextUtils;
import android.view.View;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderMessageMineShareBinding;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.utilities.ShareUtils;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class MessageMineShareHolder extends BindingFeedItemViewHolder<HolderMessageMineShareBinding, MessageEntity> {

    public static final String CLICK_ICON = "icon_click";
    public static final String CLICK_NO_FRIEND = "no_friend_click";
    public static final CollectionItemViewHolder.Creator<MessageMineShareHolder> CREATOR =
            (inflater, parent) -> new MessageMineShareHolder(HolderMessageMineShareBinding.inflate(inflater, parent, false),
                    R.dimen.divider_gym, R.color.colorDivider);

    private HolderMessageMineShareBinding mBinding;


    public MessageMineShareHolder(HolderMessageMineShareBinding binding, int dividerHeight, int dividerColor) {
        super(binding, dividerHeight, dividerColor);
        mBinding = binding;
    }

    @Override
    public void onBind(final FeedItem<MessageEntity> item, final boolean selected) {
        super.onBind(item, selected);
        MessageEntity entity = item.model;
        mBinding.setData(entity);

        // mineType is a comma-separated list: [?, name, image url]
        String[] type = item.model.mineType.split(",");
        mBinding.asyncView.load(type[2], null);
        mBinding.nameView.setText(type[1]);

        // An empty messageType or the value "user" shows the profile view. Any other value must be
        // a key in mUserTypeMap, whose entry gives the drawable resource for the badge.
        if (!TextUtils.isEmpty(entity.messageType) && !entity.messageType.equals("user")) {
            mBinding.typeView.setVisibility(View.VISIBLE);
            mBinding.profileView.setVisibility(View.GONE);
            mBinding.typeView.setImageDrawable(AppContext.Companion.get().getResources()
                    .getDrawable(ShareUtils.mUserTypeMap.get(entity.messageType), null));
        } else {
            mBinding.typeView.setVisibility(View.GONE);
            mBinding.profileView.setVisibility(View.VISIBLE);
        }

    }

}
