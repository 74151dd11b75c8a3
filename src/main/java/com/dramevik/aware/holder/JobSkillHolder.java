/*
 * Shows one job-skill tag. The bound String is put straight into the skill text view, using the
 * binding inherited from the base class.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.databinding.HolderJobSkillBinding;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

/**
 * 职业技能标签
 */
public class JobSkillHolder extends BindingFeedItemViewHolder<HolderJobSkillBinding, String> {

    public JobSkillHolder(HolderJobSkillBinding binding, int resId, int color) {
        super(binding, resId, color);
    }

    @Override
    public void onBind(FeedItem<String> item, boolean isRefreshed) {
        super.onBind(item, isRefreshed);
        // The model is the skill string itself, so no entity fields are involved.
        mBinding.skill.setText(item.model);
    }

    /**
     * Zero is passed for both the divider resource and the color, unlike the other holders, which
     * pass their divider dimen and color.
     */
    public static final CollectionItemViewHolder.Creator<JobSkillHolder> CREATOR = (inflater, parent) -> new JobSkillHolder(
            HolderJobSkillBinding.inflate(inflater, parent, false),
            0,
            0
    );
}
