/*
 * Renders a feed item that holds a list of videos as a nested two-column grid of video thumbnails.
 * Tapping a thumbnail opens a title fragment built around that video. On each bind, the outer
 * holder builds a fresh inner adapter, hands it the item's list, and keeps the item so the inner
 * view holders can reach its fragment manager when a click happens. The inner adapter and its view
 * holder read the outer holder's fields directly, so the click path depends on onBind having run
 * first.
 */
package com.dramevik.aware.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderFitnessExerciseBinding;
import com.dramevik.aware.delegate.fitness.RecommendVideoDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.network.model.VideoEntity;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.widget.AsyncImageView;

import java.util.List;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class FitnessExerciseHolder extends BindingFeedItemViewHolder<HolderFitnessExerciseBinding, List<VideoEntity>> {

    /**
     * Factory the feed uses to inflate the layout without attaching it to the parent, passing the
     * standard divider size and color resources.
     */
    public static final CollectionItemViewHolder.Creator<FitnessExerciseHolder> CREATOR = (inflater, parent) ->
            new FitnessExerciseHolder(HolderFitnessExerciseBinding.inflate(inflater, parent, false), R.dimen.divider, R.color.colorDivider);
    private Context mContext;
    private FeedItem<List<VideoEntity>> mFeedItem;
    private HolderFitnessExerciseBinding mBinding;

    public FitnessExerciseHolder(HolderFitnessExerciseBinding binding,int lineResId, int colorResId) {
        super(binding,lineResId, colorResId);
        mBinding = binding;
        // Takes the application context from AppContext rather than the parent view's context, and
        // the inner inflater and layout managers are built from it.
        mContext = AppContext.Companion.get();

    }

    @Override
    public void onBind(FeedItem<List<VideoEntity>> item, boolean update) {
        super.onBind(item, update);
        // Stored so that click handlers in the inner view holders can read the fragment manager of
        // the item currently shown.
        mFeedItem = item;

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        // A new adapter on every bind means a recycled outer holder never keeps the previous
        // item's videos.
        FitnessVideoAdapter adapter = new FitnessVideoAdapter(mContext, 0);
        mBinding.recyclerView.setAdapter(adapter);
        // This grid is the manager the list ends up with, because it replaces the linear one set
        // above before any data arrives, so thumbnails lay out in two columns.
        mBinding.recyclerView.setLayoutManager(layoutManager);
        // The data is assigned after the adapter is attached, and setData refreshes the whole list
        // through notifyDataSetChanged.
        adapter.setData(item.model);
    }

    /**
     * Inner adapter with a single row type. Its list stays null until setData runs, and
     * getItemCount reads the list's size directly, so setData must come before the list asks for a
     * count.
     */
    class FitnessVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<VideoEntity> mData;
        private Context mContext;
        private LayoutInflater inflater;
        public final static int ITEM_TYPE_VIDEO = 2;
        int mTagId;

        public FitnessVideoAdapter(Context context, int tagId) {
            inflater = LayoutInflater.from(context);
            this.mContext = context;
            mTagId = tagId;

        }

        public void setData(List<VideoEntity> data) {
            mData = data;
            notifyDataSetChanged();

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = inflater.inflate(R.layout.item_fitness_video_second, parent, false);
                return new FitnessVideoViewHolder(view);


        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if(holder instanceof FitnessVideoViewHolder){
                // The image address is built by putting the entity's icon path after a fixed media
                // base address.
                VideoEntity videoEntity = mData.get(position);
                ((FitnessVideoViewHolder) holder).asyncImageView.load("http://media.example/" + videoEntity.icon,null);

            }



        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every position reports the same type, so onCreateViewHolder ignores viewType and
            // always inflates the video row.
            return ITEM_TYPE_VIDEO;

        }

        public class FitnessVideoViewHolder extends RecyclerView.ViewHolder {
            private AsyncImageView asyncImageView;

            FitnessVideoViewHolder(View view) {
                super(view);
                asyncImageView = view.findViewById(R.id.async_view);


                // getLayoutPosition is read when the click happens, so the video passed on is
                // taken from the adapter's current list at the row's current position.
                view.setOnClickListener(v -> {
                    NavigationUtils.enterNewFragment(mFeedItem.fragmentManager, TitleFragment.newInstance(new RecommendVideoDelegate(mData.get(getLayoutPosition()))));

                });
            }
        }


    }
}
