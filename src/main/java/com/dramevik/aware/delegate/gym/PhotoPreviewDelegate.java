/*
 * Displays a list of photo strings as a horizontally swiped pager with a position counter. The
 * constructor stores the list. onViewCreated sizes the toolbar spacer, sets the toolbar as the
 * activity's action bar with an up arrow, lays the recycler out horizontally with a
 * LinearSnapHelper, shows "1/N" and fills the collection with one FEED_TYPE_PHOTO item per string.
 * When a swipe settles, the scroll listener asks the snap helper for the snapped view and updates
 * the counter from its adapter position.
 */
package com.dramevik.aware.delegate.gym;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.databinding.DelegatePhotoPreviewBinding;
import com.dramevik.aware.holder.PhotoPreviewHolder;
import com.dramevik.aware.utilities.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.DataCollection;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.FeedsDelegate;

public class PhotoPreviewDelegate extends FeedsDelegate {
    private DelegatePhotoPreviewBinding mBinding;

    private static final int FEED_TYPE_PHOTO = 4097;

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> collectionAdapter) {
        collectionAdapter.registerViewHolder(FEED_TYPE_PHOTO, PhotoPreviewHolder.CREATOR);
    }

    public PhotoPreviewDelegate(List<String> data) {
        mData = data;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegatePhotoPreviewBinding.inflate(inflater, container, false);
        setFeedsBinding(mBinding.result);
        return mBinding.getRoot();
    }

    private List<String> mData;

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.toolbarView.getLayoutParams();
        // The spacer matches the status bar height so the toolbar sits just below it.
        layoutParams.height = ViewUtils.getStatusBarHeight(getContext());
        mBinding.toolbarView.setLayoutParams(layoutParams);

        // The cast requires the host activity to be an AppCompatActivity, whose action bar is then
        // replaced by this page's toolbar.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(mBinding.toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // An empty title leaves only the up arrow visible.
        actionBar.setTitle("");
        mBinding.toolbar.setNavigationOnClickListener(v -> {
            // The delegate gets the first chance to handle the navigation tap; only if it does not
            // does the activity go back.
            if (onBackPressed()) {
                return;
            }
            activity.onBackPressed();
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.result.recycler.setLayoutManager(linearLayoutManager);

        mSnapHelper = new LinearSnapHelper();
        // The snap helper settles each swipe on a single photo, and that snapped view is what the
        // scroll listener later reads the position from.
        mSnapHelper.attachToRecyclerView(mBinding.result.recycler);

        // The counter starts at the first photo before any scrolling, e.g. "1/4" for four photos.
        mBinding.countView.setText("1/" + mData.size());
        initListener();

        mCollection.setData();
    }

    private LinearSnapHelper mSnapHelper;

    private PreviewCollection mCollection;

    @Override
    protected DataCollection<FeedItem<?>> getCollection() {
        if (mCollection == null) {
            mCollection = new PreviewCollection();
        }
        return mCollection;
    }

    class PreviewCollection extends DataCollection {
        public void setData() {
            // Clearing first means calling setData again rebuilds the list in mData order rather
            // than duplicating it.
            getCollection().clear();
            List<FeedItem<?>> targets = new ArrayList<>();
            for (String photo : mData) {
                targets.add(new FeedItem<String>(FEED_TYPE_PHOTO, "", photo));
            }
            getCollection().addAll(targets);
        }
    }

    private void initListener() {
        mBinding.result.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // SCROLL_STATE_IDLE滑动停止时调用回调
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView != null && recyclerView.getChildCount() > 0) {
                        try {
                            // 获取pos
                            View snapView = mSnapHelper.findSnapView(recyclerView.getLayoutManager());
                            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) snapView.getLayoutParams();
                            // The adapter position is zero-based, so the counter adds one:
                            // position 2 of 5 photos shows "3/5".
                            int pos = params.getViewAdapterPosition();
                            mBinding.countView.setText(pos + 1 + "/" + mData.size());
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
    }
}
