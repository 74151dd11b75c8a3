// Stands in for the iris UI framework (me.add1.iris), which no registry serves.
package me.add1.iris.feed;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.add1.iris.ApiRequestException;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.model.PageInfo;
import me.add1.iris.utilities.ThreadUtils;

/**
 * A feed page over a RemoteFeedCollection: it refreshes when its view is made and when the list,
 * scrolled to its top, is pulled down; it loads more when the load-more row comes into view.
 */
public abstract class RefreshableFeedsDelegate extends FeedsDelegate {
    /** How far a pull must go, in dp, to refresh. */
    private static final int PULL_DP = 80;

    /** What a refresh started here reports to: the collection shows the rows itself. */
    private static final RemoteFeedCollection.RequestCallback REFRESHED = new RemoteFeedCollection.RequestCallback() {
        @Override
        public void onSuccess(List<? extends FeedItem> items) {
        }

        @Override
        public void onError(ApiRequestException e) {
        }
    };

    private FeedItem<PageInfo> mLoadingMore;

    @Override
    protected abstract RemoteFeedCollection getCollection();

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mFeedsBinding != null) {
            RecyclerView recycler = mFeedsBinding.recycler;
            recycler.addOnItemTouchListener(new PullListener());
            recycler.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View child) {
                    onRowShown(recycler.getChildViewHolder(child));
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View child) {
                }
            });
        }
        // After the subclass's onViewCreated, which may set up what its refresh reads.
        ThreadUtils.postOnUiThread(() -> {
            if (isAlive()) {
                refresh();
            }
        });
    }

    private void refresh() {
        getCollection().refresh(REFRESHED);
    }

    @SuppressWarnings("unchecked")
    private void onRowShown(RecyclerView.ViewHolder holder) {
        Object item = holder instanceof CollectionItemViewHolder ? ((CollectionItemViewHolder<?>) holder).getItemModel() : null;
        if (!(item instanceof FeedItem) || !(((FeedItem<?>) item).model instanceof PageInfo) || item == mLoadingMore) {
            return;
        }
        FeedItem<PageInfo> marker = (FeedItem<PageInfo>) item;
        mLoadingMore = marker;
        getCollection().loadMore(marker, new RemoteFeedCollection.RequestCallback() {
            @Override
            public void onSuccess(List<? extends FeedItem> items) {
                mLoadingMore = null;
            }

            @Override
            public void onError(ApiRequestException e) {
                mLoadingMore = null;
            }
        });
    }

    /** Refreshes when a drag that starts with the list at its top ends far enough down. */
    private class PullListener extends RecyclerView.SimpleOnItemTouchListener {
        private float mDownY = -1;

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView recycler, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = recycler.canScrollVertically(-1) ? -1 : e.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float pull = PULL_DP * recycler.getResources().getDisplayMetrics().density;
                    if (mDownY >= 0 && !recycler.canScrollVertically(-1) && e.getY() - mDownY >= pull) {
                        refresh();
                    }
                    mDownY = -1;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mDownY = -1;
                    break;
                default:
                    break;
            }
            return false;
        }
    }
}
