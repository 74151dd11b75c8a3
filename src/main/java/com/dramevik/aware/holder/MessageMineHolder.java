/*
 * Shows a text message sent by the current user. onBind pushes the MessageEntity into the binding
 * and writes the raw message into the content view. For text messages, it then lets ViewJudge pull
 * regular-expression matches out of the message and add images for them to that same view. Avatar
 * clicks go to the shared list listener, tagged CLICK_ICON.
 */
package com.dramevik.aware.holder;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderMessageMineBinding;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.widget.ViewJudge;

import java.util.List;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

/**
 * 发送文字的Item
 * */
public class MessageMineHolder extends BindingFeedItemViewHolder<HolderMessageMineBinding, MessageEntity> {

    public static final String CLICK_ICON = "icon_click";
    public static final String CLICK_NO_FRIEND = "no_friend_click";
    public static final CollectionItemViewHolder.Creator<MessageMineHolder> CREATOR =
            (inflater, parent) -> new MessageMineHolder(HolderMessageMineBinding.inflate(inflater, parent, false),
                    R.dimen.divider_gym, R.color.colorDivider);

    private HolderMessageMineBinding mBinding;


    public MessageMineHolder(HolderMessageMineBinding binding, int dividerHeight, int dividerColor) {
        super(binding, dividerHeight, dividerColor);
        mBinding = binding;
    }


    @Override
    public void onBind(final FeedItem<MessageEntity> item, final boolean selected) {
        super.onBind(item, selected);
        MessageEntity entity = item.model;

        mBinding.setData(entity);
        // Set on every bind, so a recycled row never keeps the previous item's text.
        mBinding.commRecommContent.setText(entity.message);

        // type must be non-null here, because it is compared first; the message null check only
        // guards the extraction and image step.
        if (entity.type.equals("text") && entity.message != null) {
            List<String> list = ViewJudge.INSTANCE.extractMessageByRegular(entity.message);

            ViewJudge.INSTANCE.addImg(mBinding.commRecommContent, list, AppContext.Companion.get());

        }

    }

    @Override
    public void registerClickListener(final CollectionItemViewHolder.OnItemClickListener<FeedItem<MessageEntity>> listener) {
        super.registerClickListener(listener);
        // getItemModel is read when the click happens, so the listener receives the item bound at
        // that moment, not the one bound at registration.
        mBinding.asyncIcon.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_ICON));
    }
}
