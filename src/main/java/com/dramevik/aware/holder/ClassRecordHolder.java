/*
 * Binds one class record row and lays out its comma-separated actions as wrapping chips in a
 * nested list. Each bind splits the action string and wraps each piece in a feed item of a private
 * type key. It then hands that collection to a newly built nested panel, which maps the key to
 * JobSkillHolder and uses a wrapping flexbox layout. Dividers follow the same rule as the date
 * header rows: none at position 0 and a left inset elsewhere.
 */
package com.dramevik.aware.holder;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderClassRecordBinding;
import com.dramevik.aware.network.model.ClassRecordEntity;

import java.util.Arrays;

import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.collection.DataCollection;
import me.add1.iris.collection.ViewItem;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.NestedFeedItemViewHolder;

public class ClassRecordHolder extends BindingFeedItemViewHolder<HolderClassRecordBinding, ClassRecordEntity>  {
    public static final Creator<ClassRecordHolder> CREATOR = (inflater, parent)
            -> new ClassRecordHolder(HolderClassRecordBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);

    /**
     * Type key shared by the feed items built in onBind and by the registration in the nested
     * panel. The two must match for JobSkillHolder to render the chips.
     */
    private static final int FEED_TYPE_KEY_SKILL = 0x1001;
    private NestedFeedItemViewHolder mNestedFeedItemViewHolder;
    private int mDividerMargin;
    private HolderClassRecordBinding mBinding;

    public ClassRecordHolder(HolderClassRecordBinding binding, int dividerSize, int dividerColor) {
        super(binding, dividerSize, dividerColor);
        mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);
        mBinding = binding;
    }


    @Override
    public void onBind(FeedItem<ClassRecordEntity> feedItem, boolean isLoadMoreView) {
        super.onBind(feedItem, isLoadMoreView);
        mBinding.setData(feedItem.model);

        DataCollection<FeedItem<?>> skillAction = new DataCollection<>();

        // String.split drops trailing empty pieces, so "push,pull," gives two chips, while an
        // empty action string still gives one chip with empty text. A null action throws here.
        // Each piece is passed to the FeedItem twice after the type key.
        for (String action : Arrays.asList(feedItem.model.action.split(","))) {
            skillAction.add(new FeedItem<>(FEED_TYPE_KEY_SKILL, action, action));
        }
        // A new panel is built on every bind rather than reused, wrapping this row's keySkills
        // view.
        mNestedFeedItemViewHolder = new NestedFeedItemViewHolder.NestedViewPanel(mBinding.keySkills) {
            @Override
            protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
                adapter.registerViewHolder(FEED_TYPE_KEY_SKILL, JobSkillHolder.CREATOR);
            }

            @Override
            protected RecyclerView.LayoutManager createLayoutManager() {
                // Chips flow left to right and wrap onto a new line when a row runs out of width.
                return new FlexboxLayoutManager(AppContext.Companion.get(), FlexDirection.ROW, FlexWrap.WRAP);
            }

            // more action click
            @Override
            public void onItemClick(CollectionItemViewHolder holder, View itemView, ViewItem model, String action) {


            }
        };
        // Hands the built items to the panel. Chip taps reach the onItemClick override above,
        // whose body is empty.
        mNestedFeedItemViewHolder.onBind(skillAction);
    }

    @Override
    public void onDrawDivider(Rect outRect, Canvas canvas, RecyclerView parent, int gravity, int orientation, int pos) {
        // Same divider rule as the date header: none at position 0, then a left inset of the
        // divider_border size.
        if (pos == 0) return;
        outRect.left = mDividerMargin;

        super.onDrawDivider(outRect, canvas, parent, gravity, orientation, pos);
    }

}
