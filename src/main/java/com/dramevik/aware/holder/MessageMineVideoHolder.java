/*
 * Shows a video message sent by the current user as its thumbnail. onBind binds the entity and
 * loads the thumbnail from a URL or a local file. The click wiring sends avatar taps as CLICK_ICON
 * and thumbnail taps as CLICK_MEDIA. A thumbnail tap is refused with a toast while a local upload
 * younger than one minute is still in progress, as read from the shared static
 * Constants.chat_progress.
 */
package com.dramevik.aware.holder;

import android.widget.Toast;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderMessageMineVideoBinding;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.utilities.Constants;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class MessageMineVideoHolder extends BindingFeedItemViewHolder<HolderMessageMineVideoBinding, MessageEntity> {

    public static final String CLICK_ICON = "icon_click";
    public static final String CLICK_NO_FRIEND = "no_friend_click";
    public static final String CLICK_MEDIA = "media_click";
    public static final String CLICK_MESSAGE = "message_click";

    public static final CollectionItemViewHolder.Creator<MessageMineVideoHolder> CREATOR =
            (inflater, parent) -> new MessageMineVideoHolder(HolderMessageMineVideoBinding.inflate(inflater, parent, false),
                    R.dimen.divider_gym, R.color.colorDivider);

    private HolderMessageMineVideoBinding mBinding;

    public MessageMineVideoHolder(HolderMessageMineVideoBinding binding, int dividerHeight, int dividerColor) {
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
            // Read at click time rather than at registration, because the holder is reused for
            // different items.
            MessageEntity entity = getItemModel().model;
            // sendTime is in seconds and the clock in milliseconds. With sendTime 2000 and a clock
            // of 2,059,000 ms, the gap is 59,000 ms, still inside the window; at 2,061,000 ms the
            // tap passes.
            if (!entity.imageUrl.contains("http") && System.currentTimeMillis() - entity.sendTime * 1000L < 60 * 1000
                    && Constants.chat_progress > 0 && Constants.chat_progress < 100) {
                Toast.makeText(AppContext.Companion.get(), "正在上传...", Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached once any condition fails, for example when chat_progress is 0 before an
            // upload starts or 100 after it ends.
            listener.onItemClick(this, itemView, getItemModel(), CLICK_MEDIA);
        });

    }
}
