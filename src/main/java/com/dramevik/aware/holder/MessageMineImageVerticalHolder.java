/*
 * Shows a portrait-oriented image sent by the current user, using the same flow as the landscape
 * image row but drawing into asyncVertical. onBind binds the entity and loads a remote or local
 * picture. Clicks report CLICK_ICON for the avatar and CLICK_MEDIA for the image. An image click
 * is swallowed with a toast while a local upload under a minute old is still in progress,
 * according to the shared static Constants.chat_progress.
 */
package com.dramevik.aware.holder;

import android.widget.Toast;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderMessageMineImageVerticalBinding;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.utilities.Constants;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class MessageMineImageVerticalHolder extends BindingFeedItemViewHolder<HolderMessageMineImageVerticalBinding, MessageEntity> {

    public static final String CLICK_ICON = "icon_click";
    public static final String CLICK_NO_FRIEND = "no_friend_click";
    public static final String CLICK_MEDIA = "media_click";
    public static final CollectionItemViewHolder.Creator<MessageMineImageVerticalHolder> CREATOR =
            (inflater, parent) -> new MessageMineImageVerticalHolder(HolderMessageMineImageVerticalBinding.inflate(inflater, parent, false),
                    R.dimen.divider_gym, R.color.colorDivider);
    private HolderMessageMineImageVerticalBinding mBinding;


    public MessageMineImageVerticalHolder(HolderMessageMineImageVerticalBinding binding, int dividerHeight, int dividerColor) {
        super(binding, dividerHeight, dividerColor);
        mBinding = binding;
    }


    @Override
    public void onBind(final FeedItem<MessageEntity> item, final boolean selected) {
        super.onBind(item, selected);
        MessageEntity entity = item.model;
        mBinding.setData(entity);

        String url = item.model.imageUrl.contains("http") ? item.model.imageUrl : "file://" + item.model.imageUrl;
        mBinding.asyncVertical.load(url, null);

    }


    @Override
    public void registerClickListener(final CollectionItemViewHolder.OnItemClickListener<FeedItem<MessageEntity>> listener) {
        super.registerClickListener(listener);
        mBinding.asyncIcon.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_ICON));
        mBinding.asyncVertical.setOnClickListener(v -> {
            // The model is fetched at click time, so a recycled row checks the item it currently
            // shows.
            MessageEntity entity = getItemModel().model;
            // Blocks only when all three hold. For example, sendTime 500 s against a clock of
            // 540,000 ms gives 40,000 ms, within the 60,000 ms window; chat_progress 100 would
            // still let the click through.
            if (!entity.imageUrl.contains("http") && System.currentTimeMillis() - entity.sendTime * 1000L < 60 * 1000
                    && Constants.chat_progress > 0 && Constants.chat_progress < 100) {
                Toast.makeText(AppContext.Companion.get(), "正在上传...", Toast.LENGTH_SHORT).show();
                return;
            }
            // Otherwise the image click goes to the list listener tagged CLICK_MEDIA.
            listener.onItemClick(this, itemView, getItemModel(), CLICK_MEDIA);
        });

    }
}
