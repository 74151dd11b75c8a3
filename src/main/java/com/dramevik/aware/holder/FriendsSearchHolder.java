/*
 * Shows the header row of a friend or message list: a title picked by the item id, a search area,
 * and an add button that opens a popup menu. Popup choices and search taps reach the listener
 * under three tags: scan, add and search. Each passes the row view and the current model.
 */
package com.dramevik.aware.holder;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderFriendsSearchBinding;
import com.dramevik.aware.network.model.GymMemberEntity;
import com.dramevik.aware.widget.AddPopupWindow;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class FriendsSearchHolder extends BindingFeedItemViewHolder<HolderFriendsSearchBinding, GymMemberEntity> {
    public static final CollectionItemViewHolder.Creator<FriendsSearchHolder> CREATOR = (inflater, parent) ->
            new FriendsSearchHolder(HolderFriendsSearchBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);
    /**
     * Tags the listener receives, one for each action this header can report.
     */
    public static final String CLICK_SCAN = "scan_click";
    public static final String CLICK_ADD = "add_click";
    public static final String CLICK_SEARCH = "search_click";
    private HolderFriendsSearchBinding mBinding;
    private int mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);

    public FriendsSearchHolder(HolderFriendsSearchBinding binding, int lineResId, int colorResId) {
        super(binding, lineResId, colorResId);
        mBinding = binding;

    }

    @Override
    public void onBind(FeedItem<GymMemberEntity> item, boolean update) {
        super.onBind(item, update);
        // The id "friend" gives the friend title; every other id gives the message title. The id
        // must not be null.
        mBinding.nameView.setText(item.id.equals("friend") ? "好友" : "消息");
    }

    @Override
    public void onDrawDivider(Rect outRect, Canvas canvas, RecyclerView parent, int itemCount,
                              int viewType, int position) {
        // The first row returns early and draws no divider.
        if (position == 0) {
            return;
        }
        outRect.left = mDividerMargin;
        super.onDrawDivider(outRect, canvas, parent, itemCount, viewType, position);
    }

    @Override
    public void registerClickListener(CollectionItemViewHolder.OnItemClickListener<FeedItem<GymMemberEntity>> listener) {
        super.registerClickListener(listener);
        // A new popup is built on every tap, using the context stored on the feed item, and is
        // shown as a drop-down on the add button.
        mBinding.addView.setOnClickListener(v -> new AddPopupWindow(getItemModel().context, action -> {
            // Only the actions "scan" and "add" are forwarded; any other action string from the
            // popup is ignored.
            if (action.equals("scan")) {
                listener.onItemClick(FriendsSearchHolder.this, itemView, getItemModel(), CLICK_SCAN);
            } else if (action.equals("add")) {
                listener.onItemClick(FriendsSearchHolder.this, itemView, getItemModel(), CLICK_ADD);
            }
        }).setShowAsDropDown(mBinding.addView));
        // The search area reports straight to the listener, with no popup.
        mBinding.searchLayout.setOnClickListener(v ->
                listener.onItemClick(FriendsSearchHolder.this, itemView, getItemModel(), CLICK_SEARCH));
    }
}
