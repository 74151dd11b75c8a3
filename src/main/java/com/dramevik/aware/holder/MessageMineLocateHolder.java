/*
 * Shows a location message sent by the current user. onBind binds the entity, then splits the
 * message text on commas to fill a street line and an address line. Text views are set on every
 * bind so recycled rows drop old values. No extra click handlers are added.
 */
package com.dramevik.aware.holder;

import android.text.TextUtils;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderMessageMineLocateBinding;
import com.dramevik.aware.network.model.MessageEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class MessageMineLocateHolder extends BindingFeedItemViewHolder<HolderMessageMineLocateBinding, MessageEntity> {

    public static final String CLICK_ICON = "icon_click";
    public static final String CLICK_NO_FRIEND = "no_friend_click";
    public static final CollectionItemViewHolder.Creator<MessageMineLocateHolder> CREATOR =
            (inflater, parent) -> new MessageMineLocateHolder(HolderMessageMineLocateBinding.inflate(inflater, parent, false),
                    R.dimen.divider_gym, R.color.colorDivider);

    private HolderMessageMineLocateBinding mBinding;


    public MessageMineLocateHolder(HolderMessageMineLocateBinding binding, int dividerHeight, int dividerColor) {
        super(binding, dividerHeight, dividerColor);
        mBinding = binding;
    }


    @Override
    public void onBind(final FeedItem<MessageEntity> item, final boolean selected) {
        super.onBind(item, selected);
        mBinding.setData(item.model);
        // An empty or null message skips the split and clears both text views.
        if (!TextUtils.isEmpty(item.model.message)) {
            // message holds "street,address"
            String[] str = item.model.message.split(",");
            // The first part always exists after a split of non-empty text; "Main St" with no
            // comma fills only the street line.
            mBinding.streetView.setText(str[0]);
            // String.split drops trailing empty strings, so "Main St," yields one part and an
            // empty address; in "a,b,c" the part "c" is not shown.
            mBinding.addressView.setText(str.length > 1 ? str[1] : "");
        } else {
            mBinding.streetView.setText("");
            mBinding.addressView.setText("");
        }

    }
}
