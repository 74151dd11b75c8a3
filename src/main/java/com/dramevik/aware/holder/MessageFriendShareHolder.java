/*
 * Binds a shared-card message. onBind splits mineType to get the card's name and image, loads the
 * image and shows the name. It then swaps between a profile view and a type badge depending on
 * messageType, with the badge drawable looked up in ShareUtils.mUserTypeMap.
 */
package com.dramevik.aware.holder;

import android.text.TextUtils;
import android.view.View;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderMessageFriendShareBinding;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.utilities.ShareUtils;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class MessageFriendShareHolder extends BindingFeedItemViewHolder<HolderMessageFriendShareBinding, MessageEntity> {

    /**
     * Factory that inflates the share binding without attaching it to parent. The divider values
     * are resource ids.
     */
    public static final Creator<MessageFriendShareHolder> CREATOR =
            (inflater, parent) -> new MessageFriendShareHolder(
                    HolderMessageFriendShareBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);
    public static final String CLICK_ICON = "icon_click";
    public static final String CLICK_NO_FRIEND = "no_friend_click";
    private HolderMessageFriendShareBinding mBinding;

    public MessageFriendShareHolder(HolderMessageFriendShareBinding binding, int dividerHeight, int dividerColor) {
        super(binding, dividerHeight, dividerColor);
        mBinding = binding;

    }

    @Override
    public void onBind(FeedItem<MessageEntity> feedItem, boolean isSelect) {
        super.onBind(feedItem, isSelect);
        final MessageEntity item = feedItem.model;
        mBinding.setData(feedItem.model);
        // mineType holds comma-separated share info: index 1 is the name, index 2 the image
        String[] info = feedItem.model.mineType.split(",");
        mBinding.asyncView.load(info[2], null);
        mBinding.nameView.setText(info[1]);
        // A non-empty messageType other than "user" shows the type badge. A null, empty or "user"
        // value shows the profile view instead.
        if (!TextUtils.isEmpty(item.messageType) && !item.messageType.equals("user")) {
            mBinding.profileView.setVisibility(View.GONE);
            mBinding.typeView.setVisibility(View.VISIBLE);
            // ShareUtils.mUserTypeMap must have an entry for each such messageType, because the
            // value is unboxed to the int drawable id that getDrawable requires.
            mBinding.typeView.setImageDrawable(AppContext.Companion.get().getResources().
                    getDrawable(ShareUtils.mUserTypeMap.get(item.messageType),null));
        } else {
            // Both views have their visibility set in each branch, so a recycled row never keeps
            // the badge or profile state of an earlier item.
            mBinding.typeView.setVisibility(View.GONE);
            mBinding.profileView.setVisibility(View.VISIBLE);

        }
    }
}
