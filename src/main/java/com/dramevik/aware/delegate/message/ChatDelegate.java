/*
 * Runs a one-to-one chat page with a single peer: it loads stored history into a feed, appends
 * outgoing and incoming messages, and sends them over the IM layer. Text, gift and location
 * messages go through sendMessage, which shows the bubble, checks the block state set in onActive,
 * sends through sendMessageIm and stores the message in the chat and session databases. Images and
 * videos take two passes: first a local bubble built from the device path, then sendMedia uploads
 * to OSS, and the upload's success calls sendMessage again with the remote addresses so the
 * message is sent and stored. Incoming messages arrive through a backend callback that is
 * registered in onViewCreated and removed in onDestroyView, and ChatCollection appends them.
 * Fields such as mWord, mImageFilePath and isUpload are shared state, so every sending path must
 * set them right before it calls sendMessage.
 */
package com.dramevik.aware.delegate.message;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.wildfirechat.model.ProtoMessage;
import cn.wildfirechat.model.ProtoMessageContent;

import com.amap.api.services.core.PoiItemV2;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateChatBinding;
import com.dramevik.aware.delegate.ProfileDelegate;
import com.dramevik.aware.delegate.home.LocationDelegate;
import com.dramevik.aware.delegate.home.PostReviewDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.holder.EmotionAdapter;
import com.dramevik.aware.holder.LocationAdapter;
import com.dramevik.aware.holder.MessageChatTimeHolder;
import com.dramevik.aware.holder.MessageFriendGiftHolder;
import com.dramevik.aware.holder.MessageFriendHolder;
import com.dramevik.aware.holder.MessageFriendImageHolder;
import com.dramevik.aware.holder.MessageFriendImageVerticalHolder;
import com.dramevik.aware.holder.MessageFriendLocateHolder;
import com.dramevik.aware.holder.MessageFriendShareHolder;
import com.dramevik.aware.holder.MessageFriendVideoHolder;
import com.dramevik.aware.holder.MessageFriendVideoVerticalHolder;
import com.dramevik.aware.holder.MessageInterviewHolder;
import com.dramevik.aware.holder.MessageMineGiftHolder;
import com.dramevik.aware.holder.MessageMineHolder;
import com.dramevik.aware.holder.MessageMineImageHolder;
import com.dramevik.aware.holder.MessageMineImageVerticalHolder;
import com.dramevik.aware.holder.MessageMineLocateHolder;
import com.dramevik.aware.holder.MessageMineShareHolder;
import com.dramevik.aware.holder.MessageMineVideoHolder;
import com.dramevik.aware.holder.MessageMineVideoVerticalHolder;
import com.dramevik.aware.holder.MessageNoFriendHolder;
import com.dramevik.aware.holder.PhotoAdapter;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.GiftEntity;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.network.model.OssEntity;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.oss.AliUploadImage;
import com.dramevik.aware.oss.AliUploadVideo;
import com.dramevik.aware.service.MessageManager;
import com.dramevik.aware.service.location.RareMapLocation;
import com.dramevik.aware.utilities.Constants;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.EmoticonUtils;
import com.dramevik.aware.utilities.FileUtils;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.utilities.PayUtils;
import com.dramevik.aware.utilities.db.ApplyDataManager;
import com.dramevik.aware.utilities.db.ChatDataManager;
import com.dramevik.aware.utilities.db.SessionDataManager;
import com.dramevik.aware.widget.MediaEntity;
import com.dramevik.aware.widget.MediaJudge;
import com.dramevik.aware.widget.SoftKeyboardStateWatcher;
import com.dramevik.aware.widget.ViewJudge;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.add1.iris.ApiRequestException;
import me.add1.iris.Callback;
import me.add1.iris.PageDelegate;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.collection.DataCollection;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.FeedsDelegate;
import me.add1.iris.utilities.ThreadUtils;

/**
 * FeedsDelegate drives the page: registerViewHolder maps each row type to a holder, getCollection
 * supplies the rows, and onViewHolderClick receives taps with a tag set by the holder. Every row's
 * model is a MessageEntity, time dividers included, and sendMessage relies on this when it casts
 * the last row's model.
 */
public class ChatDelegate extends FeedsDelegate {

    /**
     * Row types for the feed, each registered to one holder in registerViewHolder. A row's type
     * comes from three facts: whether the current user sent the message, the message's type
     * string, and, for images and videos, whether width is greater than height.
     */
    private static final int FEED_TYPE_FRIEND = 0x1001;
    private static final int FEED_TYPE_FRIEND_IMAGE = 0x1002;
    private static final int FEED_TYPE_FRIEND_VIDEO = 0x1003;
    private static final int FEED_TYPE_FRIEND_IMAGE_VERTICAL = 0x1004;
    private static final int FEED_TYPE_FRIEND_VIDEO_VERTICAL = 0x1005;
    private static final int FEED_TYPE_MINE = 0x1006;
    private static final int FEED_TYPE_MINE_IMAGE = 0x1007;
    private static final int FEED_TYPE_MINE_IMAGE_VERTICAL = 0x1009;
    private static final int FEED_TYPE_MINE_VIDEO = 0x1008;
    private static final int FEED_TYPE_MINE_VIDEO_VERTICAL = 0x10010;
    private static final int FEED_TYPE_NO_FRIEND = 0x10011;
    private static final int FEED_TYPE_TIME = 0x10012;
    private static final int FEED_TYPE_INTERVIEW = 0x10013;
    private static final int FEED_TYPE_MINE_GIFT = 0x10014;
    private static final int FEED_TYPE_FRIEND_GIFT = 0x10015;
    private static final int FEED_TYPE_MINE_LOCATE = 0x10016;
    private static final int FEED_TYPE_FRIEND_LOCATE = 0x10017;
    private static final int FEED_TYPE_MINE_SHARE = 0x10018;
    private static final int FEED_TYPE_FRIEND_SHARE = 0x10019;
    /**
     * Values stored in MessageEntity.type. ChatCollection compares against them to pick a row
     * type, and any value not matched, text included, falls through to the plain bubble type for
     * that side.
     */
    private final String MSG_TEXT = "text";
    private final String MSG_IMG = "image";
    private final String MSG_VIDEO = "video";
    private final String MSG_INTERVIEW = "interview";
    private final String MSG_GIFT = "gift";
    private final String MSG_LOCATE = "locate";
    private final String MSG_SHARE = "share";

    public static final int REQUEST_CAPTURE_IMAGE = 0;
    private DelegateChatBinding mBinding;
    private ChatCollection mCollection;
    /**
     * Text of the next outgoing message. Every sending path sets it first: the input box, a
     * location pick (title and snippet joined by a comma), a gift (its name in brackets), or a
     * fixed placeholder for media.
     */
    String mWord;
    /**
     * Image for the next message. It holds a local file path before upload and the uploaded
     * address afterwards; for a gift it holds the gift's path, and a video send puts its thumbnail
     * here.
     */
    String mImageFilePath = "";
    /**
     * Size copied into the next message, which decides the row type: a 1920 by 1080 image is drawn
     * horizontal, while a 1080 by 1920 or a square image is drawn vertical.
     */
    private int mWidth;
    private int mHeight;
    private Bitmap mBitmap;
    private UserInfo mUserInfo;
    private OssEntity mOssEntity;
    private AliUploadImage aliUploadImage;
    private AliUploadVideo aliUploadVideo;
    /**
     * Video for the next message: a local path before upload, the uploaded address after it, and
     * null for image sends.
     */
    private String mVideoFilePath = "";
    /**
     * Stage flag that sendMessage reads for images and videos. False means show a local bubble
     * only; true means the upload has finished and the message should be sent and stored.
     */
    private boolean isUpload;
    /**
     * Set only by the constructors. initView reads it to decide whether a message is sent
     * automatically when the page opens.
     */
    private String mMessageType;
    /**
     * Device media list, loaded once by selectImage and reused afterwards. Its isSelect flags hold
     * the current picker selection, which the send button reads.
     */
    private List<MediaEntity> mMediaEntities;
    private PhotoAdapter mPhotoAdapter;
    private LocationAdapter mLocateAdapter;
    /**
     * Nearby places list shared with the location adapter; it becomes an empty list on the first
     * location tap, and the search results reach the adapter through setData.
     */
    private List<PoiItemV2> mPoiItems;
    /**
     * Block state written by onActive. sendMessage refuses to send while it equals "mine" or
     * "user"; any other value, including the empty default, lets messages through.
     */
    private String mBlackMsg = "";
    private String mOrderAddress;
    /**
     * Order time and place copied into every message. They stay at 0 and null unless the
     * five-argument constructor was used.
     */
    private Long mOrderTime = 0L;
    /**
     * Gift list for the gift dialog, filled when getGiftList answers; until then it is null.
     */
    private ArrayList<GiftEntity> mGiftEntities;

    /**
     * Opens a plain chat with the peer; no message is sent automatically.
     */
    public ChatDelegate(UserInfo userInfo) {
        this.mUserInfo = userInfo;
    }

    /**
     * Also queues one message: word becomes its text, and in initView messageType decides whether
     * an agree-friend text or an interview card plus text is sent.
     */
    public ChatDelegate(
            UserInfo userInfo,
            String word,
            String messageType
    ) {
        this.mUserInfo = userInfo;
        this.mWord = word;
        this.mMessageType = messageType;
    }

    /**
     * Like the three-argument form, plus an order time and address that go onto every message this
     * page sends, the interview card included.
     */
    public ChatDelegate(
            UserInfo userInfo,
            String word,
            String messageType,
            Long orderTime,
            String orderAddress
    ) {
        this.mUserInfo = userInfo;
        this.mWord = word;
        this.mOrderTime = orderTime;
        this.mOrderAddress = orderAddress;
        this.mMessageType = messageType;
    }

    /**
     * Receives chat updates from the backend. It skips add-friend notices and entities whose count
     * is 0, and posts the rest to the main thread as incoming rows. The null check covers an
     * update that arrives before the collection exists.
     */
    private Callback<MessageEntity> stringCallback = entity -> {
        if (!entity.messageType.equals(Constants.ADD_FRIEND)) {
            if (entity.count != 0) {
                ThreadUtils.postOnUiThread(() -> {
                    if (mCollection != null) {
                        mCollection.addFriendData(entity);
                    }
                });
            }
        }
    };

    /**
     * Scratch list that only setData fills; it is cleared at the start of every rebuild and then
     * copied into the collection.
     */
    List<FeedItem<?>> feedItems = new ArrayList<>();

    /**
     * Dispatches a tap by row type and by the holder's tag. Peer rows open the profile through
     * jumpUserProfile, own rows open the current user's profile from the mine fields, and media
     * taps open the preview page. Gift and time rows are not handled.
     */
    @Override
    protected void onViewHolderClick(CollectionItemViewHolder<FeedItem<?>> holder, View view, FeedItem<?> feedItem, String tag) {
        super.onViewHolderClick(holder, view, feedItem, tag);
        if (feedItem.type == FEED_TYPE_FRIEND) {
            if (tag.equals("icon_click")) {
                jumpUserProfile((MessageEntity) feedItem.model);
            }
        } else if (feedItem.type == FEED_TYPE_FRIEND_IMAGE) {
            if (tag.equals("icon_click")) {
                jumpUserProfile((MessageEntity) feedItem.model);
            } else if (tag.equals("media_click")) {
                jumpPreview((MessageEntity) feedItem.model);
            }
        } else if (feedItem.type == FEED_TYPE_FRIEND_IMAGE_VERTICAL) {
            if (tag.equals("icon_click")) {
                jumpUserProfile((MessageEntity) feedItem.model);
            } else if (tag.equals("media_click")) {
                jumpPreview((MessageEntity) feedItem.model);
            }
        } else if (feedItem.type == FEED_TYPE_FRIEND_VIDEO) {
            if (tag.equals("icon_click")) {
                jumpUserProfile((MessageEntity) feedItem.model);
            } else if (tag.equals("media_click")) {
                jumpPreview((MessageEntity) feedItem.model);
            }
        } else if (feedItem.type == FEED_TYPE_FRIEND_VIDEO_VERTICAL) {
            if (tag.equals("icon_click")) {
                jumpUserProfile((MessageEntity) feedItem.model);
            } else if (tag.equals("media_click")) {
                jumpPreview((MessageEntity) feedItem.model);
            }
        } else if (feedItem.type == FEED_TYPE_MINE) {
            if (tag.equals("icon_click")) {
                MessageEntity entity = (MessageEntity) feedItem.model;
                jumpProfile(entity.mineName, entity.mineId);
            }
        } else if (feedItem.type == FEED_TYPE_MINE_IMAGE) {
            if (tag.equals("icon_click")) {
                MessageEntity entity = (MessageEntity) feedItem.model;
                jumpProfile(entity.mineName, entity.mineId);
            } else if (tag.equals("media_click")) {
                jumpPreview((MessageEntity) feedItem.model);
            }
        } else if (feedItem.type == FEED_TYPE_MINE_IMAGE_VERTICAL) {
            if (tag.equals("icon_click")) {
                MessageEntity entity = (MessageEntity) feedItem.model;
                jumpProfile(entity.mineName, entity.mineId);
            } else if (tag.equals("media_click")) {
                jumpPreview((MessageEntity) feedItem.model);
            }
        } else if (feedItem.type == FEED_TYPE_MINE_VIDEO) {
            if (tag.equals("icon_click")) {
                MessageEntity entity = (MessageEntity) feedItem.model;
                jumpProfile(entity.mineName, entity.mineId);
            } else if (tag.equals("media_click")) {
                jumpPreview((MessageEntity) feedItem.model);
            }
        } else if (feedItem.type == FEED_TYPE_MINE_VIDEO_VERTICAL) {
            if (tag.equals("icon_click")) {
                MessageEntity entity = (MessageEntity) feedItem.model;
                jumpProfile(entity.mineName, entity.mineId);
            } else if (tag.equals("media_click")) {
                jumpPreview((MessageEntity) feedItem.model);
            }
        } else if (feedItem.type == FEED_TYPE_NO_FRIEND) {
            // The not-friend row opens the peer's profile whatever was tapped.
            jumpProfile(mUserInfo.name, mUserInfo.id);
        } else if (feedItem.type == FEED_TYPE_INTERVIEW) {
            MessageEntity entity = (MessageEntity) feedItem.model;
            if (tag == "qr_click") {
                DialogUtils.Companion.operatorOrder(getContext(), getActivity(), entity.userId);
            } else if (tag == "service_click") {
                NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new RareChatDelegate("希知小助手")));
            } else if (tag == "status_click") {
                if (TextUtils.isEmpty(entity.orderAddress)) {
                    NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new RareChatDelegate("希知小助手")));
                }
            }
        } else if (feedItem.type == FEED_TYPE_MINE_LOCATE
                || feedItem.type == FEED_TYPE_FRIEND_LOCATE) {
            MessageEntity entity = (MessageEntity) feedItem.model;
            NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new LocationDelegate("look," + entity.message, view1 -> {

            })));
        } else if (feedItem.type == FEED_TYPE_MINE_SHARE
                || feedItem.type == FEED_TYPE_FRIEND_SHARE) {
            MessageEntity entity = (MessageEntity) feedItem.model;
            String[] s = entity.mineType.split(",");
            NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ProfileDelegate(s[1], Long.parseLong(s[0]))));
        }

    }

    /**
     * The page title is the peer's name.
     */
    @Override
    public String getTitle(Context context) {
        return mUserInfo.name;
    }

    /**
     * Entities are stored from the sender's side. When userId equals the current user, the message
     * was received, so the other party is in the mine fields; otherwise the user fields hold the
     * peer. Either way the profile opened is the other party's.
     */
    private void jumpUserProfile(MessageEntity messageEntity) {
        boolean msgIsMine = messageEntity.userId.equals(RareBackend.getInstance().getUserInfo().id);
        NavigationUtils.enterNewFragment(getRootFragmentManager(),
                TitleFragment.newInstance(new ProfileDelegate(msgIsMine ? messageEntity.mineName :
                        messageEntity.userName, msgIsMine ? messageEntity.mineId : messageEntity.userId)));
    }

    private void jumpProfile(String name, Long id) {
        NavigationUtils.enterNewFragment(getRootFragmentManager(),
                TitleFragment.newInstance(new ProfileDelegate(name, id)));
    }

    /**
     * Opens the preview page for the tapped image or video, passing the whole entity.
     */
    private void jumpPreview(MessageEntity messageEntity) {
        NavigationUtils.enterNewFragment(getRootFragmentManager(),
                PageDelegate.DelegateFragment.newInstance(new PostReviewDelegate(messageEntity)));
    }

    /**
     * Every row type constant gets exactly one holder here; a new type needs its own line or its
     * rows have no holder.
     */
    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        adapter.registerViewHolder(FEED_TYPE_FRIEND, MessageFriendHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_FRIEND_IMAGE, MessageFriendImageHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_FRIEND_IMAGE_VERTICAL, MessageFriendImageVerticalHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_FRIEND_VIDEO, MessageFriendVideoHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_FRIEND_VIDEO_VERTICAL, MessageFriendVideoVerticalHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_MINE, MessageMineHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_MINE_IMAGE, MessageMineImageHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_MINE_IMAGE_VERTICAL, MessageMineImageVerticalHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_MINE_VIDEO, MessageMineVideoHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_MINE_VIDEO_VERTICAL, MessageMineVideoVerticalHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_NO_FRIEND, MessageNoFriendHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_TIME, MessageChatTimeHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_INTERVIEW, MessageInterviewHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_MINE_GIFT, MessageMineGiftHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_FRIEND_GIFT, MessageFriendGiftHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_MINE_LOCATE, MessageMineLocateHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_FRIEND_LOCATE, MessageFriendLocateHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_MINE_SHARE, MessageMineShareHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_FRIEND_SHARE, MessageFriendShareHolder.CREATOR);
    }

    /**
     * Hands the binding's result view to FeedsDelegate, so its recycler shows this page's
     * collection.
     */
    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateChatBinding.inflate(inflater, container, false);
        setFeedsBinding(mBinding.result);
        return mBinding.getRoot();
    }

    /**
     * The update callback is registered before the history loads, and the gift list request starts
     * here. initView runs before initListener, so any automatic send happens before the input
     * handlers are set.
     */
    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RareBackend.getInstance().registerChatUpdateChanged(stringCallback);
        getImages();
        initView();
        initListener();
    }

    /**
     * Loads the stored history first, so an automatic message lands after it and gets a divider
     * measured from the last stored message.
     */
    private void initView() {
        mCollection.setData();
        if (mMessageType != null) {
            if (mMessageType.equals(Constants.AGREE_FRIEND)) {
                sendMessage(MSG_TEXT, mMessageType);
                // Marks the peer's friend request as handled by changing its type text and saving
                // it again.
                MessageEntity entity = ApplyDataManager.getInstance(getContext()).getApplyUser(mUserInfo.id);
                entity.type = "已添加";
                ApplyDataManager.getInstance(getContext()).addApply(entity);
            } else if (mMessageType.equals(Constants.MSG_INTERVIEW_ONLINE) || mMessageType.equals(Constants.MSG_INTERVIEW_OFFLINE)) {
                // The interview card goes first and the text second, so the card appears above the
                // text in the feed.
                sendMessage(MSG_INTERVIEW, mMessageType);
                sendMessage(MSG_TEXT, mMessageType);
            }
        }
    }

    /**
     * Wires the input bar: keyboard watching, delete, the three panel buttons, gifts, text send,
     * media send and location search.
     */
    private void initListener() {

        // When the keyboard opens, the emoticon panel is hidden so the two don't stack, and the
        // feed jumps to its last row.
        SoftKeyboardStateWatcher watcher = new SoftKeyboardStateWatcher(mBinding.rootView, getContext());
        watcher.addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                mBinding.inputBottom.emotionLayout.setVisibility(View.GONE);
                mBinding.result.recycler.scrollToPosition(getCollection().size() - 1);
            }

            @Override
            public void onSoftKeyboardClosed() {
            }
        });

        // Deletes the single character before the cursor; at position 0 nothing happens.
        mBinding.inputBottom.deleteLayout.setOnClickListener(v -> {
            int selectionStart = mBinding.inputBottom.chatInput.getSelectionStart();
            if (selectionStart > 0) {
                Editable s = mBinding.inputBottom.chatInput.getText();
                s.delete(selectionStart - 1, selectionStart);
            }
        });

        // Shared handler for the emoticon, location and image buttons. It hides the keyboard and
        // both sub-panels, shows the bottom panel 200 ms later, and then fills the shared recycler
        // for the button pressed.
        mBinding.inputBottom.setHandle(v -> {

            new Handler().postDelayed(() -> mBinding.inputBottom.emotionLayout.setVisibility(View.VISIBLE), 200);
            ViewJudge.INSTANCE.hideKeyboard(getActivity());
            mBinding.inputBottom.multiLayout.setVisibility(View.GONE);
            mBinding.inputBottom.searchLayout.setVisibility(View.GONE);
            switch (v.getId()) {
                case R.id.emotion_view:

                    // Eight emoticons per row; a tap inserts the drawable mapped to that key into
                    // the input box at the cursor, along with its key.
                    GridLayoutManager manager = new GridLayoutManager(AppContext.Companion.get(), 8);
                    mBinding.inputBottom.recyclerView.setLayoutManager(manager);
                    EmotionAdapter emotionAdapter = new EmotionAdapter(getContext(), key -> {
                        ViewJudge.INSTANCE.addImg(mBinding.inputBottom.chatInput, EmoticonUtils.sQqEmoticonHashMap.get(key), key, getContext());
                    });
                    mBinding.inputBottom.recyclerView.setAdapter(emotionAdapter);
                    break;
                // The place search runs only when there are no results yet; the adapter is rebuilt
                // on every tap around the same list.
                case R.id.location_view:
                    if (mPoiItems == null || mPoiItems.size() == 0) {
                        processLocation();
                        mPoiItems = new ArrayList<>();
                    }
                    mBinding.inputBottom.searchLayout.setVisibility(View.VISIBLE);
                    // Choosing a place sends it as "title,snippet" and then closes every panel,
                    // the same way the search page's callback does.
                    mLocateAdapter = new LocationAdapter(getContext(), mPoiItems, poiItem -> ThreadUtils.postOnUiThread(() -> {
                        mWord = poiItem.getTitle() + "," + poiItem.getSnippet();
                        sendMessage(MSG_LOCATE, Constants.MESSAGE);
                        new Handler().postDelayed(() -> mBinding.inputBottom.emotionLayout.setVisibility(View.GONE), 200);
                        ViewJudge.INSTANCE.hideKeyboard(getActivity());
                        mBinding.inputBottom.multiLayout.setVisibility(View.GONE);
                        mBinding.inputBottom.searchLayout.setVisibility(View.GONE);
                    }));
                    mBinding.inputBottom.recyclerView.setLayoutManager(new LinearLayoutManager(AppContext.Companion.get()));
                    mBinding.inputBottom.recyclerView.setAdapter(mLocateAdapter);
                    break;
                // Asks for storage permission and loads media through processPermission, shows the
                // picker after 200 ms, and uses four columns.
                case R.id.image_view:
                    processPermission();
                    new Handler().postDelayed(() -> mBinding.inputBottom.multiLayout.setVisibility(View.VISIBLE), 200);
                    mBinding.inputBottom.recyclerView.setLayoutManager(new GridLayoutManager(AppContext.Companion.get(), 4));
                    if (mMediaEntities == null) {
                        // The adapter is created only while no media list is cached. Its listener
                        // counts selections in mMediaEntities, not in its argument, and enables
                        // the send button only when the count is above 0.
                        mPhotoAdapter = new PhotoAdapter(getContext(), new ArrayList<>(), mediaEntities -> ThreadUtils.postOnUiThread(() -> {
                            int count = 0;
                            for (MediaEntity m : mMediaEntities) {
                                if (m.isSelect) {
                                    count++;
                                }
                            }
                            mBinding.inputBottom.sendView.setBackground(getContext().getResources().getDrawable(count > 0 ? R.drawable.shape_user_send : R.drawable.shape_finish_in_select, null));
                            mBinding.inputBottom.sendView.setTextColor(getContext().getResources().getColor(count > 0 ? R.color.white : R.color.ff333333));
                            mBinding.inputBottom.sendView.setClickable(count > 0);
                            mBinding.inputBottom.sendView.setEnabled(count > 0);
                        }));
                    }
                    mBinding.inputBottom.recyclerView.setAdapter(mPhotoAdapter);
                    break;
            }

        });

        // Opens the gift dialog with whatever list getImages has loaded. A choice with an empty
        // name only shows a toast.
        mBinding.inputBottom.giftView.setOnClickListener(v -> DialogUtils.Companion.showGift(getContext(), mGiftEntities, item -> {
            if (TextUtils.isEmpty(item.name)) {
                showToast("请选择礼物");
                return;
            }
            // The gift message is sent only after the backend accepts the gift at its price.
            RareBackend.getInstance().presentGift(mUserInfo.id, item.price, new RareBackend.ApiRequestCallback<Boolean>() {
                @Override
                public void onSucceed(ApiResult<Boolean> result) {
                    mWord = "[" + item.name + "]";
                    mImageFilePath = item.path;
                    sendMessage(MSG_GIFT, Constants.MESSAGE);
                }

                @Override
                public void onFailure(ApiRequestException exception) {
                    // One fixed failure message triggers a toast and the recharge dialog; any
                    // other failure is ignored.
                    if ("余额不足".equals(exception.message)) {
                        showToast("余额不足，请充值");
                        RareBackend.getInstance().getCicadaList(result -> DialogUtils.Companion.showRecharge(getContext(), result.data, item1 -> {
                            // The loading dialog closes after 1 s on a timer, whether or not the
                            // recharge call has answered. The chosen fee is passed as a BigDecimal
                            // and its result goes to the payment step.
                            Dialog d = DialogUtils.Companion.showLoading(getActivity());
                            new Handler().postDelayed(() -> d.dismiss(), 1000);
                            RareBackend.getInstance().recharge(item1.paymentType, new BigDecimal(item1.totalFee), result12 -> PayUtils.createPay(getActivity(), result12.data, str -> {
                            }));
                        }));
                    }
                }
            });
        }));

        // Sends the input text as a text message; empty input does nothing. sendMessage clears the
        // box.
        mBinding.inputBottom.chatRight.setOnClickListener(v -> {
            mWord = mBinding.inputBottom.chatInput.getText().toString();
            if (mWord.length() == 0) {
                return;
            }
            sendMessage(MSG_TEXT, Constants.MESSAGE);
        });

        // A selected item with duration > 0 is sent as video; anything else is sent as an image.
        // Each send rewrites the shared path fields, and its upload keeps its own copy of them.
        // Afterwards every selection is cleared, and the send button is reset to its disabled look.
        mBinding.inputBottom.sendView.setOnClickListener(v -> {
            for (MediaEntity m : mMediaEntities) {
                if (m.isSelect) {
                    if (m.duration > 0) {
                        mVideoFilePath = m.path;
                        sendVideo();
                    } else {
                        mImageFilePath = m.path;
                        sendImage();
                    }
                }
            }
            for (int i = 0; i < mMediaEntities.size(); i++) {
                if (mMediaEntities.get(i).isSelect) {
                    mMediaEntities.get(i).isSelect = false;
                }
            }
            // Passing the same list again redraws the grid, so the cleared checks disappear.
            mPhotoAdapter.setData(mMediaEntities);
            mBinding.inputBottom.sendView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_finish_in_select, null));
            mBinding.inputBottom.sendView.setTextColor(getContext().getResources().getColor(R.color.ff333333));
            mBinding.inputBottom.sendView.setClickable(false);
            mBinding.inputBottom.sendView.setEnabled(false);
        });

        // Opens the location search page in send mode; a picked place goes through the same
        // send-and-close steps as a tap in the nearby list.
        mBinding.inputBottom.searchLayout.setOnClickListener(view -> NavigationUtils.enterNewFragmentPost(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new LocationDelegate("send", item -> ThreadUtils.postOnUiThread(() -> {
            mWord = item.getTitle() + "," + item.getSnippet();
            sendMessage(MSG_LOCATE, Constants.MESSAGE);
            new Handler().postDelayed(() -> mBinding.inputBottom.emotionLayout.setVisibility(View.GONE), 200);
            ViewJudge.INSTANCE.hideKeyboard(getActivity());
            mBinding.inputBottom.multiLayout.setVisibility(View.GONE);
            mBinding.inputBottom.searchLayout.setVisibility(View.GONE);
        })))));
    }

    /**
     * Loads the gift list and replaces mGiftEntities with a fresh copy of the result.
     */
    public void getImages() {
        RareBackend.getInstance().getGiftList(result -> {
            mGiftEntities = new ArrayList<>();
            mGiftEntities.addAll(result.data);
        });
    }

    /**
     * A cached media list is reused as it is; otherwise media are loaded once and the result is
     * cached on the main thread.
     */
    public void selectImage() {
        if (mMediaEntities != null) {
            mPhotoAdapter.setData(mMediaEntities);
            return;
        }
        MediaJudge.loadImage(getContext(), mediaEntities -> ThreadUtils.postOnUiThread(() -> {
            try {
                // Newest first: o2 is compared to o1, so an item with a larger time comes earlier.
                // If sorting throws, the unsorted list is kept.
                mediaEntities.sort((o1, o2) -> o2.time.compareTo(o1.time));
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMediaEntities = mediaEntities;
            mPhotoAdapter.setData(mediaEntities);
        }));
    }

    /**
     * With permission, searches places with an empty query and hands the list to the location
     * adapter. A denied request does nothing, so the panel stays empty.
     */
    private void processLocation() {
        String[] permissions = new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION};
        boolean hasPermission = PermissionsUtil.hasPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION);
        if (hasPermission) {
            RareMapLocation location = new RareMapLocation(getContext());
            location.doSearchQuery("", list->mLocateAdapter.setData(list));
        } else {
            PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    RareMapLocation location = new RareMapLocation(getContext());
                    location.doSearchQuery("", list->mLocateAdapter.setData(list));

                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {
                }
            }, permissions);
        }
    }

    /**
     * Builds one outgoing message from the fields mWord, mImageFilePath, mVideoFilePath, mWidth,
     * mHeight, mOrderTime and mOrderAddress as they are at the moment of the call. Callers must
     * set those fields first; an upload's success sets them again from the values its send took.
     * The user* fields hold the peer and the mine* fields hold the current user, always from the
     * sender's point of view. It also clears the input box, even when the message did not come
     * from it.
     */
    final void sendMessage(String type, String messageType) {
        MessageEntity messageEntity = new MessageEntity();
        messageEntity.type = type;
        messageEntity.messageType = messageType;
        messageEntity.message = mWord;
        messageEntity.userIcon = mUserInfo.icon;
        messageEntity.userId = mUserInfo.id;
        messageEntity.userIdIm = mUserInfo.imUserId;
        messageEntity.userName = mUserInfo.name;
        // The current user fills the mine fields and senderId, and ChatCollection.setData later
        // compares senderId with the current id to choose the side.
        UserInfo userInfo = RareBackend.getInstance().getUserInfo();
        messageEntity.mineId = userInfo.id;
        messageEntity.mineIdIm = userInfo.imUserId;
        messageEntity.mineIcon = userInfo.icon;
        messageEntity.mineName = userInfo.name;
        messageEntity.imageUrl = mImageFilePath;
        messageEntity.videoUrl = mVideoFilePath;
        messageEntity.senderId = userInfo.id;
        mBinding.inputBottom.chatInput.getText().clear();
        // sendTime is in seconds, which is why the divider rule multiplies it by 1000.
        messageEntity.sendTime = System.currentTimeMillis() / 1000;
        messageEntity.width = mWidth;
        messageEntity.height = mHeight;
        messageEntity.orderTime = mOrderTime;
        messageEntity.orderAddress = mOrderAddress;

        // upTime is the previous row's sendTime, which the divider rule uses. A divider row's
        // model is the same entity as its message, so the cast works for either kind of row.
        if (getCollection().size() > 0) {
            messageEntity.upTime = ((MessageEntity) getCollection().get(getCollection().size() - 1).model).sendTime;
        }

        // Media take two passes. The first, with isUpload false, only adds a local bubble. The
        // second, after upload, checks the block state and sends and stores without adding a
        // second row.
        if (type.equals(MSG_IMG) || type.equals(MSG_VIDEO)) {
            if (isUpload) {
                if (mBlackMsg.equals("mine")) {
                    showToast("消息发送失败");
                    return;
                }
                if (mBlackMsg.equals("user")) {
                    showToast("对方拒收消息");
                    return;
                }
                sendMessageIm(messageEntity);
                ChatDataManager.getInstance(getContext()).addMessage(messageEntity);
                SessionDataManager.getInstance(getContext()).addSession(messageEntity);
            } else {
                // First pass: the bubble shows the local path, and nothing is sent or stored yet.
                mCollection.addData(messageEntity);
            }
        } else {
            // Text, gift, locate, share and interview messages appear in the feed before the block
            // check, so a blocked message stays visible but is neither sent nor stored.
            mCollection.addData(messageEntity);
            if (mBlackMsg.equals("mine")) {
                showToast("消息发送失败");
                return;
            }
            if (mBlackMsg.equals("user")) {
                showToast("对方拒收消息");
                return;
            }
            sendMessageIm(messageEntity);
            ChatDataManager.getInstance(getContext()).addMessage(messageEntity);
            SessionDataManager.getInstance(getContext()).addSession(messageEntity);
        }
    }

    /**
     * Wraps the entity in an IM message from the current user's IM id to the peer's; the entity
     * travels as JSON in the searchable content field.
     */
    public void sendMessageIm(MessageEntity messageEntity) {
        ProtoMessage message = new ProtoMessage();
        message.setFrom(RareBackend.getInstance().getUserInfo().imUserId);
        message.setTarget(mUserInfo.imUserId + "");
        ProtoMessageContent content = new ProtoMessageContent();
        // Only fields marked with @Expose are written, so entity fields without that mark are not
        // sent.
        final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String searchableContentLocal = gson.toJson(messageEntity);
        content.setSearchableContent(searchableContentLocal);
        // The content type and the content text are fixed for every chat message; the timestamp is
        // in milliseconds, unlike sendTime.
        content.setType(1);
        content.setContent("0");
        message.setTimestamp(new Date().getTime());
        message.setContent(content);

        MessageManager.getInstance(getContext()).sendMessage(message);
    }

    /**
     * The file is decoded in full only to read its size; an unreadable file shows a failure toast
     * and sends nothing.
     */
    private void sendImage() {
        Bitmap bitmap = BitmapFactory.decodeFile(mImageFilePath);
        if (bitmap == null) {
            showToast("消息发送失败");
            return;
        }
        mWidth = bitmap.getWidth();
        mHeight = bitmap.getHeight();
        // Clears any video path left by an earlier send, so the image message carries none.
        mVideoFilePath = null;
        mWord = "[图片]";
        isUpload = false;
        sendMessage(MSG_IMG, Constants.MESSAGE);
        // A null key makes sendMedia use the image uploader.
        sendMedia(null);
    }

    /**
     * A video goes out as its thumbnail plus the video file. The thumbnail is written as JPEG at
     * quality 80 to a new file named with the current milliseconds, and that path becomes
     * mImageFilePath.
     */
    private void sendVideo() {
        mBitmap = ThumbnailUtils.createVideoThumbnail(mVideoFilePath, MediaStore.Video.Thumbnails.MINI_KIND);
        if (mBitmap == null) {
            showToast("消息发送失败");
            return;
        }
        File file = FileUtils.getFile(getContext(), "chat_video" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            mImageFilePath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            showToast("消息发送失败");
            return;
        }
        mWidth = mBitmap.getWidth();
        mHeight = mBitmap.getHeight();
        mWord = "[视频]";
        isUpload = false;
        sendMessage(MSG_VIDEO, Constants.MESSAGE);
        // A non-null key makes sendMedia use the video uploader; an empty string is enough.
        sendMedia("");
    }

    /**
     * Needs both read and write storage permission before loading media; a denied request leaves
     * the picker empty.
     */
    private void processPermission() {
        String[] permissions = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE};
        boolean hasPermission = PermissionsUtil.hasPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        if (hasPermission) {
            selectImage();
        } else {
            PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    selectImage();
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {

                }
            }, permissions);
        }
    }

    /**
     * Creates the collection on first use. mCollection is created only here, so code that reads
     * the field directly depends on this having run first.
     */
    @Override
    protected DataCollection<FeedItem<?>> getCollection() {
        if (mCollection == null) {
            mCollection = new ChatCollection();
        }
        return mCollection;
    }

    /**
     * Shared image-upload handler. On success it turns the returned key into a full address and
     * runs the second pass of sendMessage with isUpload true. initAliUpload first restores the
     * fields from its own snapshot.
     */
    private AliUploadImage.OnUploadCallback onUploadCallback = new AliUploadImage.OnUploadCallback() {

        @Override
        public void onProgress(int index, long currentSize, long totalSize) {

        }

        @Override
        public void onSuccess(String url) {
            mImageFilePath = "http://chat-media.example/" + url;
            isUpload = true;
            sendMessage(MSG_IMG, Constants.MESSAGE);
        }

        @Override
        public void onFailure(String message) {

        }

    };

    private AliUploadVideo.OnUploadCallback onVideoCallBack = new AliUploadVideo.OnUploadCallback() {
        @Override
        public void onProgress(int index, long currentSize, long totalSize) {
            // Stores the upload progress in a shared static field.
            Constants.chat_progress = index;
        }

        @Override
        public void onSuccess(String videoId, String imageId) {
            // Both the video and its cover get full addresses before the second pass of
            // sendMessage.
            mVideoFilePath = "http://chat-media.example/" + videoId;
            mImageFilePath = "http://chat-media.example/" + imageId;
            isUpload = true;
            sendMessage(MSG_VIDEO, Constants.MESSAGE);
        }

        @Override
        public void onError(String code, String message) {

        }

        @Override
        public void onFailure(String s) {

        }

    };

    /**
     * Adds rows to the feed. setData rebuilds the whole list from the database, addData appends
     * the current user's messages and addFriendData appends the peer's. Each one adds a time
     * divider first when the gap is large enough.
     */
    class ChatCollection extends DataCollection {

        /**
         * Rebuilds the feed from the messages stored for this pair of users: it clears both lists,
         * adds a divider and a typed row for each message in order, and copies the result in one
         * addAll.
         */
        public void setData() {
            feedItems.clear();
            mCollection.clear();
            final Long selfId;
            List<MessageEntity> entities = ChatDataManager.getInstance(getContext()).getMessageList(mUserInfo.id, RareBackend.getInstance().getUserInfo().id);
            selfId = RareBackend.getInstance().getUserInfo().id;
            for (int i = 0; i < entities.size(); i++) {
                MessageEntity messageEntity = entities.get(i);
                addFeedTime(messageEntity);
                // The side comes from senderId and not from the user or mine fields, because those
                // are stored from the sender's side.
                if (messageEntity.senderId.equals(selfId)) {
                    if (messageEntity.type.equals(MSG_IMG)) {
                        feedItem(messageEntity.width > messageEntity.height ? FEED_TYPE_MINE_IMAGE : FEED_TYPE_MINE_IMAGE_VERTICAL, messageEntity);
                    } else if (messageEntity.type.equals(MSG_VIDEO)) {
                        feedItem(messageEntity.width > messageEntity.height ? FEED_TYPE_MINE_VIDEO : FEED_TYPE_MINE_VIDEO_VERTICAL, messageEntity);
                    } else if (messageEntity.type.equals(MSG_INTERVIEW)) {
                        // Interview rows carry "mine" or "user" as their tag instead of an empty
                        // one.
                        feedItems.add(new FeedItem<>(FEED_TYPE_INTERVIEW, "mine", messageEntity));
                    } else if (messageEntity.type.equals(MSG_GIFT)) {
                        feedItem(FEED_TYPE_MINE_GIFT, messageEntity);
                    } else if (messageEntity.type.equals(MSG_LOCATE)) {
                        feedItem(FEED_TYPE_MINE_LOCATE, messageEntity);
                    } else if (messageEntity.type.equals(MSG_SHARE)) {
                        feedItem(FEED_TYPE_MINE_SHARE, messageEntity);
                    } else {
                        feedItem(FEED_TYPE_MINE, messageEntity);
                    }
                } else {
                    if (messageEntity.type.equals(MSG_IMG)) {
                        feedItem(messageEntity.width > messageEntity.height ? FEED_TYPE_FRIEND_IMAGE : FEED_TYPE_FRIEND_IMAGE_VERTICAL, messageEntity);
                    } else if (messageEntity.type.equals(MSG_VIDEO)) {
                        feedItem(messageEntity.width > messageEntity.height ? FEED_TYPE_FRIEND_VIDEO : FEED_TYPE_FRIEND_VIDEO_VERTICAL, messageEntity);
                    } else if (messageEntity.type.equals(MSG_INTERVIEW)) {
                        feedItems.add(new FeedItem<>(FEED_TYPE_INTERVIEW, "user", messageEntity));
                    } else if (messageEntity.type.equals(MSG_GIFT)) {
                        feedItem(FEED_TYPE_FRIEND_GIFT, messageEntity);
                    } else if (messageEntity.type.equals(MSG_LOCATE)) {
                        feedItem(FEED_TYPE_FRIEND_LOCATE, messageEntity);
                    } else if (messageEntity.type.equals(MSG_SHARE)) {
                        feedItem(FEED_TYPE_FRIEND_SHARE, messageEntity);
                    } else {
                        feedItem(FEED_TYPE_FRIEND, messageEntity);
                    }
                }
            }
            mCollection.addAll(feedItems);
            // Scrolls to the last row 500 ms later, after the adapter has taken the new rows.
            new Handler().postDelayed(() -> mBinding.result.recycler.scrollToPosition(getCollection().size() - 1), 500);
        }

        /**
         * Queues a row into the scratch list; nothing appears until setData calls addAll.
         */
        private void feedItem(int type, MessageEntity entity) {
            feedItems.add(new FeedItem<>(type, "", entity));
        }

        // Inserts a time divider when the gap to the previous message is large enough
        private void addFeedTime(MessageEntity messageEntity) {
            // A divider is added when the gap to the previous message is at least 6 minutes, since
            // divide must reach 2. For example, sendTime 1000 and upTime 600 give 400000 ms, and
            // 400000 / 180000 = 2, so a divider is added; a 300 s gap gives 1, so none is added.
            // An upTime left at 0 counts the whole sendTime as the gap.
            long interval = messageEntity.sendTime * 1000 - messageEntity.upTime * 1000;
            long divide = interval / (1000 * 60 * 3);
            if (divide > 1) {
                feedItems.add(new FeedItem<>(FEED_TYPE_TIME, "", messageEntity));
            }
        }

        /**
         * Appends at the current end of the collection.
         */
        private void addItem(int type, MessageEntity entity) {
            mCollection.add(getCollection().size(), new FeedItem<>(type, "", entity));
        }

        /**
         * Same rule as addFeedTime, but it writes straight into the collection for live messages.
         */
        private void addTime(MessageEntity messageEntity) {
            long interval = messageEntity.sendTime * 1000 - messageEntity.upTime * 1000;
            long divide = interval / (1000 * 60 * 3);
            if (divide > 1) {
                mCollection.add(getCollection().size(), new FeedItem<>(FEED_TYPE_TIME, "", messageEntity));
            }
        }

        /**
         * Appends one outgoing message, so only the mine row types are used. After 300 ms it
         * scrolls to the end and notifies the backend through addChat.
         */
        public void addData(MessageEntity entity) {
            addTime(entity);
            if (entity.type.equals(MSG_IMG)) {
                addItem(entity.width > entity.height ? FEED_TYPE_MINE_IMAGE : FEED_TYPE_MINE_IMAGE_VERTICAL, entity);
            } else if (entity.type.equals(MSG_VIDEO)) {
                addItem(entity.width > entity.height ? FEED_TYPE_MINE_VIDEO : FEED_TYPE_MINE_VIDEO_VERTICAL, entity);
            } else if (entity.type.equals(MSG_INTERVIEW)) {
                mCollection.add(getCollection().size(), new FeedItem<>(FEED_TYPE_INTERVIEW, "mine", entity));
            } else if (entity.type.equals(MSG_GIFT)) {
                addItem(FEED_TYPE_MINE_GIFT, entity);
            } else if (entity.type.equals(MSG_LOCATE)) {
                addItem(FEED_TYPE_MINE_LOCATE, entity);
            } else if (entity.type.equals(MSG_SHARE)) {
                addItem(FEED_TYPE_MINE_SHARE, entity);
            } else {
                addItem(FEED_TYPE_MINE, entity);
            }
            new Handler().postDelayed(() -> {
                mBinding.result.recycler.smoothScrollToPosition(getCollection().size() - 1);
                addChat(entity);
            }, 300);
        }

        /**
         * Appends one received message with the friend row types, then scrolls and notifies the
         * backend after 200 ms.
         */
        public void addFriendData(MessageEntity entity) {
            addTime(entity);
            if (entity.type.equals(MSG_IMG)) {
                addItem(entity.width > entity.height ? FEED_TYPE_FRIEND_IMAGE : FEED_TYPE_FRIEND_IMAGE_VERTICAL, entity);
            } else if (entity.type.equals(MSG_VIDEO)) {
                addItem(entity.width > entity.height ? FEED_TYPE_FRIEND_VIDEO : FEED_TYPE_FRIEND_VIDEO_VERTICAL, entity);
            } else if (entity.type.equals(MSG_INTERVIEW)) {
                mCollection.add(getCollection().size(), new FeedItem<>(FEED_TYPE_INTERVIEW, "user", entity));
            } else if (entity.type.equals(MSG_GIFT)) {
                addItem(FEED_TYPE_FRIEND_GIFT, entity);
            } else if (entity.type.equals(MSG_LOCATE)) {
                addItem(FEED_TYPE_FRIEND_LOCATE, entity);
            } else if (entity.type.equals(MSG_SHARE)) {
                addItem(FEED_TYPE_FRIEND_SHARE, entity);
            } else {
                addItem(FEED_TYPE_FRIEND, entity);
            }
            new Handler().postDelayed(() -> {
                mBinding.result.recycler.smoothScrollToPosition(getCollection().size() - 1);
                addChat(entity);
            }, 200);
        }


    }

    /**
     * Clears messageId and sets count to 0 on the same entity the new row holds, then notifies the
     * backend. stringCallback skips entities whose count is 0, so a notification that reaches it
     * does not add the row again.
     */
    private void addChat(MessageEntity messageEntity) {
        messageEntity.messageId = null;
        messageEntity.count = 0;
        RareBackend.getInstance().performChatUpdateNotify(messageEntity);
    }

    private void sendMedia(String key) {
        // OSS credentials are fetched once per delegate and then reused for every upload. key only
        // chooses the uploader: null means image, any non-null value means video. The message's
        // paths, word and size are taken now, since the next send rewrites the fields before the
        // upload ends.
        String image = mImageFilePath;
        String video = mVideoFilePath;
        String word = mWord;
        int width = mWidth;
        int height = mHeight;
        boolean disposable = mOssEntity != null;
        if (!disposable) {
            // While credentials are still loading mOssEntity stays null, so another send in that
            // time makes its own request, and the later answer replaces the cached value.
            RareBackend.getInstance().getOssAuth(result -> {
                        mOssEntity = result.data;
                        if (key == null) {
                            initAliUpload(mOssEntity.accessKeyId, mOssEntity.accessKeySecret, mOssEntity.securityToken, mOssEntity.bucketName, image, word, width, height);
                        } else {
                            initAliUploadVideo(mOssEntity.accessKeyId, mOssEntity.accessKeySecret, mOssEntity.securityToken, mOssEntity.bucketName, video, image, word, width, height);
                        }
                    }
            );
        } else {
            if (key == null) {
                initAliUpload(mOssEntity.accessKeyId, mOssEntity.accessKeySecret, mOssEntity.securityToken, mOssEntity.bucketName, image, word, width, height);
            } else {
                initAliUploadVideo(mOssEntity.accessKeyId, mOssEntity.accessKeySecret, mOssEntity.securityToken, mOssEntity.bucketName, video, image, word, width, height);
            }
        }
    }

    // The OSS client calls back on its own threads, so the success sets this upload's fields and
    // sends on the main thread, one upload at a time.
    private void initAliUpload(String accesskeyId, String accessKeySecret, String securityToken, String bucketName, String image, String word, int width, int height) {
        aliUploadImage = new AliUploadImage(accesskeyId, accessKeySecret, securityToken, bucketName);
        aliUploadImage.setOnUploadCallback(new AliUploadImage.OnUploadCallback() {
            @Override
            public void onProgress(int progress, long currentSize, long totalSize) {
                onUploadCallback.onProgress(progress, currentSize, totalSize);
            }

            @Override
            public void onSuccess(String imgUrl) {
                ThreadUtils.postOnUiThread(() -> {
                    // Clears the video path so the second pass sends an image message with no
                    // leftover video.
                    mVideoFilePath = null;
                    mWord = word;
                    mWidth = width;
                    mHeight = height;
                    onUploadCallback.onSuccess(imgUrl);
                });
            }

            @Override
            public void onFailure(String code) {
                onUploadCallback.onFailure(code);
            }
        });
        aliUploadImage.startFirstUpload(image);
    }

    /**
     * Same pattern as initAliUpload, but for a video and its cover image. The video path is not
     * cleared here because onVideoCallBack sets it from the upload result.
     */
    private void initAliUploadVideo(String accesskeyId, String accessKeySecret, String securityToken, String bucketName, String video, String image, String word, int width, int height) {

        aliUploadVideo = new AliUploadVideo(accesskeyId, accessKeySecret, securityToken, bucketName);
        aliUploadVideo.setOnUploadCallback(new AliUploadVideo.OnUploadCallback() {
            @Override
            public void onProgress(int progress, long currentSize, long totalSize) {
                onVideoCallBack.onProgress(progress, currentSize, totalSize);
            }

            @Override
            public void onSuccess(String fileUrl, String imageUrl) {
                ThreadUtils.postOnUiThread(() -> {
                    // Restores this upload's text and size on the main thread before the shared
                    // handler runs the second pass.
                    mWord = word;
                    mWidth = width;
                    mHeight = height;
                    onVideoCallBack.onSuccess(fileUrl, imageUrl);
                });
            }

            @Override
            public void onError(String code, String msg) {
                onVideoCallBack.onError(code, msg);
            }

            @Override
            public void onFailure(String code) {
                onVideoCallBack.onFailure(code);
            }
        });
        // Uploads the local video together with the thumbnail file written by sendVideo.
        aliUploadVideo.startFirstUpload(video, image);
    }

    /**
     * Adds two always-visible items: an order entry with text, and a profile entry with an icon.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.add(Menu.NONE, R.id.menu_order, Menu.NONE, R.string.menu_order).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuItem item = menu.add(Menu.NONE, R.id.menu_profile, Menu.NONE, R.string.menu_profile);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.profile_more, null);
        item.setIcon(drawable);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /**
     * The profile item opens the chat info page and consumes the event. The order item opens the
     * reserve records for the peer with the "chat" source and then still passes the event on to
     * super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_profile) {
            NavigationUtils.enterNewFragment(getRootFragmentManager(),
                    TitleFragment.newInstance(
                            new ChatInfoDelegate(mUserInfo)));
            return true;
        }
        if (item.getItemId() == R.id.menu_order) {
            NavigationUtils.enterNewFragment(getRootFragmentManager(),
                    TitleFragment.newInstance(
                            new ReserveRecordDelegate(mUserInfo.id, "chat")));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets the session's unread count to 0 and saves it, empties a fixed app-data directory, and
     * unregisters the update callback registered in onViewCreated.
     */
    @Override
    protected void onDestroyView() {
        super.onDestroyView();
        MessageEntity entity = SessionDataManager.getInstance(getContext()).getSessionUser(mUserInfo.id, RareBackend.getInstance().getUserInfo().id);
        if (entity != null) {
            entity.count = 0;
            SessionDataManager.getInstance(getContext()).addSession(entity);
        }
        FileUtils.deleteFiles(new File("/storage/emulated/0/Android/data/com.dramevik.aware/files/data/data"));
        // Unregistering here stops stringCallback from posting rows into a collection whose view
        // is gone.
        RareBackend.getInstance().unregisterChatUpdateChanged(stringCallback);
    }

    /**
     * Back handling is left entirely to the base class.
     */
    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    protected void onActive() {
        super.onActive();
        // A successful check clears mBlackMsg, a failed one sets it. sendMessage treats "mine" and
        // "user" as the two blocked states, and a null message becomes "" so the equals checks
        // cannot throw.
        RareBackend.getInstance().isBlack(mUserInfo.id, new RareBackend.ApiRequestCallback<Boolean>() {
            @Override
            public void onSucceed(ApiResult<Boolean> result) {
                mBlackMsg = "";
            }

            @Override
            public void onFailure(ApiRequestException exception) {
                mBlackMsg = exception.message == null ? "" : exception.message;
            }
        });
    }
}
