/*
 * Renders one conversation entry in a message list. onBind picks an avatar and a title for the
 * entry, and builds the preview text from the entry's type, messageType and userType using two
 * lookup maps filled in the constructor. It then passes text previews to ViewJudge for image
 * insertion. Taps and long presses on menuItem go to the feed listener with distinct tags.
 * onDrawDivider indents the row divider on the left by a pixel margin.
 */
package com.dramevik.aware.holder;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.HolderMessageBinding;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.widget.ViewJudge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class MessageHolder extends BindingFeedItemViewHolder<HolderMessageBinding, MessageEntity> {

    public static final Creator<MessageHolder> CREATOR =
            (inflater, parent) -> new MessageHolder(
                    HolderMessageBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);
    public static final String CLICK_MESSAGE = "message_click";
    public static final String LONG_CLICK_MESSAGE = "message_long_click";
    private HolderMessageBinding mBinding;
    /**
     * Maps messageType keys (share, play, like, comment, reply) to the verb placed in interaction
     * previews. It is filled per holder in the constructor.
     */
    private Map<String, String> stringMap = new HashMap<>();
    /**
     * Maps userType keys ("post", "pieces") to the noun that ends non-reply interaction previews.
     */
    private Map<String, String> typeMap = new HashMap<>();
    private int mDividerMargin;


    public MessageHolder(HolderMessageBinding binding, int dividerHeight, int dividerColor) {
        super(binding, dividerHeight, dividerColor);
        mBinding = binding;
        // Resolved once to pixels from divider_border, and used as the left inset in
        // onDrawDivider.
        mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);
        stringMap.put("share", "分享");
        stringMap.put("play", "播放");
        stringMap.put("like", "点赞");
        stringMap.put("comment", "评论");
        stringMap.put("reply", "回复");

        typeMap.put("post", "动态");
        typeMap.put("pieces", "作品");

    }

    @Override
    public void onBind(FeedItem<MessageEntity> feedItem, boolean isSelect) {
        super.onBind(feedItem, isSelect);
        mBinding.setData(feedItem.model);
        // userInfo must be non-null when a row outside the two fixed system types is bound, since
        // its id is compared below.
        UserInfo userInfo = RareBackend.getInstance().getUserInfo();
        MessageEntity item = feedItem.model;
        // A zero count hides the badge. The text is still set every time, so a recycled row shows
        // the new count whenever the badge is visible.
        mBinding.messageCountView.setVisibility(item.count == 0 ? View.GONE : View.VISIBLE);
        mBinding.messageCountView.setText("" + item.count);

        // The two fixed system types get bundled drawables and fixed titles instead of a loaded
        // avatar. type is matched by exact string and must be non-null.
        if (item.type.equals("互动消息")) {
            mBinding.asyncView.setImageDrawable(AppContext.Companion.get().getResources().getDrawable(R.drawable.interact_default_msg, null));
            mBinding.messageName.setText("互动消息");
        } else if (item.type.equals("官方消息")) {
            mBinding.asyncView.setImageDrawable(AppContext.Companion.get().getResources().getDrawable(R.drawable.user_default_msg, null));
            mBinding.messageName.setText("希知小助手");
        } else {
            // Show the other party of the conversation
            if (item.mineId.equals(userInfo.id)) {
                // When the current user is on the mine side, the user fields name the peer and are
                // shown; otherwise the mine fields are shown. mineId must be non-null.
                mBinding.asyncView.load(item.userIcon, null);
                mBinding.messageName.setText(item.userName);
            } else {
                mBinding.asyncView.load(item.mineIcon, null);
                mBinding.messageName.setText(item.mineName);
            }
        }
        // Interaction previews are assembled rather than copied from message. For example,
        // userName "Bo" with messageType "like" and userType "post" yields Bo plus the like verb
        // plus the fixed suffix plus the post noun.
        if (item.type.equals("互动消息")) {
            if (item.messageType.equals("reply")) {
                // A reply always ends with the fixed comment suffix, so userType is not consulted
                // for this case.
                mBinding.messageContent.setText(item.userName + stringMap.get(item.messageType) + " 了你的评论");
            } else {
                // A key missing from either map yields null, which string concatenation renders as
                // the text "null".
                mBinding.messageContent.setText(
                        item.userName + stringMap.get(item.messageType) + " 了你的" + typeMap.get(item.userType));
            }
        } else {
            // Location entries show a fixed placeholder instead of the raw message.
            if (item.type.equals("locate")) {
                mBinding.messageContent.setText("[位置]");
            } else
                mBinding.messageContent.setText(item.message);
        }
        // This runs only for text entries. Those reached the else branch above, so messageContent
        // already holds item.message when the images are added.
        if (item.type.equals("text") && item.message != null) {
            List<String> list = ViewJudge.INSTANCE.extractMessageByRegular(item.message);
            ViewJudge.INSTANCE.addImg(mBinding.messageContent, list, AppContext.Companion.get());
        }

    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<MessageEntity>> listener) {
        super.registerClickListener(listener);
        // The long press and the plain click share menuItem and are told apart only by their tag
        // strings.
        mBinding.menuItem.setOnLongClickListener(v -> {
            listener.onItemClick(this, itemView, getItemModel(), LONG_CLICK_MESSAGE);
            // Returning false leaves the long press unconsumed, so Android also treats the release
            // as a click and CLICK_MESSAGE follows LONG_CLICK_MESSAGE.
            return false;
        });
        mBinding.menuItem.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_MESSAGE));
    }

    @Override
    public void onDrawDivider(Rect outRect, Canvas canvas, RecyclerView parent, int pos, int count, int childCount) {
        // No divider work is done when the parent has no children.
        if (childCount == 0) return;
        // Only the left edge is moved, inset by mDividerMargin pixels, before the base class draws
        // the divider with this rect.
        outRect.left = mDividerMargin;
        super.onDrawDivider(outRect, canvas, parent, pos, count, childCount);
    }
}
