/*
 * Feed row for a GymMemberEntity that, on bind, loads one fixed remote image URL into its async
 * view and takes nothing else from the model. It keeps its own binding reference and a left inset
 * read from the divider_border dimension. Its divider hook skips the first row and shifts every
 * other divider's start by that inset before the superclass draws it.
 */
package com.dramevik.aware.holder;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderDynamicBinding;
import com.dramevik.aware.network.model.GymMemberEntity;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class ProfileDynamicHolder extends BindingFeedItemViewHolder<HolderDynamicBinding, GymMemberEntity> {

    public static final CollectionItemViewHolder.Creator<ProfileDynamicHolder> CREATOR = (inflater, parent)
            -> new ProfileDynamicHolder(HolderDynamicBinding.inflate(inflater, parent, false), R.dimen.divider, R.color.colorDivider);


    private HolderDynamicBinding mBinding;

    /**
     * Pixel size of divider_border, read once in the constructor.
     */
    private int mDividerMargin;

    public ProfileDynamicHolder(HolderDynamicBinding binding, @DimenRes int dividerSize,
                                      @ColorRes int dividerColor) {
        super(binding, dividerSize, dividerColor);
        mBinding = binding;
        mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);
    }


    @Override
    public void onBind(FeedItem<GymMemberEntity> item, boolean multiSelect) {
        super.onBind(item, multiSelect);
        mBinding.asyncView.load("http://images.example/image/1545612074780.jpg", null);
    }

    @Override
    public void onDrawDivider(Rect outRect, Canvas c, RecyclerView parent, int itemCount, int margin, int adapterPosition) {
        // The row at adapter position 0 gets no divider.
        if (adapterPosition == 0) {
            return;
        }
        // Setting outRect.left before delegating moves the divider's start by the inset.
        outRect.left = mDividerMargin;
        super.onDrawDivider(outRect, c, parent, itemCount, margin, adapterPosition);
    }

}
