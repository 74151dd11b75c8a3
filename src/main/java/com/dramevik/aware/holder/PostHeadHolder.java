/*
 * Header row of a post: it binds the PostEntity, hides the chat button on the logged-in user's own
 * posts, and shows a badge image for author types other than user. Four controls forward taps to
 * the feed listener, each with its own tag. The badge drawable comes from ShareUtils.mUserTypeMap,
 * so any non-user type that can arrive needs an entry there.
 */
package com.dramevik.aware.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.HolderPostHeadBinding;
import com.dramevik.aware.network.model.PostEntity;
import com.dramevik.aware.utilities.ShareUtils;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class PostHeadHolder extends BindingFeedItemViewHolder<HolderPostHeadBinding, PostEntity> {

    public static final String CLICK_ICON = "icon_click";
    public static final String CLICK_MORE = "more_click";
    public static final String CLICK_HEAD = "head_click";
    public static final String CLICK_CHAT= "chat_click";

    public static final CollectionItemViewHolder.Creator<PostHeadHolder> CREATOR = (inflater, parent)
            -> new PostHeadHolder(HolderPostHeadBinding.inflate(inflater, parent, false),
            R.dimen.divider_gym, R.color.colorDivider);


    public PostHeadHolder(HolderPostHeadBinding binding, @DimenRes int dividerSize,
                          @ColorRes int dividerColor) {
        super(binding, dividerSize, dividerColor);
    }


    @Override
    public void onBind(FeedItem<PostEntity> item, boolean multiSelect) {
        PostEntity gymMemberEntity = item.model;
        super.onBind(item, multiSelect);
        mBinding.setData(gymMemberEntity);
        // Compares the post's userId with the logged-in user's id from the backend, so userId must
        // be non-null.
        mBinding.chatView.setVisibility(gymMemberEntity.userId.equals(RareBackend.getInstance().getUserInfo().id) ? View.GONE : View.VISIBLE);
        mBinding.typeView.setVisibility(TextUtils.isEmpty(gymMemberEntity.userType) ? View.GONE : View.VISIBLE);
        // The branch below sets the final visibility. An empty type or user shows no badge, and
        // any other type shows the drawable mapped to it.
        if (TextUtils.isEmpty(gymMemberEntity.userType) || gymMemberEntity.userType.equals("user")) {
            mBinding.typeView.setVisibility(View.GONE);
        } else {
            mBinding.typeView.setVisibility(View.VISIBLE);
            mBinding.typeView.setImageDrawable(AppContext.Companion.get().getResources().getDrawable(ShareUtils.mUserTypeMap.get(gymMemberEntity.userType), null));
        }

    }

    @Override
    public void registerClickListener(final CollectionItemViewHolder.OnItemClickListener<FeedItem<PostEntity>> clickListener) {
        super.registerClickListener(clickListener);
        // Each of the four handlers reads the model at click time through getItemModel and tags
        // the click with its own constant.
        mBinding.asyncView.setOnClickListener(view ->
                clickListener.onItemClick(this, itemView, getItemModel(), CLICK_ICON));
        mBinding.moreView.setOnClickListener(view ->
                clickListener.onItemClick(this, itemView, getItemModel(), CLICK_MORE));
        mBinding.headLayout.setOnClickListener(view ->
                clickListener.onItemClick(this, itemView, getItemModel(), CLICK_HEAD));
        mBinding.chatView.setOnClickListener(view ->
                clickListener.onItemClick(this, itemView, getItemModel(), CLICK_CHAT));
    }
}
