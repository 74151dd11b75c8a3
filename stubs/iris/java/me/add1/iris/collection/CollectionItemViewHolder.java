// Stands in for the iris UI framework (me.add1.iris), which no registry serves.
package me.add1.iris.collection;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of one row of a CollectionAdapter.
 */
public abstract class CollectionItemViewHolder<T extends ViewItem> extends RecyclerView.ViewHolder {
    /** The event of a tap on the whole row; it differs from every tag that holders send. */
    private static final String ROW_EVENT = "";

    private T mItem;

    public CollectionItemViewHolder(View itemView) {
        super(itemView);
    }

    public interface Creator<VH extends CollectionItemViewHolder<?>> {
        VH create(LayoutInflater inflater, ViewGroup parent);
    }

    public interface OnItemClickListener<T extends ViewItem> {
        void onItemClick(CollectionItemViewHolder<T> holder, View view, T item, String event);
    }

    public void onBind(T item, boolean isLoadMoreView) {
        mItem = item;
    }

    /** Called once, when the holder is made: a tap on the row reports the bound item. */
    public void registerClickListener(OnItemClickListener<T> listener) {
        itemView.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), ROW_EVENT));
    }

    /** The item of the last onBind, or null before the first. */
    public T getItemModel() {
        return mItem;
    }

    /**
     * The divider above this row at the adapter position: outRect spans the row's width and ends
     * at its top. A holder that draws one sets outRect.top; canvas is null when only its size is
     * asked. This one draws none.
     */
    public void onDrawDivider(Rect outRect, Canvas canvas, RecyclerView parent, int itemCount, int viewType, int position) {
    }
}
