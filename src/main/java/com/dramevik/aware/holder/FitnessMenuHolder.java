/*
 * Renders a feed item that holds a list of menu entries as a nested grid of icon-and-label tiles.
 * Tapping a tile opens a title fragment that shows videos for that entry's name. onBind picks the
 * column count from the list size, builds a fresh inner adapter over the item's list, and stores
 * the item so tile clicks can reach its fragment manager. The inner view holders read that stored
 * item, so clicks rely on onBind having run.
 */
package com.dramevik.aware.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderFitnessMenuBinding;
import com.dramevik.aware.delegate.fitness.FitnessVideoDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.network.model.MenuEntity;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.widget.AsyncImageView;

import java.util.List;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class FitnessMenuHolder extends BindingFeedItemViewHolder<HolderFitnessMenuBinding, List<MenuEntity>> {

    public static final CollectionItemViewHolder.Creator<FitnessMenuHolder> CREATOR = (inflater, parent) ->
            new FitnessMenuHolder(HolderFitnessMenuBinding.inflate(inflater, parent, false), R.dimen.divider, R.color.colorDivider);
    private Context mContext;
    private FeedItem<List<MenuEntity>> mFeedItem;
    private HolderFitnessMenuBinding mBinding;

    public FitnessMenuHolder(HolderFitnessMenuBinding binding,int lineResId, int colorResId) {
        super(binding,lineResId, colorResId);
        mBinding = binding;
        mContext = AppContext.Companion.get();

    }

    @Override
    public void onBind(FeedItem<List<MenuEntity>> item, boolean update) {
        super.onBind(item, update);
        mFeedItem = item;
        // Column count depends on the number of menu entries; other sizes get no grid
        GridLayoutManager layoutManager = null;
        // For example, 5 or 6 entries give 3 columns, which is two rows with 2 or 3 tiles in the
        // second. 7 or 8 entries give 4 columns.
        switch (item.model.size()) {
            case 5:
                layoutManager = new GridLayoutManager(mContext, 3);
                break;
            case 6:
                layoutManager = new GridLayoutManager(mContext, 3);
                break;
            case 7:
                layoutManager = new GridLayoutManager(mContext, 4);
                break;
            case 8:
                layoutManager = new GridLayoutManager(mContext, 4);
                break;
        }
        // Set before the adapter is attached so the list always has a manager. For sizes that get
        // no grid, this is the one that stays.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        // The list is handed over at construction, so no separate refresh call is needed. A new
        // adapter per bind drops any tiles from a previous item.
        FitnessMenuAdapter adapter = new FitnessMenuAdapter(mContext, 0,item.model);
        mBinding.recyclerView.setAdapter(adapter);
        // Replaces the linear manager. For sizes outside 5–8 the linear manager stays in place.
        if (layoutManager != null) {
            mBinding.recyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * Inner adapter over the list passed to its constructor. It keeps that reference and does not
     * copy the list.
     */
    class FitnessMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<MenuEntity> mData;
        private Context mContext;
        private LayoutInflater inflater;
        public final static int ITEM_TYPE_VIDEO = 2;
        int mTagId;

        public FitnessMenuAdapter(Context context, int tagId, List<MenuEntity> list) {
            inflater = LayoutInflater.from(context);
            this.mContext = context;
            mTagId = tagId;
            mData = list;

        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = inflater.inflate(R.layout.item_fitness_menu_second, parent, false);
            return new FitnessMenuViewHolder(view);


        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // This cast holds because onCreateViewHolder only ever creates FitnessMenuViewHolder.
            FitnessMenuViewHolder viewHolder = (FitnessMenuViewHolder) holder;
            viewHolder.menuView.setText(mData.get(position).name);
            // The icon value goes to the loader as is, with no base address put in front of it.
            viewHolder.imageView.load(mData.get(position).icon,null);

        }


        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every position returns the same fixed type, so only one row layout is ever inflated.
            return ITEM_TYPE_VIDEO;

        }

        public class FitnessMenuViewHolder extends RecyclerView.ViewHolder {
            private TextView menuView;
            private AsyncImageView imageView;
            FitnessMenuViewHolder(View view) {
                super(view);
                menuView = view.findViewById(R.id.menu_fitness);
                imageView = view.findViewById(R.id.async_view);
                // When the tile is clicked, the entry's name at the tile's current layout position
                // becomes the argument of the video delegate.
                view.setOnClickListener(v -> {
                    NavigationUtils.enterNewFragment(mFeedItem.fragmentManager, TitleFragment.newInstance(new FitnessVideoDelegate(mData.get(getLayoutPosition()).name)));
                });
            }
        }


    }
}
