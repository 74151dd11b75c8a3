/*
 * Shows a horizontally scrolling strip of experts inside one feed row, led by a fixed audit cell.
 * Each bind creates a new linear layout manager and an ExpertAdapter over the bound list. It also
 * swaps in a fresh scroll listener that asks for more entries once the end of the strip is fully
 * visible. The listener saved by registerClickListener is shared by that scroll listener and the
 * inner cells, which report CLICK_AUDIT, CLICK_EXPERT or CLICK_MORE with the whole list as the
 * model.
 */
package com.dramevik.aware.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderHomeExpertBinding;
import com.dramevik.aware.network.model.ExpertEntity;
import com.dramevik.aware.widget.AsyncCircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class HomeExpertHolder
        extends BindingFeedItemViewHolder<HolderHomeExpertBinding, List<ExpertEntity>> {
    public static final CollectionItemViewHolder.Creator<HomeExpertHolder> CREATOR
            = (inflater, parent) -> new HomeExpertHolder(
                HolderHomeExpertBinding.inflate(inflater, parent, false),
                R.dimen.divider_gym, R.color.colorDivider);

    public static final String CLICK_AUDIT = "icon_audit";
    public static final String CLICK_EXPERT = "point_expert";
    public static final String CLICK_MORE = "create_more";

    /**
     * Package-visible so the adapter's cells and the scroll listener can call it. Those callers
     * use it without a null check, so registerClickListener must have run before any scroll or tap
     * reaches them.
     */
    CollectionItemViewHolder.OnItemClickListener<FeedItem<List<ExpertEntity>>> mListener;

    private HolderHomeExpertBinding mBinding;
    /**
     * Kept so the next bind can detach the listener added by this one.
     */
    private RecyclerView.OnScrollListener mScrollListener;
    public HomeExpertHolder(HolderHomeExpertBinding mBinding, int dividerDimenRes, int dividerColorRes) {
        super(mBinding, dividerDimenRes, dividerColorRes);
        this.mBinding = mBinding;
    }

    @Override
    public void onBind(FeedItem<List<ExpertEntity>> item, boolean update) {
        super.onBind(item, update);

        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.Companion.get());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(new ExpertAdapter(item.model));

        // Removing the previous listener first keeps a recycled row from stacking one listener per
        // bind, each holding an older layout manager.
        mBinding.recyclerView.removeOnScrollListener(mScrollListener);
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The listener reads the layout manager created for this bind, which the closure
                // captures.
                int position = layoutManager.findLastCompletelyVisibleItemPosition();
                int count = layoutManager.getItemCount();

                // Request more once the end of a list longer than five items is fully visible.
                if (position == count - 1 && position > 4) {
                    mListener.onItemClick(HomeExpertHolder.this,
                            itemView, getItemModel(), CLICK_MORE);
                }
            }
        };
        mBinding.recyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<List<ExpertEntity>>> listener) {
        super.registerClickListener(listener);
        mListener = listener;
    }

    /**
     * Adapts the expert list to cells, with position 0 reserved for the audit cell.
     */
    class ExpertAdapter extends RecyclerView.Adapter {
        public static final int ITEM_TYPE_AUDIT = 0;
        public static final int ITEM_TYPE_EXPERT = 1;
        public static final int ITEM_TYPE_MORE = 2;
        private LayoutInflater inflater = LayoutInflater.from(AppContext.Companion.get());

        private List<ExpertEntity> mList = new ArrayList<>();

        public ExpertAdapter(List<ExpertEntity> data) {
            // A blank ExpertEntity fills position 0 so that indices line up with getItemViewType,
            // which maps 0 to the audit cell. The experts follow at 1 to n, and a null list leaves
            // only the audit cell.
            mList.add(new ExpertEntity());

            if (data != null) {
                mList.addAll(data);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case ITEM_TYPE_AUDIT:
                    return new AuditViewHolder(
                            inflater.inflate(R.layout.item_expert_audit, parent, false));
                case ITEM_TYPE_EXPERT:
                    return new ExpertViewHolder(
                            inflater.inflate(R.layout.item_home_expert, parent, false));
                case ITEM_TYPE_MORE:
                    return new MoreViewHolder(
                            inflater.inflate(R.layout.item_home_expert, parent, false));
            }

            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ExpertEntity entity = mList.get(i);
            // Only expert cells are filled in; the audit cell ignores its placeholder entity.
            if (viewHolder instanceof ExpertViewHolder) {
                ExpertViewHolder holder = (ExpertViewHolder) viewHolder;
                holder.imageView.load(entity.userIcon, null);
                holder.nameView.setText(entity.userName);
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return ITEM_TYPE_AUDIT;
            } else {
                return ITEM_TYPE_EXPERT;
            }
        }

        class ExpertViewHolder extends RecyclerView.ViewHolder {
            private AsyncCircleImageView imageView;
            private TextView nameView;

            public ExpertViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.async_view);
                nameView = itemView.findViewById(R.id.user_name);

                // The callback carries the outer feed item and the row's view, not the index of
                // the tapped expert.
                itemView.setOnClickListener(view ->
                        mListener.onItemClick(HomeExpertHolder.this,
                                itemView, getItemModel(), CLICK_EXPERT));
            }
        }

        class MoreViewHolder extends RecyclerView.ViewHolder {
            public MoreViewHolder(View itemView) {
                super(itemView);

                itemView.setOnClickListener(view -> {});
            }
        }

        class AuditViewHolder extends RecyclerView.ViewHolder {
            public AuditViewHolder(View itemView) {
                super(itemView);

                itemView.setOnClickListener(view ->
                        mListener.onItemClick(HomeExpertHolder.this,
                                itemView, getItemModel(), CLICK_AUDIT));
            }
        }
    }
}
