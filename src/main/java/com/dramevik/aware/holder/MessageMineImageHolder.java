/*
 * Shows an image sent by the current user. onBind binds the entity and loads the picture from the
 * network or from a local path. Avatar clicks are forwarded as CLICK_ICON and image clicks as
 * CLICK_MEDIA. Image clicks are held back with a toast while a recent local upload is still in
 * progress, as reported by the shared static Constants.chat_progress.
 */
package com.dramevik.aware.holder;

import android.widget.Toast;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderMessageMineImageBinding;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.utilities.Constants;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

/**
 * 发送图片的Item
 * */
public class MessageMineImageHolder extends BindingFeedItemViewHolder<HolderMessageMineImageBinding, MessageEntity> {

    public static final String CLICK_ICON = "icon_click";
    public static final String CLICK_NO_FRIEND = "no_friend_click";
    public static final String CLICK_MEDIA = "media_click";
    public static final CollectionItemViewHolder.Creator<MessageMineImageHolder> CREATOR =
            (inflater, parent) -> new MessageMineImageHolder(HolderMessageMineImageBinding.inflate(inflater, parent, false),
                    R.dimen.divider_gym, R.color.colorDivider);

    private HolderMessageMineImageBinding mBinding;


    public MessageMineImageHolder(HolderMessageMineImageBinding binding, int dividerHeight, int dividerColor) {
        super(binding, dividerHeight, dividerColor);
        mBinding = binding;
    }


    @Override
    public void onBind(final FeedItem<MessageEntity> item, final boolean selected) {
        super.onBind(item, selected);
        MessageEntity entity = item.model;
        mBinding.setData(entity);

        String url = item.model.imageUrl.contains("http") ? item.model.imageUrl : "file://" + item.model.imageUrl;
        mBinding.asyncView.load(url, null);

    }


    @Override
    public void registerClickListener(final CollectionItemViewHolder.OnItemClickListener<FeedItem<MessageEntity>> listener) {
        super.registerClickListener(listener);
        mBinding.asyncIcon.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_ICON));
        mBinding.asyncView.setOnClickListener(v -> {
            // sendTime is scaled from seconds to milliseconds. With sendTime 1000 and a clock of
            // 1,030,000 ms, the gap is 30,000 ms, under the 60,000 ms window, so the click is
            // blocked if chat_progress lies strictly between 0 and 100.
            MessageEntity entity = getItemModel().model;
            // local file sent within the last minute while an upload is still in progress
            if (!entity.imageUrl.contains("http") && System.currentTimeMillis() - entity.sendTime * 1000L < 60 * 1000
                    && Constants.chat_progress > 0 && Constants.chat_progress < 100) {
                Toast.makeText(AppContext.Companion.get(), "正在上传...", Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached for remote images, for local ones older than a minute, or when chat_progress
            // is 0, 100 or outside that range.
            listener.onItemClick(this, itemView, getItemModel(), CLICK_MEDIA);
        });

    }
}
