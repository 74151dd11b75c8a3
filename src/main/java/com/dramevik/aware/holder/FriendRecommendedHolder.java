/*
 * Shows a recommended-friends row whose content is filled by the base binding alone. It adds a
 * change button that reports to the listener with its own tag and passes the whole row view.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderFriendRecommendBinding;
import com.dramevik.aware.network.model.FriendsEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class FriendRecommendedHolder extends BindingFeedItemViewHolder<HolderFriendRecommendBinding, FriendsEntity> {
    public static final CollectionItemViewHolder.Creator<FriendRecommendedHolder> CREATOR = (inflater, parent) ->
            new FriendRecommendedHolder(HolderFriendRecommendBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);
    /**
     * Tag that tells the listener the change button was pressed, rather than another action.
     */
    public static final String CLICK_CHANGE = "change_click";
    private int mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);

    public FriendRecommendedHolder(HolderFriendRecommendBinding binding, int lineResId, int colorResId) {
        super(binding, lineResId, colorResId);

    }

    @Override
    public void onBind(FeedItem<FriendsEntity> item, boolean update) {
        // Only the base bind runs, so nothing on the row is set from the model in this class.
        super.onBind(item, update);
    }

    @Override
    public void registerClickListener(CollectionItemViewHolder.OnItemClickListener<FeedItem<FriendsEntity>> listener) {
        super.registerClickListener(listener);
        // The listener receives itemView rather than the tapped button, so callers always see the
        // row as the clicked view.
        mBinding.changeView.setOnClickListener(v ->
                listener.onItemClick(FriendRecommendedHolder.this, itemView, getItemModel(), CLICK_CHANGE));
    }
}
