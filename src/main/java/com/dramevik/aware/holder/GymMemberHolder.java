/*
 * Shows a list of gym members as a three-column grid nested inside one feed row. Each bind builds
 * a fresh grid layout manager and a MemberAdapter over the bound list, and each cell shows an
 * avatar, a name and a start time. The listener saved by registerClickListener is shared with the
 * inner cells. On a tap, a cell stores the member's id in Constants.GYM_CLICK_MEMBER and then
 * reports CLICK_MEMBER with the whole list as the model.
 */
package com.dramevik.aware.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderGymMemberBinding;
import com.dramevik.aware.network.model.GymMemberEntity;
import com.dramevik.aware.utilities.Constants;
import com.dramevik.aware.utilities.TimeFormatUtils;
import com.dramevik.aware.widget.AsyncCircleImageView;

import java.util.List;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class GymMemberHolder
        extends BindingFeedItemViewHolder<HolderGymMemberBinding, List<GymMemberEntity>> {
    public static final CollectionItemViewHolder.Creator<GymMemberHolder> CREATOR
            = (inflater, parent) -> new GymMemberHolder(
                HolderGymMemberBinding.inflate(inflater, parent, false),
                R.dimen.divider_gym, R.color.colorDivider);

    public static final String CLICK_MEMBER = "member_click";
    /**
     * Package-visible so the inner adapter's cells can reach it. It stays null until
     * registerClickListener runs, and the cells check for that before reporting.
     */
    OnItemClickListener<FeedItem<List<GymMemberEntity>>> mListener;

    private HolderGymMemberBinding mBinding;

    public GymMemberHolder(HolderGymMemberBinding mBinding, int dividerDimenRes, int dividerColorRes) {
        super(mBinding, dividerDimenRes, dividerColorRes);
        this.mBinding = mBinding;
    }

    @Override
    public void onBind(FeedItem<List<GymMemberEntity>> item, boolean update) {
        super.onBind(item, update);
        // A new manager and adapter on every bind replace whatever a recycled row showed before.
        GridLayoutManager manager = new GridLayoutManager(AppContext.Companion.get(), 3);
        mBinding.recyclerView.setLayoutManager(manager);
        mBinding.recyclerView.setAdapter(new MemberAdapter(item.model));
    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<List<GymMemberEntity>>> listener) {
        super.registerClickListener(listener);
        mListener = listener;
    }

    /**
     * Adapts the member list to grid cells. It keeps the list reference it was given rather than a
     * copy.
     */
    class MemberAdapter extends RecyclerView.Adapter {
        private LayoutInflater inflater = LayoutInflater.from(AppContext.Companion.get());
        private List<GymMemberEntity> memberEntities;

        public MemberAdapter(List<GymMemberEntity> gymMembers) {
            memberEntities = gymMembers;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_gym_member, parent, false);
            return new MemberViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // onCreateViewHolder only ever creates MemberViewHolder, so this check always passes
            // here.
            if (viewHolder instanceof MemberViewHolder) {
                MemberViewHolder holder = (MemberViewHolder) viewHolder;
                GymMemberEntity entity = memberEntities.get(i);
                holder.imageView.load(entity.userIcon, null);
                holder.userView.setText(entity.username);
                // A missing or zero start time shows as 00:00 instead of being formatted; any
                // other value goes through TimeFormatUtils.toDateTime.
                if (entity.startTime == null || entity.startTime == 0) {
                    holder.userTime.setText("00:00");
                } else {
                    holder.userTime.setText(TimeFormatUtils.toDateTime(entity.startTime));
                }
            }
        }

        @Override
        public int getItemCount() {
            return memberEntities.size();
        }

        class MemberViewHolder extends RecyclerView.ViewHolder {
            private AsyncCircleImageView imageView;
            private TextView userView;
            private TextView userTime;

            public MemberViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.async_view);
                userView = itemView.findViewById(R.id.member_name);
                userTime = itemView.findViewById(R.id.user_time);
                itemView.setOnClickListener(v -> {
                    // A cell without an adapter position, for example during a layout change, is
                    // ignored, since -1 would be an invalid index into memberEntities.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (mListener != null) {
                        // The id is stored before the callback, whose model is the full list, so
                        // the tapped member's id is already in place when the listener runs.
                        Constants.GYM_CLICK_MEMBER = memberEntities.get(getAdapterPosition()).id;
                        mListener.onItemClick(GymMemberHolder.this, v,
                                getItemModel(), CLICK_MEMBER);
                    }
                });
            }
        }
    }
}
