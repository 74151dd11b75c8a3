/*
 * Shows the day's TodayPointEntity with the signed-in user's info in one feed row, and reports
 * taps on five child areas to the listener as string tags. Each bind pushes the model and the
 * RareBackend user info into the binding after the base class binds the item. One handler set on
 * the binding dispatches clicks by view id, and the fit area also plays a two-part flip animation.
 */
package com.dramevik.aware.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.HolderGymInfoBinding;
import com.dramevik.aware.network.model.TodayPointEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class GymInfoHolder
        extends BindingFeedItemViewHolder<HolderGymInfoBinding, TodayPointEntity> {
    public static final CollectionItemViewHolder.Creator<GymInfoHolder> CREATOR
            = (inflater, parent) -> new GymInfoHolder(
                HolderGymInfoBinding.inflate(inflater, parent, false),
                R.dimen.divider_gym, R.color.colorDivider);

    /**
     * Tags passed to the listener, one per clickable area: fit, record, coach, class table and
     * rank.
     */
    public static final String CLICK_FIT = "fit_click";
    public static final String CLICK_RECORD = "record_click";
    public static final String CLICK_COACH = "coach_click";
    public static final String CLICK_TABLE = "table_click";
    public static final String CLICK_RANK = "rank_click";

    private HolderGymInfoBinding mBinding;
    /**
     * Left inset in pixels for the divider, read once from R.dimen.divider_border.
     */
    private int mDividerMargin;

    public GymInfoHolder(HolderGymInfoBinding mBinding, int dividerDimenRes, int dividerColorRes) {
        super(mBinding, dividerDimenRes, dividerColorRes);
        mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);
        this.mBinding = mBinding;
    }

    @Override
    public void onBind(FeedItem<TodayPointEntity> item, boolean update) {
        super.onBind(item, update);
        mBinding.setData(item.model);
        mBinding.setUserInfo(RareBackend.getInstance().getUserInfo());
    }

    @Override
    public void onDrawDivider(Rect outRect, Canvas canvas, RecyclerView parent, int itemPosition, int dividerPosition, int itemCount) {
        // With no items there is nothing to separate, so the base drawing is skipped.
        if (itemCount == 0) {
            return;
        }

        // The left edge is set before delegating, so the base class receives a rect already inset
        // by mDividerMargin.
        outRect.left = mDividerMargin;
        super.onDrawDivider(outRect, canvas, parent, itemPosition, dividerPosition, itemCount);
    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<TodayPointEntity>> listener) {
        super.registerClickListener(listener);
        mBinding.setHandler(v -> {
            switch (v.getId()) {
                case R.id.fit_layout:
                    // The animation starts and the listener is called right away, so the listener
                    // does not wait for the flip to finish.
                    setAnimator();
                    listener.onItemClick(this, itemView, getItemModel(), CLICK_FIT);

                    break;
                case R.id.gym_record:
                    listener.onItemClick(this, itemView, getItemModel(), CLICK_RECORD);

                    break;
                case R.id.gym_coach:
                    listener.onItemClick(this, itemView, getItemModel(), CLICK_COACH);

                    break;
                case R.id.gym_class:
                    listener.onItemClick(this, itemView, getItemModel(), CLICK_TABLE);

                    break;
                case R.id.gym_rank:
                    listener.onItemClick(this, itemView, getItemModel(), CLICK_RANK);

                    break;
            }
        });
    }

    private void setAnimator() {
        // First half of the flip: turns the fit layout from 0 to 90 degrees around Y in 500 ms,
        // speeding up, so that it ends edge-on.
        ObjectAnimator visToInvis = ObjectAnimator.ofFloat(mBinding.fitLayout, "rotationY", 0, 90);
        visToInvis.setDuration(500);
        visToInvis.setInterpolator(new AccelerateInterpolator());
        // The second half starts from -90 degrees, which is also edge-on, so the jump from 90 is
        // not visible; it then slows into 0, and the whole flip takes 1000 ms.
        final ObjectAnimator invisToVis = ObjectAnimator.ofFloat(mBinding.fitLayout,
                "rotationY", -90, 0);
        invisToVis.setDuration(500);
        invisToVis.setInterpolator(new DecelerateInterpolator());
        visToInvis.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                invisToVis.start();
            }
        });
        visToInvis.start();
    }
}
