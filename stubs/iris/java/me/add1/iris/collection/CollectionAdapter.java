// Stands in for the iris UI framework (me.add1.iris), which no registry serves.
package me.add1.iris.collection;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows a DataCollection in a RecyclerView, one holder per view type. A view type with no holder
 * shows an empty row.
 */
public class CollectionAdapter<T extends ViewItem> extends RecyclerView.Adapter<CollectionItemViewHolder<T>> {
    private final DataCollection<T> mCollection;
    private final SparseArray<CollectionItemViewHolder.Creator<?>> mCreators = new SparseArray<>();
    private CollectionItemViewHolder.OnItemClickListener<T> mListener;

    public CollectionAdapter(DataCollection<T> collection) {
        mCollection = collection;
    }

    public void registerViewHolder(int viewType, CollectionItemViewHolder.Creator<? extends CollectionItemViewHolder<?>> creator) {
        mCreators.put(viewType, creator);
    }

    /** Gets the holders' clicks; those that come before a row is bound are dropped. */
    public void setOnItemClickListener(CollectionItemViewHolder.OnItemClickListener<T> listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mCollection.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mCollection.get(position).getViewType();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public CollectionItemViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CollectionItemViewHolder.Creator<?> creator = mCreators.get(viewType);
        CollectionItemViewHolder<T> holder;
        if (creator != null) {
            holder = (CollectionItemViewHolder<T>) creator.create(LayoutInflater.from(parent.getContext()), parent);
        } else {
            View empty = new View(parent.getContext());
            empty.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            holder = new CollectionItemViewHolder<T>(empty) { };
        }
        holder.registerClickListener((h, view, item, event) -> {
            if (item != null && mListener != null) {
                mListener.onItemClick(h, view, item, event);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CollectionItemViewHolder<T> holder, int position) {
        holder.onBind(mCollection.get(position), false);
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            binding.executePendingBindings();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mCollection.mAdapters.add(this);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mCollection.mAdapters.remove(this);
    }
}
