/*
 * Binds one interview reservation into a feed row, showing either the user's or the expert's
 * details depending on whether the feed item's id matches the entity's user id. The four CLICK_
 * tags let one registered listener tell which child view was tapped: time, address, QR code or
 * service.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderReserveRecordBinding;
import com.dramevik.aware.network.model.InterViewEntity;
import com.dramevik.aware.utilities.TimeFormatUtils;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class ReserveRecordHolder extends BindingFeedItemViewHolder<HolderReserveRecordBinding, InterViewEntity> {
    public static final Creator<ReserveRecordHolder> CREATOR = (l, p) -> new ReserveRecordHolder(HolderReserveRecordBinding.inflate(l, p, false)
            , R.dimen.divider_gym, R.color.colorDivider);


    /**
     * Each tag is passed as the last argument of onItemClick so the listener can branch on the
     * tapped view.
     */
    public static final String CLICK_TIME = "time_click";

    public static final String CLICK_ADDRESS = "address_click";

    public static final String CLICK_QR = "qr_click";

    public static final String CLICK_SERVICE = "service_click";

    private int mDividerMargin;//数据分割线距离左右间距

    public ReserveRecordHolder(HolderReserveRecordBinding binding, int dividerRes, int dividerColorRes) {
        super(binding, dividerRes, dividerColorRes);
        mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);
    }

    @Override
    public void onBind(FeedItem<InterViewEntity> item, boolean selected) {
        super.onBind(item, selected);
        InterViewEntity interViewEntity = item.model;
        // When item.id equals the user id as text, for example id "42" and userId 42, the row
        // shows the user's icon, name and type. Any other id shows the expert's. The next two
        // lines repeat the same test.
        mBinding.asyncView.load(item.id.equals(interViewEntity.userId.toString()) ? interViewEntity.userIcon : interViewEntity.expertIcon, null);
        mBinding.nameView.setText(item.id.equals(interViewEntity.userId.toString()) ? interViewEntity.userName : interViewEntity.expertName);
        mBinding.typeView.setText(item.id.equals(interViewEntity.userId.toString()) ? interViewEntity.userType : interViewEntity.expertType);
        mBinding.addressView.setText(interViewEntity.orderAddress);
        // orderTime.getTime() is divided by 1000 before formatting, so 90000 becomes 90.
        mBinding.timeView.setText(TimeFormatUtils.toDateMinute(interViewEntity.orderTime.getTime() / 1000));
        // A status of 0 shows the wait_view_finish drawable, and every other status shows
        // view_finish.
        mBinding.statusView.setImageDrawable(AppContext.Companion.get().getResources().getDrawable(interViewEntity.orderStatus == 0 ? R.drawable.wait_view_finish : R.drawable.view_finish, null));
    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<InterViewEntity>> listener) {
        super.registerClickListener(listener);
        // getItemModel() is called inside each lambda, so the model is read when the click happens
        // rather than when the listener is registered.
        mBinding.timeView.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_TIME));
        mBinding.addressView.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_ADDRESS));
        mBinding.qrView.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_QR));
        mBinding.serviceView.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_SERVICE));
    }
}
