/*
 * Shows a month header row with the month and a count of sessions. Its divider is indented from
 * the left, and the first row gets none.
 */
package com.dramevik.aware.holder;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderFootPointDateBinding;
import com.dramevik.aware.network.model.ClassRecordEntity;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class ClassRecordDateHolder extends BindingFeedItemViewHolder<HolderFootPointDateBinding, ClassRecordEntity> {
    public static final Creator<ClassRecordDateHolder> CREATOR = (inflater, parent) -> new ClassRecordDateHolder(HolderFootPointDateBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);

    private int mDividerMargin;
    private HolderFootPointDateBinding mBinding;

    public ClassRecordDateHolder(HolderFootPointDateBinding binding, int dividerSize, int dividerColor) {
        super(binding, dividerSize, dividerColor);
        mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);
        mBinding = binding;
    }


    @Override
    public void onBind(FeedItem<ClassRecordEntity> feedItem, boolean isLoadMoreView) {
        super.onBind(feedItem, isLoadMoreView);
        // The suffixes are appended to the raw values: theDate 3 and count 5 show "3 月" and "5次",
        // with a space before 月 but none before 次.
        mBinding.footMonth.setText(feedItem.model.theDate+" 月");
        mBinding.footCount.setText(feedItem.model.count+"次");
    }

    @Override
    public void onDrawDivider(Rect outRect, Canvas canvas, RecyclerView parent, int gravity, int orientation, int pos) {
        // Position 0 draws no divider. Other positions set outRect.left to the divider_border size
        // before the base class draws, which indents the line by that many pixels.
        if (pos == 0) return;
        outRect.left = mDividerMargin;

        super.onDrawDivider(outRect, canvas, parent, gravity, orientation, pos);
    }
}
