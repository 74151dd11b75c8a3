// Stands in for the iris UI framework (me.add1.iris), which no registry serves.
package me.add1.iris.feed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.add1.iris.collection.CollectionItemViewHolder;

/**
 * A feed row shown by a data binding, with a divider above it.
 */
public abstract class BindingFeedItemViewHolder<B extends ViewDataBinding, T> extends CollectionItemViewHolder<FeedItem<T>> {
    protected B mBinding;
    private final int mDividerSize;
    private final int mDividerColor;

    /**
     * @param dividerSize  dimension resource of the divider's height, 0 for none
     * @param dividerColor color resource of the divider
     */
    public BindingFeedItemViewHolder(B binding, int dividerSize, int dividerColor) {
        super(binding.getRoot());
        mBinding = binding;
        mDividerSize = dividerSize;
        mDividerColor = dividerColor;
    }

    @Override
    public void onDrawDivider(Rect outRect, Canvas canvas, RecyclerView parent, int itemCount, int viewType, int position) {
        if (mDividerSize == 0) {
            return;
        }
        outRect.top = outRect.bottom - itemView.getResources().getDimensionPixelSize(mDividerSize);
        if (canvas != null && mDividerColor != 0) {
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(itemView.getContext(), mDividerColor));
            canvas.drawRect(outRect, paint);
        }
    }
}
