// Stands in for the iris UI framework (me.add1.iris), which no registry serves.
package me.add1.iris.feed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.collection.DataCollection;
import me.add1.iris.collection.ViewItem;
import me.add1.iris.databinding.HolderNestedBinding;

/**
 * A list inside a row: it shows a collection in the recycler of holder_nested and hands the
 * clicks of its rows to onItemClick.
 */
public abstract class NestedFeedItemViewHolder implements CollectionItemViewHolder.OnItemClickListener<ViewItem> {
    private final HolderNestedBinding mBinding;

    NestedFeedItemViewHolder(HolderNestedBinding binding) {
        mBinding = binding;
    }

    protected abstract void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter);

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(mBinding.recycler.getContext());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBind(DataCollection<FeedItem<?>> collection) {
        CollectionAdapter<FeedItem<?>> adapter = new CollectionAdapter<>(collection);
        registerViewHolder(adapter);
        adapter.setOnItemClickListener((holder, view, item, event) -> onItemClick((CollectionItemViewHolder) holder, view, item, event));
        mBinding.recycler.setLayoutManager(createLayoutManager());
        mBinding.recycler.setAdapter(adapter);
    }

    /** A nested list over an included holder_nested. */
    public abstract static class NestedViewPanel extends NestedFeedItemViewHolder {
        public NestedViewPanel(HolderNestedBinding binding) {
            super(binding);
        }
    }
}
