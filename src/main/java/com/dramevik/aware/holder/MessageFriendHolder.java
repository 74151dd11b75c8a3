/*
 * Binds a text chat message into a feed row. onBind fills the data binding and the content text.
 * For text messages it passes the strings that ViewJudge extracts from the message back to
 * ViewJudge.addImg along with the same text view. registerClickListener hooks the avatar so the
 * feed listener receives the bound item tagged CLICK_ICON.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderMessageFriendBinding;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.widget.ViewJudge;

import java.util.List;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class MessageFriendHolder extends BindingFeedItemViewHolder<HolderMessageFriendBinding, MessageEntity> {

    /**
     * Factory the feed uses to inflate the row without attaching it to parent. The divider height
     * and color are passed as R.dimen and R.color resource ids, which the base class receives as
     * dividerHeight and dividerColor.
     */
    public static final Creator<MessageFriendHolder> CREATOR =
            (inflater, parent) -> new MessageFriendHolder(
                    HolderMessageFriendBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);
    public static final String CLICK_ICON = "icon_click";
    public static final String CLICK_NO_FRIEND = "no_friend_click";
    private HolderMessageFriendBinding mBinding;

    public MessageFriendHolder(HolderMessageFriendBinding binding, int dividerHeight, int dividerColor) {
        super(binding, dividerHeight, dividerColor);
        mBinding = binding;
    }

    @Override
    public void onBind(FeedItem<MessageEntity> feedItem, boolean isSelect) {
        super.onBind(feedItem, isSelect);
        final MessageEntity item = feedItem.model;
        mBinding.setData(item);
        // The raw message is set first for every type, and the image step below then works on this
        // same view.
        mBinding.commRecommContent.setText(item.message);
        // item.type must be non-null because equals is called on it. The message null check only
        // guards the extraction; setText above has already run with whatever message holds.
        if (item.type.equals("text") && item.message != null) {
            List<String> list = ViewJudge.INSTANCE.extractMessageByRegular(item.message);
            ViewJudge.INSTANCE.addImg(mBinding.commRecommContent, list, AppContext.Companion.get());
        }
    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<MessageEntity>> listener) {
        super.registerClickListener(listener);
        // getItemModel() is called when the tap happens, so the listener gets whatever item the
        // holder holds at that moment, not the one bound when this was registered.
        mBinding.asyncIcon.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_ICON));
    }
}
