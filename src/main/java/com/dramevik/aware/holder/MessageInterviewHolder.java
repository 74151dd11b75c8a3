/*
 * Renders an interview booking in a feed row. The feed item's id decides whose avatar, name and
 * type are shown. Whether orderAddress is empty switches the row between an online layout and an
 * offline layout. The offline layout also shows the address, the formatted orderTime, QR and
 * service controls, and a status image chosen by orderStatus. registerClickListener sends taps on
 * time, address, QR, status and service to one listener with distinct tags.
 */
package com.dramevik.aware.holder;

import android.text.TextUtils;
import android.view.View;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderMessageInterviewBinding;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.utilities.TimeFormatUtils;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class MessageInterviewHolder extends BindingFeedItemViewHolder<HolderMessageInterviewBinding, MessageEntity> {

    /**
     * Factory that inflates the interview binding without attaching it to parent. The divider
     * values are resource ids.
     */
    public static final Creator<MessageInterviewHolder> CREATOR =
            (inflater, parent) -> new MessageInterviewHolder(
                    HolderMessageInterviewBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);
    /**
     * The five tags that registerClickListener attaches to their matching views.
     */
    public static final String CLICK_TIME = "time_click";
    public static final String CLICK_ADDRESS = "address_click";
    public static final String CLICK_QR = "qr_click";
    public static final String CLICK_STATUS = "status_click";
    public static final String CLICK_SERVICE = "service_click";
    private HolderMessageInterviewBinding mBinding;

    public MessageInterviewHolder(HolderMessageInterviewBinding binding, int dividerHeight, int dividerColor) {
        super(binding, dividerHeight, dividerColor);
        mBinding = binding;
    }

    @Override
    public void onBind(FeedItem<MessageEntity> feedItem, boolean isSelect) {
        super.onBind(feedItem, isSelect);
        MessageEntity item = feedItem.model;
        // feedItem.id must be non-null. "mine" selects the mine fields and any other id selects
        // the user fields. The three lines use the same test, so the icon, name and type always
        // describe one party.
        mBinding.asyncView.load(feedItem.id.equals("mine") ? item.mineIcon : item.userIcon, null);
        mBinding.nameView.setText(feedItem.id.equals("mine") ? item.mineName : item.userName);
        mBinding.typeView.setText(feedItem.id.equals("mine") ? item.mineType : item.userType);
        // No address means an online interview
        if (TextUtils.isEmpty(item.orderAddress)) {
            // Every control's visibility is set in both branches, so a recycled row never keeps
            // the layout of the other mode.
            mBinding.qrView.setVisibility(View.GONE);
            mBinding.serviceView.setVisibility(View.GONE);
            mBinding.timeLayout.setVisibility(View.GONE);
            mBinding.addressLayout.setVisibility(View.GONE);
            // Online rows still get both the image drawable and the status drawable, so statusView
            // stays visible and tappable.
            mBinding.imageView.setImageDrawable(AppContext.Companion.get().getResources().getDrawable(R.drawable.online_icon, null));
            mBinding.statusView.setImageDrawable(AppContext.Companion.get().getResources().getDrawable(R.drawable.view_service, null));
        } else {
            mBinding.qrView.setVisibility(View.VISIBLE);
            mBinding.serviceView.setVisibility(View.VISIBLE);
            mBinding.timeLayout.setVisibility(View.VISIBLE);
            mBinding.addressLayout.setVisibility(View.VISIBLE);
            // A non-empty address marks the offline case. orderTime is shown only in this branch,
            // so it is not read for online rows.
            mBinding.addressView.setText(item.orderAddress);
            mBinding.timeView.setText(TimeFormatUtils.toDateMinute(item.orderTime));
            // An orderStatus of 0 shows the waiting drawable, and any other value, negative ones
            // included, shows the finished drawable.
            mBinding.statusView.setImageDrawable(AppContext.Companion.get().getResources().
                    getDrawable(item.orderStatus == 0 ? R.drawable.wait_view_finish : R.drawable.view_finish, null));
            mBinding.imageView.setImageDrawable(AppContext.Companion.get().getResources().getDrawable(R.drawable.offline_view, null));
        }
    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<MessageEntity>> listener) {
        super.registerClickListener(listener);
        // The listeners stay attached while their views are hidden; they simply receive no taps
        // until the offline layout shows them.
        mBinding.timeView.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_TIME));
        mBinding.addressView.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_ADDRESS));
        mBinding.qrView.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_QR));
        mBinding.statusView.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_STATUS));
        // All five tags go through one listener with the item read at tap time, so a handler must
        // switch on the tag to know which control was pressed.
        mBinding.serviceView.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_SERVICE));
    }
}
