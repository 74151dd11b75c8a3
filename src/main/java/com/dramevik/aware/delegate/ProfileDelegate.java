/*
 * Shows one user's profile as a scrolling feed: a profile info row on top, then each of that
 * user's posts split into header, text, optional media, optional location and footer rows.
 * Refreshing fetches the user record first and stores it in mUserInfo, then fetches the post list
 * and rebuilds the rows through obtainRequestCallback. Clicks on rows lead to other screens, share
 * dialogs, chat or friend requests. A profile opened with id 0 can change its avatar or cover in
 * four steps: permission check, gallery pick, portrait editor, then upload, with mImageType
 * carried through. Video playback follows scrolling, tab changes and the delegate's active state.
 */
package com.dramevik.aware.delegate;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItemV2;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.dramevik.aware.PortraitEditorActivity;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateProfileBinding;
import com.dramevik.aware.delegate.friends.AddFriendsDelegate;
import com.dramevik.aware.delegate.friends.QRCodeDelegate;
import com.dramevik.aware.delegate.home.LocationDelegate;
import com.dramevik.aware.delegate.home.MultiDelegate;
import com.dramevik.aware.delegate.home.PiecesDelegate;
import com.dramevik.aware.delegate.home.PostDetailDelegate;
import com.dramevik.aware.delegate.home.PostReviewDelegate;
import com.dramevik.aware.delegate.home.TopicDelegate;
import com.dramevik.aware.delegate.message.ChatDelegate;
import com.dramevik.aware.delegate.message.InterviewDelegate;
import com.dramevik.aware.delegate.profile.CicadaDelegate;
import com.dramevik.aware.delegate.profile.CoachClassTableDelegate;
import com.dramevik.aware.delegate.profile.EditInfoDelegate;
import com.dramevik.aware.delegate.profile.ExpertBriefDelegate;
import com.dramevik.aware.delegate.profile.OrderClassDelegate;
import com.dramevik.aware.delegate.profile.SettingDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.holder.EmptyPageHolder;
import com.dramevik.aware.holder.HomeImageHolder;
import com.dramevik.aware.holder.HomeLocationHolder;
import com.dramevik.aware.holder.HomeMultiPhotoHolder;
import com.dramevik.aware.holder.HomeTextHolder;
import com.dramevik.aware.holder.HomeVideoHolder;
import com.dramevik.aware.holder.PostBottomHolder;
import com.dramevik.aware.holder.PostHeadHolder;
import com.dramevik.aware.holder.ProfileInfoHolder;
import com.dramevik.aware.ijkplayer.IjkMediaView;
import com.dramevik.aware.ijkplayer.IjkVideoPlayer;
import com.dramevik.aware.ijkplayer.cache.PreloadManager;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.network.model.OssEntity;
import com.dramevik.aware.network.model.PostEntity;
import com.dramevik.aware.network.model.PostList;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.oss.AliUploadImage;
import com.dramevik.aware.utilities.Constants;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.utilities.ShareUtils;
import com.dramevik.aware.utilities.StringUtils;
import com.dramevik.aware.utilities.ViewUtils;
import com.dramevik.aware.utilities.db.ApplyDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.add1.iris.ApiRequestException;
import me.add1.iris.Callback;
import me.add1.iris.PageDelegate;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.RefreshableFeedsDelegate;
import me.add1.iris.feed.RemoteFeedCollection;
import me.add1.iris.model.PageInfo;
import me.add1.iris.utilities.ThreadUtils;

/**
 * Builds a one-page feed from the user record and post list, routes row clicks by row type and
 * tag, and keeps one video playing at the row that ViewUtils.playVideo picks.
 */
public class ProfileDelegate extends RefreshableFeedsDelegate {

    private DelegateProfileBinding mBinding;

    /**
     * Row view types registered with the adapter; the empty-page row uses the literal type 2
     * instead of a constant, and 0x1008 is not used.
     */
    private static final int FEED_TYPE_INFO  =  0x1001;
    private static final int FEED_TYPE_VIDEO = 0x1002;
    private static final int FEED_TYPE_IMAGE = 0x1003;
    private static final int FEED_TYPE_MULTI_IMAGE = 0x1004;
    private static final int FEED_TYPE_TEXT = 0x1005;
    private static final int FEED_TYPE_HEAD = 0x1006;
    private static final int FEED_TYPE_BOTTOM = 0x1007;
    private static final int FEED_TYPE_LOCATE = 0x1009;

    /**
     * Gives the play URL for a video, so a cached copy can be played instead of the remote
     * address.
     */
    private PreloadManager mPreloadManager;
    /**
     * Id of the profile being shown; 0 hides the send bar and is the only value that allows
     * avatar, cover and name editing.
     */
    private Long mUserId;
    private String mUserName;
    private UserInfo mUserInfo;
    private List<PostEntity> mList;

    private ProfileCollectionRemote mCollection;

    private LinearLayoutManager mLayoutManager;
    /**
     * Adapter position of the row last handed to playVideo(int); 0 means the info row, which never
     * plays.
     */
    private int mCurrentPosition = 0;

    /**
     * Maps a post's type string to the view type of its media row; filled in initView, so posts of
     * other types, including "text", get no media row.
     */
    private Map<String, Integer> mTypeMap = new HashMap<>();

    /**
     * userName becomes the page title and the key of the info row; userId selects whose profile
     * and posts are loaded.
     */
    public ProfileDelegate(String userName, Long userId) {
        super();
        this.mUserName = userName;
        this.mUserId = userId;
    }

    @Override
    public String getTitle(Context context) {
        return mUserName;
    }

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        // Each constant is bound to the holder that draws it; obtainRequestCallback only creates
        // rows of these types.
        adapter.registerViewHolder(FEED_TYPE_INFO, ProfileInfoHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_VIDEO, HomeVideoHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_IMAGE, HomeImageHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_MULTI_IMAGE, HomeMultiPhotoHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_TEXT, HomeTextHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_HEAD, PostHeadHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_BOTTOM, PostBottomHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_LOCATE, HomeLocationHolder.CREATOR);
        adapter.registerViewHolder(2, EmptyPageHolder.CREATOR);
    }

    @Override
    protected void onViewHolderClick(CollectionItemViewHolder<FeedItem<?>> holder, View view, FeedItem<?> item, String tag) {
        super.onViewHolderClick(holder, view, item, tag);
        // Dispatches on row type first and then on the tag string the holder sent, so the same tag
        // can mean different things on different rows, such as "icon_click" on the info row versus
        // a post header.
        if(item.type == FEED_TYPE_INFO) {
            UserInfo userInfo = (UserInfo) item.model;
            if(tag.equals("background_click")) {
                // Background and avatar changes are only allowed on the id-0 profile; mImageType
                // remembers which image was chosen until the upload finishes.
                if(mUserId != 0 ) return;
                mImageType = 1;
                processPermission();
            } else if(tag.equals("icon_click")) {
                if(mUserId != 0 ) return;
                mImageType = 0;
                processPermission();
            } else if(tag.equals("set_click")){
                NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new SettingDelegate()));
            } else if(tag.equals("cicada_click")){
                UserInfo user = (UserInfo) item.model;
                NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new CicadaDelegate()));
            } else if(tag.equals("class_click")){
                UserInfo user = (UserInfo) item.model;
                // Coaches open their class table, looked up by their mobile number; every other
                // user type opens the order list.
                if(user.type.equals("coach")) {
                    NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new CoachClassTableDelegate(user.mobile)));
                } else {
                    NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new OrderClassDelegate()));
                }
            } else if(tag.equals("brief_click")){
                UserInfo user = (UserInfo) item.model;
                NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ExpertBriefDelegate(user.name, user.id)));
            } else if(tag.equals("pieces_click")){
                UserInfo user = (UserInfo) item.model;
                NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new PiecesDelegate(user.id)));
            } else if(tag.equals("qr_click")){
                NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new QRCodeDelegate()));
            } else if(tag.equals("user_name_click") && mUserId == 0){
                // The edit screen's callback refreshes the whole collection, so the info row shows
                // the new details when it comes back.
                NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new EditInfoDelegate(s -> getCollection().refresh(null))));
            }

        }
        if(item.type == FEED_TYPE_IMAGE){
            PostEntity post = (PostEntity) item.model;
            if("image_click" == tag){
                NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new PostReviewDelegate(post)));
            }
            else if("image_item_click" == tag){
                NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new PostDetailDelegate(post)));
            }
        } else if(item.type == FEED_TYPE_TEXT){
            if("word_click" == tag) {
                PostEntity post = (PostEntity) item.model;
                NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new PostDetailDelegate(post)));
            } else {
                // On a text row any tag other than "word_click" is used directly as a topic name
                // and opens that topic.
                NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new TopicDelegate(tag)));
            }
        } else if(item.type == FEED_TYPE_MULTI_IMAGE){
            PostEntity post = (PostEntity) item.model;
            if("multi_click" == tag){
                NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new PostDetailDelegate(post)));
            }
            else if("multi_image_click" == tag) {
                NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new MultiDelegate(post)));
            }
        }
        else if(item.type == FEED_TYPE_HEAD) {
            if("icon_click" == tag){
                jumpProfile((PostEntity) item.model);
            } else if("more_click" == tag){
                setShare((PostEntity) item.model);
            } else if("head_click" == tag){
                PostEntity post = (PostEntity) item.model;
                NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new PostDetailDelegate(post)));
            } else if("chat_click" == tag){
                sendChat((PostEntity) item.model);
            }
        } else if(item.type == FEED_TYPE_BOTTOM){
            PostEntity post = (PostEntity) item.model;
            if("share_click" == tag){
                setShare(post);
            } else if("bottom_click" == tag){
                NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new PostDetailDelegate(post)));
            } else if("comment_click" == tag){
                NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new PostDetailDelegate(post, "comment")));
            }
        } else if(item.type == FEED_TYPE_LOCATE){
            PostEntity post = (PostEntity) item.model;
            // The location string is prefixed with "look," and the picker callback does nothing,
            // so the location screen is opened for viewing only.
            LocationDelegate delegate = new LocationDelegate("look," + post.location, new Callback<PoiItemV2>() {
                @Override
                public void callback(PoiItemV2 value) {

                }
            });
            NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(delegate));
        }
    }

    /**
     * Asks the server to delete the post without waiting for a reply, and removes its rows from
     * the list at once.
     */
    private void deletePost(PostEntity post) {
        RareBackend.getInstance().deletePost(post.postId, null);
        // Head, text, media and location rows all share the bare post-id key, so remove is called
        // in a loop bounded by the collection size. The footer row has its own "<id>bottom" key
        // and is removed separately after the loop.
        for(int i = 0; i < getCollection().getItems().size(); i++) {
            getCollection().remove(post.postId +"");
        }
        getCollection().remove(post.postId +"bottom");
    }

    private void jumpProfile(PostEntity post) {
        NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ProfileDelegate(post.userName, post.userId)));
    }

    /**
     * Opens the share sheet for one post and handles each result on the UI thread: delete,
     * complain, copy, chat, send to a user, or share to an outside platform.
     */
    private void setShare(PostEntity post) {
        String type = "userPost";
        // The sheet is opened as "minePost" only when the post's author id matches the user held
        // by RareBackend; other posts use "userPost".
        if(post.userId.equals(RareBackend.getInstance().getUserInfo().id)) {
            type = "minePost";
        }
        // The dialog returns either one of the fixed option strings, a numeric string, or a
        // platform key. A numeric result is read as the id of a user to send the post to in-app.
        // Anything unmatched is looked up in mPlatforms as a share platform.
        DialogUtils.Companion.showShare(getContext(), type, ShareUtils.mShareMap, ShareUtils.mOperatorMap, res -> ThreadUtils.postOnUiThread(() -> {
            if(res.equals("\u5220\u9664")) {
                deletePost(post);
            } else if(res.equals("\u6295\u8bc9")){
                DialogUtils.Companion.showComplain(getContext(), "", res1 -> showToast("\u6295\u8bc9\u6210\u529f"));
            } else if(res.equals("\u590d\u5236\u94fe\u63a5")){
                showToast("\u590d\u5236\u6210\u529f");
            } else if(res.equals("\u7ea6\u804a")){
                sendChat(post);
            } else if(StringUtils.isNumeric(res)) {
                // The numeric result is parsed as a user id, the full record is fetched, and the
                // post is sent to that user as a message. The loading dialog stays up for 500 ms
                // before the toast.
                RareBackend.getInstance().getUserInfo(Long.valueOf(Long.parseLong(res)), response -> ThreadUtils.postOnUiThread(() -> {
                    Dialog dialog = DialogUtils.Companion.showLoading(getContext());
                    ShareUtils.shareMessageProfile(post, response.data);
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        showToast("\u5206\u4eab\u6210\u529f");
                        dialog.dismiss();
                    }, 500);
                }));
            } else {
                // The platform share runs while a loading dialog stays up for one second.
                Dialog dialog = DialogUtils.Companion.showLoading(getContext());
                Handler dismissHandler = new Handler();
                dismissHandler.postDelayed(() -> {
                    dialog.dismiss();
                }, 1000);
                ShareUtils.setWeb(getActivity(), ShareUtils.mPlatforms.get(res),"", "");
                // Pieces are counted by piecesId under "pieces" and everything else by postId
                // under "post"; the reply is ignored.
                if(post.type.equals("pieces")) {
                    RareBackend.getInstance().postShare(post.piecesId, "pieces", null);
                } else {
                    RareBackend.getInstance().postShare(post.postId, "post", null);
                }
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    // After one second the footer row is found by its key, for example "42bottom"
                    // for post 42. Its shareCount is raised by one and the row is replaced so the
                    // new count shows without a refresh.
                    int position = getCollection().indexOf(getCollection().get(post.postId +"bottom"));
                    post.shareCount++;
                    getCollection().replaceItem(position, new FeedItem<>(FEED_TYPE_BOTTOM, post.postId +"bottom", post));
                }, 1000);
            }
        }));
    }

    @Nullable
    @Override
    protected View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DelegateProfileBinding.inflate(inflater, container, false);
        // Hands the result layout to the base feed delegate, which drives the recycler and its
        // refresh from it.
        setFeedsBinding(mBinding.result);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turns off nested scrolling for the recycler inside the profile layout.
        mBinding.result.recycler.setNestedScrollingEnabled(false);
        // Registers for tab changes so video can start or pause; onDestroyView removes the same
        // callback.
        RareBackend.getInstance().registerTabSelectChanged(mTabChanged);
        initView();
        initListener();
    }

    private void initView() {
        mTypeMap.put("image", FEED_TYPE_IMAGE);
        mTypeMap.put("video", FEED_TYPE_VIDEO);
        mTypeMap.put("multiImage", FEED_TYPE_MULTI_IMAGE);
        // The send bar is hidden on the id-0 profile and shown on any other profile.
        mBinding.sendLayout.setVisibility(mUserId == 0 ? View.GONE : View.VISIBLE);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.result.recycler.setLayoutManager(mLayoutManager);
        mPreloadManager = PreloadManager.getInstance(getContext());
        mBinding.result.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll that moves the picked row away from mCurrentPosition pauses the
                // current video. A new video starts only when scrolling stops.
                if (mCurrentPosition == ViewUtils.playVideo(mLayoutManager)) return;
                stopVideo();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only the idle state starts playback, so videos do not start while the list is
                // still moving.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        playVideo();
                        break;
                }
            }
        });
    }

    private void initListener() {
        mBinding.sendLayout.setOnClickListener(v -> {
            // Uses the same branches as setSendStatus, so the button does what its label says. Any
            // status besides the two fixed strings, including null, falls back to the add-friend
            // path.
            if(mUserInfo.id.equals(RareBackend.getInstance().getUserInfo().id)) {
                NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ChatDelegate(mUserInfo)));
            } else {
                if(mUserInfo.friendStatus == null) {
                    jumpAdd();
                } else if (mUserInfo.friendStatus.equals("\u5df2\u6dfb\u52a0")) {
                    NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ChatDelegate(mUserInfo)));
                } else if (mUserInfo.friendStatus.equals("\u5f85\u9a8c\u8bc1")) {
                    // Accepting a pending request: the server call is made under a loading dialog,
                    // and then the stored apply record for this user is set to the accepted status
                    // string.
                    Dialog dialog = DialogUtils.Companion.showLoading(getContext());
                    // The reply is not checked, and the apply record read from ApplyDataManager is
                    // changed without a null check. After 500 ms the chat opens with a fixed
                    // greeting and Constants.AGREE_FRIEND, and the profile is refreshed so the
                    // label changes.
                    RareBackend.getInstance().updateFriends(mUserId, response -> {
                        MessageEntity apply = ApplyDataManager.getInstance(getContext()).getApplyUser(mUserId);
                        apply.type = "\u5df2\u6dfb\u52a0";
                        ApplyDataManager.getInstance(getContext()).addApply(apply);
                        new Handler().postDelayed(() -> ThreadUtils.postOnUiThread(() -> {
                            dialog.dismiss();
                            NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ChatDelegate(mUserInfo, "\u6211\u4eec\u73b0\u5728\u662f\u597d\u53cb\u4e86", Constants.AGREE_FRIEND)));
                            mCollection.refresh(null);
                        }), 500);
                    });
                } else {
                    jumpAdd();
                }
            }
        });
    }

    private void jumpAdd() {
        // A non-empty user type other than "user" opens an online interview request; an empty type
        // or "user" opens the normal add-friend screen.
        if (!TextUtils.isEmpty(mUserInfo.type) && !mUserInfo.type.equals("user")) {
            NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new InterviewDelegate(mUserId, "online")));
        } else {
            NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new AddFriendsDelegate(mUserId)));
        }
    }

    /**
     * Sets the button label from mUserInfo on the UI thread, because it is called from network
     * callbacks. The label is the send-message text for your own profile or for an accepted
     * friend, an accept text for a pending request, and otherwise the add-friend text.
     */
    private void setSendStatus() {
        ThreadUtils.postOnUiThread(() -> {
            if(mUserInfo.id.equals(RareBackend.getInstance().getUserInfo().id)) {
                mBinding.statusView.setText("\u53d1\u9001\u6d88\u606f");
            } else {
                if(mUserInfo.friendStatus == null) {
                    mBinding.statusView.setText("\u6dfb\u52a0\u597d\u53cb");
                } else if (mUserInfo.friendStatus.equals("\u5df2\u6dfb\u52a0")) {
                    mBinding.statusView.setText("\u53d1\u9001\u6d88\u606f");
                } else if (mUserInfo.friendStatus.equals("\u5f85\u9a8c\u8bc1")) {
                    mBinding.statusView.setText("\u901a\u8fc7\u9a8c\u8bc1");
                } else {
                    mBinding.statusView.setText("\u6dfb\u52a0\u597d\u53cb");
                }
            }
        });
    }

    @Override
    protected RemoteFeedCollection getCollection() {
        // Created once and reused, so refresh callbacks and the send button all act on the same
        // list.
        if(mCollection == null) mCollection = new ProfileCollectionRemote();
        return mCollection;
    }

    private void playVideo() {
        // Does nothing when the picked row is still the current one, so a video is not prepared
        // again each time scrolling stops.
        if (mCurrentPosition == ViewUtils.playVideo(mLayoutManager)) return;
        playVideo(ViewUtils.playVideo(mLayoutManager));
    }
    private void playVideo(int position) {
        try {
            mCurrentPosition = position;
            // Position 0 is the info row, so the current video is left as it is.
            if (mCurrentPosition == 0) return;
            View child = mLayoutManager.findViewByPosition(mCurrentPosition);
            // findViewByPosition gives null for rows that are not laid out, and then the video is
            // stopped. Any failure in the lookup or cast is caught and printed, so a bad position
            // never crashes the scroll listener.
            PostEntity model = (PostEntity) getCollection().get(mCurrentPosition).model;
            if (child != null && model.type.equals("video")) {
                IjkMediaView mediaView = child.findViewById(R.id.media_view);
                String url  = mPreloadManager.getPlayUrl(model.videoUrl);
                // The prepare callback pauses the player when the delegate is not active, so a
                // video that finishes loading after the user left does not keep playing.
                mediaView.prepareVideo(url, finished -> {
                    if (isActive()) return;
                    IjkVideoPlayer.onPlayOnPause();
                });
            } else {
                stopVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void stopVideo() {
        if (IjkVideoPlayer.isPlaying()) IjkVideoPlayer.onPlayOnPause();
    }

    /**
     * Tab index 3 restarts playback at the picked row, once the layout manager exists; every other
     * tab pauses the player.
     */
    private Callback<Integer> mTabChanged = new Callback<Integer>() {
        @Override
        public void callback(Integer value) {
            if(value == 3) {
                if(mLayoutManager != null) playVideo(ViewUtils.playVideo(mLayoutManager));
            } else {
                if(IjkVideoPlayer.isPlaying()) IjkVideoPlayer.onPlayOnPause();
            }
        }
    };

    /**
     * Rows from the last successful load. onFailure checks whether it is empty to tell whether
     * anything has ever loaded.
     */
    List<FeedItem<?>> items = new ArrayList<>();

    class ProfileCollectionRemote extends RemoteFeedCollection {

        @Override
        public void refresh(@Nullable RequestCallback callback) {
            // Loads the user record first so the info row and the send label have data. The post
            // list is then fetched on both success and failure, and on failure mUserInfo keeps its
            // old value, which may be null.
            RareBackend.getInstance().getUserInfo(mUserId, new RareBackend.ApiRequestCallback<UserInfo>() {
                @Override
                public void onSucceed(ApiResult<UserInfo> response) {
                    mUserInfo = response.data;
                    setSendStatus();
                    RareBackend.getInstance().getPostList(mUserId, "profile", obtainRequestCallback(null, callback));
                }

                @Override
                public void onFailure(ApiRequestException exception) {
                    RareBackend.getInstance().getPostList(mUserId, "profile", obtainRequestCallback(null, callback));
                }
            });
        }

        /**
         * Left empty, so the profile shows only the first page that getPostList returns.
         */
        @Override
        public void loadMore(@Nullable FeedItem<PageInfo> pageInfo, @Nullable RequestCallback callback) {

        }

    }

    /**
     * Turns one page of posts into rows. Row 0 is always the profile info row, keyed by the user
     * name. Each post then adds a head row, a text row, a media row when its type is mapped in
     * mTypeMap, a location row when it has a location, and a bottom row. Every row except the bottom one is
     * keyed by the bare post id. For example, post 42 of type "image" with a location gives five
     * rows keyed "42", "42", "42", "42" and "42bottom".
     */
    protected RareBackend.ApiRequestCallback<PostList> obtainRequestCallback(FeedItem<PageInfo> extraLoadFeed, RemoteFeedCollection.RequestCallback callback) {
        return new RareBackend.ApiRequestCallback<PostList>() {
            @Override
            public void onSucceed(ApiResult<PostList> response) {
                // The shared list is rebuilt from scratch on each success, so rows from an earlier
                // load are never kept.
                items.clear();
                items.add(new FeedItem<>(FEED_TYPE_INFO, mUserName, mUserInfo));
                mList = response.data.list;
                for (PostEntity postEntity : response.data.list) {
                    items.add(new FeedItem<>(FEED_TYPE_HEAD, "" +postEntity.postId, postEntity));
                    items.add(new FeedItem<>(FEED_TYPE_TEXT, "" +postEntity.postId, postEntity));
                    // Posts of type "text" and types with no entry in mTypeMap get only header,
                    // text, optional location and footer rows.
                    if(!postEntity.type.equals("text") && mTypeMap.containsKey(postEntity.type)) {
                        items.add(new FeedItem<>(mTypeMap.get(postEntity.type), "" +postEntity.postId, postEntity));
                    }
                    if(!TextUtils.isEmpty(postEntity.location)) {
                        items.add(new FeedItem<>(FEED_TYPE_LOCATE, "" + postEntity.postId, postEntity));
                    }
                    items.add(new FeedItem<>(FEED_TYPE_BOTTOM, postEntity.postId +"bottom", postEntity));
                }
                // Here the callback is always made with a null extraLoadFeed, so the collection is
                // fully replaced. The replaceAll branch would put the rows in place of a load-more
                // marker row if one were passed.
                if (extraLoadFeed == null) {
                    getCollection().clear();
                    getCollection().addAll(items);
                    if (!getCollection().hasData()) {
                        getCollection().add(new FeedItem<>(2, UUID.randomUUID().toString(), "\u5feb\u53bb\u53d1\u5e03\u52a8\u6001\u54e6\uff5e"));
                    }
                } else {
                    int i = getCollection().indexOf(extraLoadFeed);
                    if(i >= 0) {
                        getCollection().replaceAll(i, items);
                    }
                }
                // The play check is delayed 500 ms because findViewByPosition only finds rows that
                // the recycler has already laid out.
                new Handler().postDelayed(() -> playVideo(ViewUtils.playVideo(mLayoutManager)), 500);
                if (callback != null) {
                    callback.onSuccess(items);
                }
            }

            @Override
            public void onFailure(ApiRequestException exception) {
                if (isAlive()) {
                    if (!TextUtils.isEmpty(exception.message)) showToast(exception.message);
                }
                // When nothing is shown yet, an empty-page row with no text is added first.
                if (!getCollection().hasData()) {
                    getCollection().add(new FeedItem<>(2, UUID.randomUUID().toString(), ""));
                }
                // On a first load that fails, items is empty, so the collection is cleared again
                // (this also removes that empty-page row) and only an info row is shown. Its key
                // is "" and its model is whatever mUserInfo holds.
                if(items.size() == 0) {
                    getCollection().clear();
                    items.add(new FeedItem<>(FEED_TYPE_INFO, "", mUserInfo));
                    getCollection().addAll(items);
                }
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        };
    }

    /**
     * Request codes for the two-step image flow: the gallery pick comes back as 0 and the portrait
     * editor as 1.
     */
    public static final int REQUEST_CAPTURE_IMAGE = 0;
    private static final int REQUEST_PORTRAIT_EDITOR = 1;

    private String mPortraitFilePath = "";
    /**
     * 0 means avatar and 1 means cover. Set by the click handler and read again after the editor
     * returns and after the upload.
     */
    private int mImageType;

    /**
     * Opens the system picker for any image type; the result comes back in onActivityResult under
     * REQUEST_CAPTURE_IMAGE.
     */
    private void selectImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
    }

    private void processPermission(){
        final String[] PERMISSIONS_STORAGE = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        // The picker opens at once when both storage permissions are held. Otherwise it opens only
        // from the grant callback, and a denial ends the flow silently.
        if (PermissionsUtil.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            selectImage();
        } else {
            PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    selectImage();
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {

                }
            }, PERMISSIONS_STORAGE);
        }
    }

    /**
     * Fetches temporary storage credentials and starts the upload when they arrive. The upload
     * reads mPortraitFilePath at that moment.
     */
    private void getOssAuth() {
        RareBackend.getInstance().getOssAuth(response -> {
            OssEntity ossEntity = response.data;
            initAliUpload(ossEntity.accessKeyId, ossEntity.accessKeySecret, ossEntity.securityToken, ossEntity.bucketName);
        });
    }

    private AliUploadImage aliUploadImage;

    /**
     * A new uploader is made for each image with the fresh credentials, given the shared upload
     * callback, and started on the edited file.
     */
    private void initAliUpload(String accessKeyID, String accessKeySecret, String oSSSToken, String bucketName) {
        aliUploadImage = new AliUploadImage(accessKeyID, accessKeySecret, oSSSToken, bucketName);
        aliUploadImage.setOnUploadCallback(onUploadCallback);
        aliUploadImage.startFirstUpload(mPortraitFilePath);
    }

    private AliUploadImage.OnUploadCallback onUploadCallback = new AliUploadImage.OnUploadCallback() {
        @Override
        public void onSuccess(String imageUrl) {
            // The uploaded URL is saved as "icon" or "cover" depending on mImageType. RareBackend
            // then reloads its cached user, and failures and progress are ignored.
            RareBackend.getInstance().updateInfo(mImageType == 0? "icon" : "cover", imageUrl, response -> RareBackend.getInstance().refreshUserInfo(null));
        }

        @Override
        public void onFailure(String result) {

        }

        @Override
        public void onProgress(int currentSize, long uploadSize, long fileSize) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or edit comes back with null data, which ends both flows.
        if (data == null) return;
        if(requestCode == REQUEST_CAPTURE_IMAGE) {
            String picturePath = "";
            Cursor cursor = null;
            try {
                if (data.getData() == null) return;
                ContentResolver resolver = getActivity().getContentResolver();
                // Reads the file path from the MediaStore DATA column. If the cursor is null or
                // has no row, the URI path is used instead; an empty path opens nothing.
                cursor = resolver.query(data.getData(),
                        new String[]{MediaStore.Images.Media.DATA},
                        null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    picturePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    if (!TextUtils.isEmpty(picturePath)) {
                        startActivity(picturePath);
                    }
                } else {
                    picturePath = data.getData().getPath();
                    if (!TextUtils.isEmpty(picturePath)) {
                        startActivity(picturePath);
                    }
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            } finally {
                if (cursor != null) cursor.close();
            }
        } else if(requestCode == REQUEST_PORTRAIT_EDITOR){
            getOssAuth();
            mPortraitFilePath = data.getStringExtra("picturePath");
            String filePath = "file://" + data.getStringExtra("picturePath");
            ThreadUtils.postOnUiThread(() -> {
                if(mImageType == 0) {
                    mUserInfo.icon = filePath;
                } else {
                    mUserInfo.coverImage = filePath;
                }
                // The info row is always at position 0, so it is replaced there to show the new
                // local image before the upload finishes.
                getCollection().replaceItem(0, new FeedItem<>(FEED_TYPE_INFO, mUserName, mUserInfo));
            });
        }
    }

    /**
     * Sends the picked image to the portrait editor, whose result comes back under
     * REQUEST_PORTRAIT_EDITOR.
     */
    private void startActivity(String picturePath) {
        Intent myIntent = new Intent(getContext(), PortraitEditorActivity.class);
        myIntent.putExtra("imagePath", picturePath);
        startActivityForResult(myIntent, REQUEST_PORTRAIT_EDITOR);
    }

    /**
     * Fetches the post author's current record, because the post itself has no friend status.
     */
    private void sendChat(PostEntity postEntity) {
        RareBackend.getInstance().getUserInfo(postEntity.userId, response -> {
            UserInfo info = response.data;
            // An empty status asks first, then opens an interview or add-friend screen by user
            // type. The accepted status opens chat directly; any other status asks and then opens
            // add-friend for every user type.
            if(TextUtils.isEmpty(info.friendStatus)){
                DialogUtils.Companion.show(getContext(), getActivity(), R.string.dialog_add_title, R.string.dialog_add_text, confirm -> {
                    if (!TextUtils.isEmpty(info.type) && !info.type.equals("user")) {
                        NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new InterviewDelegate(info.id, "online")));
                    } else {
                        NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new AddFriendsDelegate(info.id)));
                    }
                });
            } else if(info.friendStatus.equals("\u5df2\u6dfb\u52a0")) {
                NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ChatDelegate(info)));
            } else {
                DialogUtils.Companion.show(getContext(), getActivity(), R.string.dialog_add_title, R.string.dialog_add_text, confirm -> {
                    NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new AddFriendsDelegate(info.id)));
                });
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds one always-visible toolbar action with the profile-more icon; onOptionsItemSelected
        // handles it under R.id.menu_profile.
        MenuItem add = menu.add(0, R.id.menu_profile, 0, R.string.menu_profile);
        add.setIcon(getContext().getResources().getDrawable(R.drawable.profile_more, null));
        add.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == R.id.menu_profile) {
            DialogUtils.Companion.showShare(getContext(), "userPost", ShareUtils.mShareMap, ShareUtils.mOperatorMap, res -> ThreadUtils.postOnUiThread(() -> {
                // Builds a bare PostEntity from the profile user so the share and chat helpers can
                // work on the profile. It has no post id, so there is no delete branch and no
                // share count is posted.
                PostEntity postEntity = new PostEntity();
                postEntity.userId = mUserId;
                postEntity.userName = mUserInfo.name;
                postEntity.userIcon = mUserInfo.icon;
                postEntity.userType = mUserInfo.type;
                if(StringUtils.isNumeric(res)) {
                    RareBackend.getInstance().getUserInfo(Long.valueOf(Long.parseLong(res)), response -> ThreadUtils.postOnUiThread(() -> {
                        Dialog dialog = DialogUtils.Companion.showLoading(getContext());
                        ShareUtils.shareMessageProfile(postEntity, response.data);
                        Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            showToast("\u5206\u4eab\u6210\u529f");
                            dialog.dismiss();
                        }, 500);
                    }));
                } else if(res.equals("\u6295\u8bc9")){
                    DialogUtils.Companion.showComplain(getContext(), "", res1 -> showToast("\u6295\u8bc9\u6210\u529f"));
                } else if(res.equals("\u590d\u5236\u94fe\u63a5")){
                    showToast("\u590d\u5236\u6210\u529f");
                } else if(res.equals("\u7ea6\u804a")){
                    sendChat(postEntity);
                } else {
                    Dialog dialog = DialogUtils.Companion.showLoading(getContext());
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        dialog.dismiss();
                    }, 1000);
                    ShareUtils.setWeb(getActivity(), ShareUtils.mPlatforms.get(res),"", "");
                }
            }));
            return true;
        } else if(item.getItemId() == R.id.menu_add){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActive() {
        super.onActive();
        // Restarts playback at the picked row and, once a user record has loaded, sets the send
        // label again in case the friend status changed on another screen.
        if(isActive()){
            playVideo(ViewUtils.playVideo(mLayoutManager));
        }
        if(mUserInfo != null){
            setSendStatus();
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        // Pauses any playing video when the delegate stops being the visible page.
        if (IjkVideoPlayer.isPlaying()) IjkVideoPlayer.onPlayOnPause();
    }

    @Override
    protected void onDestroyView() {
        super.onDestroyView();
        // Removes the tab listener added in onViewCreated and pauses the player, since it is
        // shared through static calls.
        RareBackend.getInstance().unregisterTabSelectChanged(mTabChanged);
        if(IjkVideoPlayer.isPlaying()) IjkVideoPlayer.onPlayOnPause();
    }

    @Override
    protected String getOrigin() {
        // Origin key "profile" reported to the base feed delegate; getPostList is also called with
        // "profile".
        return "profile";
    }
}
