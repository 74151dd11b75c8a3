/*
 * Shows the friend-request entry row in a friends list, with a fixed icon and a marker whose
 * visibility depends on the item's id. Taps on the whole row are reported to the listener under a
 * friend-click tag.
 */
package com.dramevik.aware.holder;

import android.text.TextUtils;
import android.view.View;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderFriendApplyBinding;
import com.dramevik.aware.network.model.FriendsEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class FriendApplyHolder extends BindingFeedItemViewHolder<HolderFriendApplyBinding, FriendsEntity> {
    /**
     * Creator that inflates the row unattached and uses the gym divider size.
     */
    public static final CollectionItemViewHolder.Creator<FriendApplyHolder> CREATOR = (inflater, parent) ->
            new FriendApplyHolder(HolderFriendApplyBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);
    /**
     * Tag passed to the listener so it can tell this row's tap apart from other actions.
     */
    public static final String CLICK_FRIEND = "friend_click";
    private int mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);

    public FriendApplyHolder(HolderFriendApplyBinding binding, int lineResId, int colorResId) {
        super(binding, lineResId, colorResId);

    }

    @Override
    public void onBind(FeedItem<FriendsEntity> item, boolean update) {
        super.onBind(item, update);
        // The same drawable is used for every item, so the model's fields are not read here.
        // Loading it with a null theme takes it from the application resources.
        mBinding.asyncView.setImageDrawable(AppContext.Companion.get().getResources().getDrawable(R.drawable.interact_default_msg, null));
        // TextUtils.isEmpty treats null and the empty string alike, so either one hides the
        // marker. Any other id shows it.
        mBinding.messageCountView.setVisibility(TextUtils.isEmpty(item.id) ? View.GONE : View.VISIBLE);
    }

    /**
     * Besides the normal click wiring, a tap on the row calls the listener with
     * {@link #CLICK_FRIEND}.
     */
    @Override
    public void registerClickListener(CollectionItemViewHolder.OnItemClickListener<FeedItem<FriendsEntity>> listener) {
        // The super call runs first. If the base class puts a click listener on itemView, the one
        // set next replaces it, because a view keeps only one click listener.
        super.registerClickListener(listener);
        // Notifies the listener when the row is tapped
        itemView.setOnClickListener(v -> listener.onItemClick(FriendApplyHolder.this, v, getItemModel(), CLICK_FRIEND));
    }
}
