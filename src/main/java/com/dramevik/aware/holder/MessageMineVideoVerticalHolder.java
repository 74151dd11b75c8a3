/*
 * Shows a portrait-oriented video message sent by the current user, using the same steps as the
 * landscape video row with its own layout. onBind binds the entity and loads the thumbnail from
 * the network or a local file path. Avatar taps are forwarded as CLICK_ICON and thumbnail taps as
 * CLICK_MEDIA. Thumbnail taps show a toast instead while a recent local upload is running, based
 * on the shared static Constants.chat_progress.
 */
package com.dramevik.aware.holder;

import android.widget.Toast;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderMessageMineVideoVerticalBinding;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.utilities.Constants;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class MessageMineVideoVerticalHolder extends BindingFeedItemViewHolder<HolderMessageMineVideoVerticalBinding, MessageEntity> {

    public static final String CLICK_ICON = "icon_click";
    public static final String CLICK_NO_FRIEND = "no_friend_click";
    public static final String CLICK_MEDIA = "media_click";
    public static final String CLICK_MESSAGE = "message_click";

    public static final CollectionItemViewHolder.Creator<MessageMineVideoVerticalHolder> CREATOR =
            (inflater, parent) -> new MessageMineVideoVerticalHolder(HolderMessageMineVideoVerticalBinding.inflate(inflater, parent, false),
                    R.dimen.divider_gym, R.color.colorDivider);

    private HolderMessageMineVideoVerticalBinding mBinding;

    public MessageMineVideoVerticalHolder(HolderMessageMineVideoVerticalBinding binding, int dividerHeight, int dividerColor) {
        super(binding, dividerHeight, dividerColor);
        mBinding = binding;
    }

    @Override
    public void onBind(final FeedItem<MessageEntity> item, final boolean selected) {
        super.onBind(item, selected);
        MessageEntity entity = item.model;
        mBinding.setData(entity);

        if (entity.imageUrl.contains("http")) {
            mBinding.asyncView.load(entity.imageUrl, null);
        } else {
            mBinding.asyncView.load("file://" + entity.imageUrl, null);
        }
    }

    @Override
    public void registerClickListener(final CollectionItemViewHolder.OnItemClickListener<FeedItem<MessageEntity>> listener) {
        super.registerClickListener(listener);

        mBinding.asyncIcon.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_ICON));
        mBinding.asyncView.setOnClickListener(v -> {
            // getItemModel is evaluated per click, so the check uses the item the row shows when
            // tapped.
            MessageEntity entity = getItemModel().model;
            // Blocks only a local file sent less than 60,000 ms ago while progress is strictly
            // between 0 and 100. For example, sendTime 10 s against 70,500 ms is 60,500 ms apart,
            // so the tap is let through.
            if (!entity.imageUrl.contains("http") && System.currentTimeMillis() - entity.sendTime * 1000L < 60 * 1000
                    && Constants.chat_progress > 0 && Constants.chat_progress < 100) {
                Toast.makeText(AppContext.Companion.get(), "正在上传...", Toast.LENGTH_SHORT).show();
                return;
            }
            // Remote thumbnails, older local ones, and progress values of 0 or 100 all reach the
            // listener as CLICK_MEDIA.
            listener.onItemClick(this, itemView, getItemModel(), CLICK_MEDIA);
        });

    }
}
