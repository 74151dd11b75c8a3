// Stands in for the iris UI framework (me.add1.iris), which no registry serves.
package me.add1.iris.feed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.add1.iris.PageDelegate;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.collection.DataCollection;
import me.add1.iris.databinding.DelegateFeedsBinding;

/**
 * A page that shows its collection in the recycler of delegate_feeds. A subclass that makes its
 * own view hands over the included delegate_feeds with setFeedsBinding; otherwise the page shows
 * delegate_feeds alone.
 */
public abstract class FeedsDelegate extends PageDelegate {
    DelegateFeedsBinding mFeedsBinding;

    protected abstract void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter);

    protected abstract DataCollection<? extends FeedItem> getCollection();

    protected void onViewHolderClick(CollectionItemViewHolder<FeedItem<?>> holder, View view, FeedItem<?> item, String event) {
    }

    protected void setFeedsBinding(DelegateFeedsBinding binding) {
        mFeedsBinding = binding;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFeedsBinding = DelegateFeedsBinding.inflate(inflater, container, false);
        return mFeedsBinding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mFeedsBinding == null) {
            return;
        }
        CollectionAdapter<FeedItem<?>> adapter = new CollectionAdapter<>((DataCollection<FeedItem<?>>) (DataCollection<?>) getCollection());
        registerViewHolder(adapter);
        adapter.setOnItemClickListener(this::onViewHolderClick);
        RecyclerView recycler = mFeedsBinding.recycler;
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(new DividerDecoration());
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onDestroyView() {
        if (mFeedsBinding != null) {
            mFeedsBinding.recycler.setAdapter(null);
            mFeedsBinding = null;
        }
        super.onDestroyView();
    }

    /** Lets each row's holder size and draw the divider above it. */
    private static class DividerDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            Rect divider = new Rect();
            if (askHolder(divider, null, view, parent)) {
                outRect.top = divider.height();
            }
        }

        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int top = child.getTop() + Math.round(child.getTranslationY());
                askHolder(new Rect(child.getLeft(), top, child.getRight(), top), canvas, child, parent);
            }
        }

        private static boolean askHolder(Rect divider, Canvas canvas, View child, RecyclerView parent) {
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            int position = holder.getBindingAdapterPosition();
            if (!(holder instanceof CollectionItemViewHolder) || position == RecyclerView.NO_POSITION) {
                return false;
            }
            ((CollectionItemViewHolder<?>) holder).onDrawDivider(divider, canvas, parent,
                    parent.getAdapter().getItemCount(), holder.getItemViewType(), position);
            return true;
        }
    }
}
