/*
 * Drives the home feed page: it loads an expert list and a page of posts, flattens each post into
 * typed rows behind one leading expert row, and routes taps on those rows to detail, topic,
 * profile, share and chat pages. HomeCollectionRemote loads experts first, then posts, and hands
 * the posts to the callback built by obtainRequestCallback. Video playback follows scrolling: when
 * scrolling stops, the row picked by ViewUtils.playVideo is prepared, and moving off it pauses the
 * shared player. Post-change and tab-change callbacks are registered while the view exists, and
 * the screen is kept on while the page is active.
 */
package com.dramevik.aware.delegate;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateHomeBinding;
import com.dramevik.aware.delegate.friends.AddFriendsDelegate;
import com.dramevik.aware.delegate.home.AuditExpertDelegate;
import com.dramevik.aware.delegate.home.ExpertDelegate;
import com.dramevik.aware.delegate.home.FitExpertDelegate;
import com.dramevik.aware.delegate.home.MultiDelegate;
import com.dramevik.aware.delegate.home.PiecesDetailDelegate;
import com.dramevik.aware.delegate.home.PostDetailDelegate;
import com.dramevik.aware.delegate.home.PostReviewDelegate;
import com.dramevik.aware.delegate.home.TopicDelegate;
import com.dramevik.aware.delegate.message.ChatDelegate;
import com.dramevik.aware.delegate.message.InterviewDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.holder.HomeExpertHolder;
import com.dramevik.aware.holder.HomeImageHolder;
import com.dramevik.aware.holder.HomeLocationHolder;
import com.dramevik.aware.holder.HomeMultiPhotoHolder;
import com.dramevik.aware.holder.HomePiecesHolder;
import com.dramevik.aware.holder.HomeTextHolder;
import com.dramevik.aware.holder.HomeVideoHolder;
import com.dramevik.aware.holder.PostBottomHolder;
import com.dramevik.aware.holder.PostHeadHolder;
import com.dramevik.aware.ijkplayer.IjkMediaView;
import com.dramevik.aware.ijkplayer.IjkVideoPlayer;
import com.dramevik.aware.ijkplayer.cache.PreloadManager;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.ExpertEntity;
import com.dramevik.aware.network.model.PostEntity;
import com.dramevik.aware.network.model.PostList;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.utilities.ShareUtils;
import com.dramevik.aware.utilities.StringUtils;
import com.dramevik.aware.utilities.TimeFormatUtils;
import com.dramevik.aware.utilities.ViewUtils;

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
 * The feed view types below are private keys shared by registerViewHolder, which maps them to
 * holders, and obtainRequestCallback, which tags rows with them; a type used for rows must also be
 * registered there.
 */
public class HomeDelegate extends RefreshableFeedsDelegate {
    protected final static int FEED_TYPE_TEXT = 0x1005;
    private static final int FEED_TYPE_EXPERT = 0x1001;
    private static final int FEED_TYPE_VIDEO = 0x1002;
    private static final int FEED_TYPE_IMAGE = 0x1003;
    private static final int FEED_TYPE_MULTI_IMAGE = 0x1004;
    public static final int FEED_TYPE_HEAD = 0x1006;
    public static final int FEED_TYPE_BOTTOM = 0x1007;
    public static final int FEED_TYPE_PIECES = 0x1008;
    public static final int FEED_TYPE_LOCATE = 0x1009;
    /**
     * View binding made in onCreateView; initView and the scroll listener reach the recycler
     * through it.
     */
    private DelegateHomeBinding mBinding;
    /**
     * Created lazily by getCollection, so the first call to getCollection decides when it exists.
     */
    private HomeCollectionRemote mCollection;
    /**
     * Experts from the latest refresh, sorted newest update first; becomes the model of the
     * leading expert row.
     */
    private List<ExpertEntity> mExpertList;
    private LinearLayoutManager mLayoutManager;
    /**
     * Adapter position last handed to playVideo(int), whether or not a video actually started
     * there; scroll handling compares against it to avoid restarting the same row.
     */
    private int mCurrentPosition = 0;
    private PreloadManager mPreloadManager;
    /**
     * Maps a post's type string to the view type of its media row, for example "video" to
     * FEED_TYPE_VIDEO; filled in initView and read when rows are built.
     */
    public Map<String, Integer> mTypeMap = new HashMap<>();

    /**
     * Binds every feed view type to the holder that draws it, so each row built in
     * obtainRequestCallback finds its layout.
     */
    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        adapter.registerViewHolder(FEED_TYPE_EXPERT, HomeExpertHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_VIDEO, HomeVideoHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_IMAGE, HomeImageHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_MULTI_IMAGE, HomeMultiPhotoHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_PIECES, HomePiecesHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_TEXT, HomeTextHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_HEAD, PostHeadHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_BOTTOM, PostBottomHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_LOCATE, HomeLocationHolder.CREATOR);
    }

    /**
     * Chooses the next page from the row's view type and the holder's sub tag: expert-row tags
     * open expert pages, and post rows open detail, pieces detail, review, multi-image, topic or
     * profile pages, or start sharing or chatting.
     */
    @Override
    protected void onViewHolderClick(CollectionItemViewHolder<FeedItem<?>> holder, View view,
                                     FeedItem<?> item, String sub) {
        super.onViewHolderClick(holder, view, item, sub);
        if (item.type == FEED_TYPE_EXPERT) {
            // For the audit icon, users whose type is one of the two listed values get
            // FitExpertDelegate; everyone else goes to AuditExpertDelegate.
            if (sub == "icon_audit") {
                UserInfo info = RareBackend.getInstance().getUserInfo();
                if (info.type.equals("认证教练") || info.type.equals("健美达人")) {
                    NavigationUtils.enterNewFragment(getRootFragmentManager(),
                            TitleFragment.newInstance(new FitExpertDelegate()));
                } else {
                    NavigationUtils.enterNewFragment(getRootFragmentManager(),
                            TitleFragment.newInstance(new AuditExpertDelegate()));
                }

            } else if (sub == "point_expert") {
                NavigationUtils.enterNewFragment(getRootFragmentManager(),
                        TitleFragment.newInstance(new ExpertDelegate()));
            } else if (sub == "create_more") {
                NavigationUtils.enterNewFragment(getRootFragmentManager(),
                        TitleFragment.newInstance(new ExpertDelegate()));
            }
        } else {
            // Every non-expert row carries the PostEntity it was built from, so the model can be
            // cast here.
            PostEntity model = (PostEntity) item.model;
            if (item.type == FEED_TYPE_VIDEO) {

            } else if (item.type == FEED_TYPE_IMAGE) {
                PostEntity post = (PostEntity) item.model;
                if (sub == "image_click") {
                    NavigationUtils.enterNewFragment(getRootFragmentManager(),
                            PageDelegate.DelegateFragment.newInstance(new PostReviewDelegate(post)));
                } else if (sub == "image_item_click") {
                    NavigationUtils.enterNewFragment(getRootFragmentManager(),
                            PageDelegate.DelegateFragment.newInstance(new PostDetailDelegate(post)));
                }
            } else if (item.type == FEED_TYPE_TEXT) {
                // word_click opens the post, and a post whose type is "pieces" goes to the pieces
                // detail page; any other tag is taken as a topic name and opens TopicDelegate for
                // it.
                if (sub == "word_click") {
                    PostEntity post = (PostEntity) item.model;
                    if (post.type.equals("pieces")) {
                        NavigationUtils.enterNewFragment(getRootFragmentManager(),
                                PageDelegate.DelegateFragment.newInstance(new PiecesDetailDelegate(post)));
                    } else {
                        NavigationUtils.enterNewFragment(getRootFragmentManager(),
                                PageDelegate.DelegateFragment.newInstance(new PostDetailDelegate(post)));
                    }
                } else {
                    NavigationUtils.enterNewFragment(getRootFragmentManager(),
                            TitleFragment.newInstance((new TopicDelegate(sub))));
                }
            } else if (item.type == FEED_TYPE_MULTI_IMAGE) {
                PostEntity post = (PostEntity) item.model;
                if (sub == "multi_click") {
                    NavigationUtils.enterNewFragment(getRootFragmentManager(),
                            PageDelegate.DelegateFragment.newInstance(new PostDetailDelegate(post)));
                } else if (sub == "multi_image_click") {
                    NavigationUtils.enterNewFragment(getRootFragmentManager(),
                            PageDelegate.DelegateFragment.newInstance(new MultiDelegate(post)));
                }
            } else if (item.type == FEED_TYPE_HEAD) {
                // The head row offers profile, share sheet, opening the post, and chat, split by
                // sub tag.
                if (sub == "icon_click") {
                    jumpProfile(model);
                } else if (sub == "more_click") {
                    setShare((PostEntity) item.model);
                } else if (sub == "head_click") {
                    PostEntity post = (PostEntity) item.model;
                    if (post.type.equals("pieces")) {
                        NavigationUtils.enterNewFragment(getRootFragmentManager(),
                                PageDelegate.DelegateFragment.newInstance(new PiecesDetailDelegate(post)));
                    } else {
                        NavigationUtils.enterNewFragment(getRootFragmentManager(),
                                PageDelegate.DelegateFragment.newInstance(new PostDetailDelegate(post)));
                    }
                } else if (sub == "chat_click") {
                    sendChat((PostEntity) item.model);
                }
            } else if (item.type == FEED_TYPE_BOTTOM) {
                PostEntity post = (PostEntity) item.model;
                if (sub == "share_click") {
                    setShare(post);
                } else if (sub == "bottom_click") {
                    if (post.type.equals("pieces")) {
                        NavigationUtils.enterNewFragment(getRootFragmentManager(),
                                PageDelegate.DelegateFragment.newInstance(new PiecesDetailDelegate(post)));
                    } else {
                        NavigationUtils.enterNewFragment(getRootFragmentManager(),
                                PageDelegate.DelegateFragment.newInstance(new PostDetailDelegate(post)));
                    }
                } else if (sub == "comment_click") {
                    // Opens the ordinary detail page with the extra "comment" argument, a
                    // different call from the plain detail opened by bottom_click.
                    NavigationUtils.enterNewFragment(getRootFragmentManager(),
                            PageDelegate.DelegateFragment.newInstance(new PostDetailDelegate(post, "comment")));
                }
            } else if (item.type == FEED_TYPE_PIECES) {
                PostEntity post = (PostEntity) item.model;
                NavigationUtils.enterNewFragment(getRootFragmentManager(),
                        PageDelegate.DelegateFragment.newInstance(new PiecesDetailDelegate(post)));
            } else if (item.type == FEED_TYPE_LOCATE) {
                // Only the text before the first comma becomes the topic; a location "A,B" opens
                // the topic "A", and a location with no comma is used whole.
                String[] split = ((PostEntity) item.model).location.split(",");
                NavigationUtils.enterNewFragment(getRootFragmentManager(),
                        TitleFragment.newInstance(new TopicDelegate(split[0])));
            }
        }
    }

    /**
     * Asks the backend to delete the post without waiting for a result, then takes its rows out of
     * the local feed at once.
     */
    private void deletePost(PostEntity model) {
        RareBackend.getInstance().deletePost(model.postId, null);

        // The head, text, media and location rows of one post all share the key postId, so removal
        // by that key is repeated, up to as many times as the list held items when the loop began,
        // to reach every one of them.
        for (int i = 0, n = getCollection().getItems().size(); i < n; i++) {
            getCollection().remove(model.postId + "");
        }
        // The bottom row has its own key, postId plus "bottom", so it needs a separate removal.
        getCollection().remove(model.postId + "bottom");
    }

    private void jumpProfile(PostEntity model) {
        NavigationUtils.enterNewFragment(getRootFragmentManager(),
                TitleFragment.newInstance(new ProfileDelegate(model.userName, model.userId)));
    }

    /**
     * Picks the share sheet variant from ownership: another user's post gives "userPost", the
     * current user's post gives "minePost", and the current user's pieces post gives "minePieces",
     * because the second check overrides the first.
     */
    private void setShare(PostEntity head) {
        String shareType = "userPost";
        if (head.userId.equals(RareBackend.getInstance().getUserInfo().id)) {
            shareType = "minePost";
        }
        if (head.type.equals("pieces") && head.userId.equals(RareBackend.getInstance().getUserInfo().id)) {
            shareType = "minePieces";
        }

        // The sheet reports the chosen option as a title string; handling runs on the UI thread
        // because dialogs and toasts are shown from it.
        DialogUtils.Companion.showShare(getContext(), shareType, ShareUtils.mShareMap, ShareUtils.mOperatorMap, (title) -> {
            ThreadUtils.postOnUiThread(() -> {
                if (title.equals("删除")) {
                    deletePost(head);
                } else if (title.equals("投诉")) {
                    DialogUtils.Companion.showComplain(getContext(), "", (callback) -> {
                        showToast("投诉成功");
                    });
                } else if (title.equals("复制链接")) {
                    showToast("复制成功");
                } else if (title.equals("约聊")) {
                    sendChat(head);
                } else if (StringUtils.isNumeric(title)) {
                    RareBackend.getInstance().getUserInfo(Long.parseLong(title), (result) -> {
                        ThreadUtils.postOnUiThread(() -> {
                            Dialog dialog = DialogUtils.Companion.showLoading(getContext());
                            ShareUtils.shareMessageProfile(head, result.data);
                            new Handler().postDelayed(() -> {
                                showToast("分享成功");
                                dialog.dismiss();
                            }, 500);
                        });
                    });
                } else {
                    Dialog dialog = DialogUtils.Companion.showLoading(getContext());
                    new Handler().postDelayed(() -> {
                        dialog.dismiss();
                    }, 1000);
                    ShareUtils.setWeb(getActivity(), ShareUtils.mPlatforms.get(title),
                            "" , "");
                    if (head.type.equals("pieces")) {
                        RareBackend.getInstance().postShare(head.piecesId,
                                "pieces", null);
                    } else {
                        RareBackend.getInstance().postShare(head.postId,
                                "post", null);
                    }
                    // One second later the bottom row, found by its postId plus "bottom" key, is
                    // rebuilt with the share count raised by one so the visible counter updates
                    // without a refresh.
                    new Handler().postDelayed(() -> {
                        int position = getCollection().indexOf(getCollection().get(head.postId
                                +"bottom"));
                        head.shareCount++;
                        getCollection().replaceItem(position, new FeedItem<>(FEED_TYPE_BOTTOM,
                                (head.postId+"bottom"), head));
                    }, 1000);
                }
            });
        });
    }

    /**
     * Fetches the author's info to decide how to start a conversation based on friendStatus.
     */
    private void sendChat(PostEntity model) {
        RareBackend.getInstance().getUserInfo(model.userId, (result) -> {
            UserInfo data = result.data;
            // With no friend status, a confirm dialog sends plain users, whose type is empty or
            // "user", to the add-friend page, and any other user type to InterviewDelegate with
            // "online".
            if (TextUtils.isEmpty(data.friendStatus)) {
                DialogUtils.Companion.show(getContext(), getActivity(), R.string.dialog_add_title,
                        R.string.dialog_add_text, (title) -> {
                            if (TextUtils.isEmpty(data.type) || data.type.equals(
                                    "user")) {
                                NavigationUtils.enterNewFragment(getRootFragmentManager(),
                                        TitleFragment.newInstance(new AddFriendsDelegate(data.id)));
                            } else {
                                NavigationUtils.enterNewFragment(getRootFragmentManager(),
                                        TitleFragment.newInstance(new InterviewDelegate(data.id,
                                                "online")));
                            }
                        });
            } else if (data.friendStatus.equals("已添加")) {
                NavigationUtils.enterNewFragment(getRootFragmentManager(),
                        TitleFragment.newInstance(new ChatDelegate(data)));
            } else {
                DialogUtils.Companion.show(getContext(), getActivity(), R.string.dialog_add_title,
                        R.string.dialog_add_text, (title) -> {
                            NavigationUtils.enterNewFragment(getRootFragmentManager(),
                                    TitleFragment.newInstance(new AddFriendsDelegate(data.id)));
                        });
            }
        });
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes the result section of the layout to the base feed delegate through
        // setFeedsBinding, and returns the root as the page view.
        mBinding = DelegateHomeBinding.inflate(inflater, container, false);
        setFeedsBinding(mBinding.result);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Both registrations are removed in onDestroyView; a refresh or tab event arriving between
        // the two calls would act on this delegate.
        RareBackend.getInstance().registerPostChanged(mPostChangedCallback);
        RareBackend.getInstance().registerTabSelectChanged(mTabChangedCallback);
        initView();
    }

    /**
     * Fills the media type map before any rows can be built, installs a vertical list layout, and
     * hooks playback to scrolling.
     */
    private void initView() {
        mTypeMap.put("image", HomeDelegate.FEED_TYPE_IMAGE);
        mTypeMap.put("video", HomeDelegate.FEED_TYPE_VIDEO);
        mTypeMap.put("pieces", HomeDelegate.FEED_TYPE_PIECES);
        mTypeMap.put("multiImage", HomeDelegate.FEED_TYPE_MULTI_IMAGE);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.result.recycler.setLayoutManager(mLayoutManager);
        mPreloadManager = PreloadManager.getInstance(getContext());
        mBinding.result.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Playback is only attempted once scrolling has stopped, so rows passed mid-fling
                // never start loading video.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVideo();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While the chosen position is still the playing one, scrolling leaves the video
                // alone; as soon as it changes, the player is paused until the next idle state
                // picks a new row.
                if (mCurrentPosition == ViewUtils.playVideo(mLayoutManager)) {
                    return;
                }
                stopVideo();
            }
        });
    }

    @Override
    protected RemoteFeedCollection getCollection() {
        // Lazy creation lets the base class and the post-change callback share one collection
        // instance.
        if (mCollection == null) {
            mCollection = new HomeCollectionRemote();
        }
        return mCollection;
    }

    private void playVideo() {
        // Skips the work when the chosen position is already the current one, so a row that is
        // already playing is not prepared again.
        if (mCurrentPosition == ViewUtils.playVideo(mLayoutManager)) {
            return;
        }
        playVideo(ViewUtils.playVideo(mLayoutManager));
    }

    /**
     * Records the position first, then prepares video only if the row is on screen and holds a
     * "video" post; anything else pauses the player. Exceptions, such as the cast failing on the
     * expert row whose model is a list, are caught and only printed.
     */
    public void playVideo(int position) {
        try {
            mCurrentPosition = position;
            View itemView = mLayoutManager.findViewByPosition(position);
            PostEntity post = (PostEntity) getCollection().get(mCurrentPosition).model;
            if (itemView != null && post.type.equals("video")) {
                // Landscape posts use the horizontal view and all others the vertical one: 1920 by
                // 1080 selects media_view, while a square 720 by 720 selects media_view_vertical.
                IjkMediaView videoView = itemView.findViewById(post.width > post.height ?
                        R.id.media_view : R.id.media_view_vertical);
                // The URL goes through the preload manager; once prepared, the player is paused
                // again if the page is no longer active.
                videoView.prepareVideo(mPreloadManager.getPlayUrl(post.videoUrl), (video) -> {
                    if (isActive()) {
                        return;
                    }
                    IjkVideoPlayer.onPlayOnPause();
                });
            } else {
                stopVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses the shared player only when it reports playing.
     */
    private void stopVideo() {
        if (IjkVideoPlayer.isPlaying()) {
            IjkVideoPlayer.onPlayOnPause();
        }
    }

    /**
     * Builds the callback that turns a page of posts into feed rows; a null page item means a full
     * refresh that replaces the whole collection, otherwise the rows replace the items starting at
     * that page item's index.
     */
    protected RareBackend.ApiRequestCallback<PostList> obtainRequestCallback(FeedItem<PageInfo> pageInfoFeedItem,
                                                                             RemoteFeedCollection.RequestCallback callback) {
        return new RareBackend.ApiRequestCallback<PostList>() {
            @Override
            public void onSucceed(ApiResult<PostList> result) {
                // items is a shared field, cleared on every success, so it always holds only the
                // rows of the latest page.
                items.clear();
                items.add(new FeedItem<>(FEED_TYPE_EXPERT, "", HomeDelegate.this.mExpertList));
                // A video post 42 with a location gives five rows: head "42", text "42", video
                // "42", location "42" and bottom "42bottom"; a text post without a location gives
                // only head, text and bottom.
                for (PostEntity entity : result.data.list) {
                    items.add(new FeedItem<>(FEED_TYPE_HEAD, entity.postId + "", entity));
                    items.add(new FeedItem<>(FEED_TYPE_TEXT, entity.postId+"", entity));
                    if (!entity.type.equals("text")) {
                        items.add(new FeedItem<>(mTypeMap.get(entity.type), entity.postId + "", entity));
                    }
                    if (!TextUtils.isEmpty(entity.location)) {
                        items.add(new FeedItem<>(FEED_TYPE_LOCATE, entity.postId + "", entity));
                    }
                    items.add(new FeedItem<>(FEED_TYPE_BOTTOM, (entity.postId + "bottom"), entity));
                }
                if (pageInfoFeedItem == null) {
                    getCollection().clear();
                    getCollection().addAll(items);
                    // When even the rebuilt collection reports no data, an item of type 2 with a
                    // random key is added so the list is not left bare.
                    if (!getCollection().hasData()) {
                        getCollection().add(new FeedItem<>(2,
                                UUID.randomUUID().toString(), null));
                    }
                } else {
                    int index = getCollection().indexOf(pageInfoFeedItem);
                    if (index >= 0) {
                        getCollection().replaceAll(index, items);
                    }
                }
                // Half a second after the rows are applied, playback is attempted on the position
                // ViewUtils.playVideo picks, so video can start once the new rows are on screen.
                new Handler().postDelayed(()-> playVideo(ViewUtils.playVideo(mLayoutManager)),
                        500);

                if (callback != null) {
                    callback.onSuccess(items);
                }
            }

            @Override
            public void onFailure(ApiRequestException e) {
                // The error text is only shown when the page is alive and the message is
                // non-empty.
                if (isAlive()) {
                    if (!TextUtils.isEmpty(e.message)) {
                        showToast(e.message);
                    }
                }
                if (!getCollection().hasData()) {
                    getCollection().add(new FeedItem<>(2,
                            UUID.randomUUID().toString(), ""));
                }
                // items is emptied only on success, so this holds only while no load has yet
                // succeeded; then the placeholder added above is cleared and the feed shows only
                // an expert row with a null model.
                if (items.size() == 0) {
                    getCollection().clear();
                    items.add(new FeedItem<>(FEED_TYPE_EXPERT, "", null));
                    getCollection().addAll(items);
                }

                if (callback != null) {
                    callback.onError(e);
                }
            }
        };
    }

    @Override
    protected void onActive() {
        super.onActive();
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Resumes playback on the row ViewUtils.playVideo picks each time the page becomes active.
        if (isActive()) {
            playVideo(ViewUtils.playVideo(mLayoutManager));
        }
        // One second after activation, asks whether a present is due and shows it only when the
        // flag is set and the page is still alive.
        new Handler().postDelayed(() ->
                RareBackend.getInstance().getCicadaPresent((callback) -> {
                    if (callback.data.present && isAlive()) {
                        DialogUtils.Companion.presentCicada(getContext(), getActivity(),
                                callback.data.amounts.toString());
                    }
                }),1000);
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        // Clears the keep-screen-on flag set in onViewCreated and onActive, and pauses any playing
        // video, so nothing plays while the page is hidden.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (IjkVideoPlayer.isPlaying()) {
            IjkVideoPlayer.onPlayOnPause();
        }
    }

    @Override
    protected void onDestroyView() {
        super.onDestroyView();
        // Removes the two callbacks registered in onViewCreated so the backend stops calling into
        // this destroyed view.
        RareBackend.getInstance().unregisterPostChanged(mPostChangedCallback);
        RareBackend.getInstance().unregisterTabSelectChanged(mTabChangedCallback);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (IjkVideoPlayer.isPlaying()) {
            IjkVideoPlayer.onPlayOnPause();
        }
    }

    /**
     * Any post change triggers a full refresh with no request callback, which rebuilds every row.
     */
    private Callback<String> mPostChangedCallback = (callback) -> {
        mCollection.refresh(null);
    };

    /**
     * Tab 0 resumes playback, and any other tab pauses it; the layout manager check covers events
     * that arrive before initView has created it.
     */
    private Callback<Integer> mTabChangedCallback = new Callback<Integer>() {
        @Override
        public void callback(Integer callback) {
            if (callback == 0) {
                if (mLayoutManager != null) {
                    playVideo(ViewUtils.playVideo(mLayoutManager));
                }
            } else {
                if (IjkVideoPlayer.isPlaying()) {
                    IjkVideoPlayer.onPlayOnPause();
                }
            }
        }
    };

    /**
     * Row buffer reused by both branches of obtainRequestCallback; on failure it still holds the
     * last successful page.
     */
    List<FeedItem<?>> items = new ArrayList<>();

    /**
     * Refresh runs in two steps in a fixed order: the expert list must be stored before the post
     * callback reads mExpertList for the leading row.
     */
    class HomeCollectionRemote extends RemoteFeedCollection {
        @Override
        public void refresh(RequestCallback callback) {
            RareBackend.getInstance().getExpertList((result) -> {
                HomeDelegate.this.mExpertList = new ArrayList<>();
                HomeDelegate.this.mExpertList.addAll(result.data);
                // Sorts by updateTime descending, comparing b to a, so the most recently updated
                // expert comes first.
                HomeDelegate.this.mExpertList.sort((a,b)-> TimeFormatUtils.longStrToDate(b.updateTime)
                        .compareTo(TimeFormatUtils.longStrToDate(a.updateTime)));
                // Always requests the first page of the "home" list with a null page item, which
                // makes the result a full replacement.
                RareBackend.getInstance().getPostList(0L,
                        "home", HomeDelegate.this.obtainRequestCallback(null, callback));
            });
        }

        @Override
        public void loadMore(FeedItem<PageInfo> prevPage, final RequestCallback callback) {

        }
    }
}
