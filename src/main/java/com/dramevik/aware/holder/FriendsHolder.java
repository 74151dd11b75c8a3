/*
 * Shows a friend entry: avatar, name, a join button shown only for expert-list items, and an
 * optional badge chosen by the user's expert type. Two tap targets report to the listener with
 * separate join and friend tags. The divider is inset on the left for every row except the first.
 */
package com.dramevik.aware.holder;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderFriendsBinding;
import com.dramevik.aware.network.model.FriendsEntity;
import com.dramevik.aware.utilities.ShareUtils;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class FriendsHolder extends BindingFeedItemViewHolder<HolderFriendsBinding, FriendsEntity> {
    public static final CollectionItemViewHolder.Creator<FriendsHolder> CREATOR = (inflater, parent) ->
            new FriendsHolder(HolderFriendsBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);
    /**
     * Tag sent when the friend area is tapped; CLICK_JOIN below is sent for the join button.
     */
    public static final String CLICK_FRIEND = "friend_click";
    public static final String CLICK_JOIN = "join_click";
    private int mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);

    public FriendsHolder(HolderFriendsBinding binding, int lineResId, int colorResId) {
        super(binding, lineResId, colorResId);

    }

    @Override
    public void onBind(FeedItem<FriendsEntity> item, boolean update) {
        super.onBind(item, update);
        FriendsEntity friendsEntity = item.model;
        mBinding.setData(friendsEntity);
        // item.id must not be null, since equals is called on it. Only the id "expert" shows the
        // join button.
        mBinding.joinView.setVisibility(item.id.equals("expert") ? View.VISIBLE : View.GONE);
        mBinding.asyncView.load(friendsEntity.userIcon, null);
        mBinding.nameView.setText(friendsEntity.userName);
        // A null, empty or "user" expert type hides the badge. Any other type is looked up in
        // ShareUtils.mUserTypeMap to find a drawable resource.
        if (TextUtils.isEmpty(friendsEntity.expertType) || friendsEntity.expertType.equals("user")) {
            mBinding.typeView.setVisibility(View.GONE);
        } else {
            mBinding.typeView.setVisibility(View.VISIBLE);
            // Any type that reaches this line needs an entry in the map, since intValue is called
            // on the lookup result.
            mBinding.typeView.setImageDrawable(AppContext.Companion.get().getResources().getDrawable(ShareUtils.mUserTypeMap.get(friendsEntity.expertType).intValue(), null));
        }

    }

    @Override

    public void onDrawDivider(Rect outRect, Canvas canvas, RecyclerView parent, int itemCount,
                              int viewType, int position) {
        // The first row returns before the base call and draws no divider.
        if (position == 0) {
            return;
        }
        outRect.left = mDividerMargin;
        super.onDrawDivider(outRect, canvas, parent, itemCount, viewType, position);
    }

    @Override
    public void registerClickListener(CollectionItemViewHolder.OnItemClickListener<FeedItem<FriendsEntity>> listener) {
        super.registerClickListener(listener);
        // Both handlers pass itemView and the current model, so the tag is the only thing that
        // tells the two taps apart.
        mBinding.joinView.setOnClickListener(v ->
                listener.onItemClick(FriendsHolder.this, itemView, getItemModel(), CLICK_JOIN));
        // Taps on the friend area are reported separately from the join button, which is hidden
        // for items whose id is not "expert".
        mBinding.friendLayout.setOnClickListener(v ->
                listener.onItemClick(FriendsHolder.this, itemView, getItemModel(), CLICK_FRIEND));
    }
}
