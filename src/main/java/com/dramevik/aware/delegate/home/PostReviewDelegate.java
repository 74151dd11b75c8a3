/*
 * Shows one post's image or video full-screen under a toolbar, with a bottom comment entry and a
 * "more" share menu. The two constructors decide the mode. A message supplies image and video URLs
 * but no postId, so the comment entry is hidden. A PostEntity supplies only an image URL, so it
 * always shows as an image. Video goes through PreloadManager into the shared IjkVideoPlayer,
 * which is paused when the page goes inactive or its view is destroyed. Downloads run as
 * WorkManager jobs, and share choices go to chat, complaint, in-app or external sharing.
 */
package com.dramevik.aware.delegate.home;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.gyf.immersionbar.ImmersionBar;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegatePostReviewBinding;
import com.dramevik.aware.delegate.friends.AddFriendsDelegate;
import com.dramevik.aware.delegate.message.ChatDelegate;
import com.dramevik.aware.delegate.message.InterviewDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.ijkplayer.IjkVideoPlayer;
import com.dramevik.aware.ijkplayer.cache.PreloadManager;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.network.model.PostEntity;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.service.DownLoadWork;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.ImageUtils;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.utilities.ShareUtils;
import com.dramevik.aware.utilities.StringUtils;
import com.dramevik.aware.utilities.ViewUtils;

import me.add1.iris.PageDelegate;
import me.add1.iris.utilities.ThreadUtils;

/**
 * 帖子查看
 */

public class PostReviewDelegate extends PageDelegate {
    /**
     * Either the caller's entity or one built from a message; in the message case postId and
     * userName stay unset.
     */
    private PostEntity mPostEntity;
    private DelegatePostReviewBinding mBinding;
    private PreloadManager mPreloadManager;
    /**
     * mVideoUrl is set only by the message constructor; null means image mode everywhere in this
     * class.
     */
    private String mImageUrl, mVideoUrl;

    /**
     * Copies userId so sendChat can look up the author, plus the media size; no postId is set, so
     * initView hides the comment and search entries.
     */
    public PostReviewDelegate(MessageEntity messageEntity) {
        mPostEntity = new PostEntity();
        mImageUrl = messageEntity.imageUrl;
        mVideoUrl = messageEntity.videoUrl;
        mPostEntity.userId = messageEntity.userId;
        mPostEntity.width = messageEntity.width;
        mPostEntity.height = messageEntity.height;

    }

    /**
     * Only the image URL is taken, leaving mVideoUrl null, so this path never plays video.
     */
    public PostReviewDelegate(PostEntity object) {
        mPostEntity = object;
        mImageUrl = object.imageUrl;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegatePostReviewBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Status-bar styling is applied only on API 23 and later; subclasses can change it through
        // immerse, onStatusBarColor and onStatusBarDarkFont.
        if (immerse() && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ImmersionBar.with(getActivity())
                    .statusBarColor(onStatusBarColor())     //状态栏颜色，不写默认透明色
                    .statusBarDarkFont(onStatusBarDarkFont(), 0.2f) //状态栏字体是深色，不写默认为亮色
                    .init();
        }
        // Sizes the spacer view to the status-bar height so the toolbar sits below the transparent
        // status bar; the cast requires the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.toolbarView.getLayoutParams();
        params.height = ViewUtils.getStatusBarHeight(getContext());
        mBinding.toolbarView.setLayoutParams(params);
        // Must be set before initView, which uses it in video mode.
        mPreloadManager = PreloadManager.getInstance(getContext());
        mBinding.toolbar.setTitle(mPostEntity.userName);
        // Assumes the host is an AppCompatActivity; the toolbar replaces that activity's action
        // bar.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(mBinding.toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // The delegate's own onBackPressed gets the first chance; the activity handles back only
        // when that returns false.
        mBinding.toolbar.setNavigationOnClickListener(v -> {
            if (!onBackPressed()) {
                activity.onBackPressed();
            }
        });
        initView();
        initListener();
    }

    private void initView() {
        // 从消息中跳转过来则底部不显示评论按键
        mBinding.searchLayout.setVisibility(mPostEntity.postId == null ? View.GONE : View.VISIBLE);
        mBinding.commentView.setVisibility(mPostEntity.postId == null ? View.GONE : View.VISIBLE);
        mBinding.photoView.setVisibility(mImageUrl == null ? View.VISIBLE : View.GONE);
        mBinding.mediaViewVertical.setVisibility(mImageUrl == null ? View.GONE : View.VISIBLE);
        // The mode follows mVideoUrl, not mImageUrl. For example, a message with both URLs gets
        // the player, with the image loaded as its background cover.
        if (mVideoUrl == null) {
            mBinding.photoView.setVisibility(View.VISIBLE);
            mBinding.mediaViewVertical.setVisibility(View.GONE);
            ImageUtils.renderImage(mImageUrl, mBinding.photoView, R.drawable.shape_default_image, R.drawable.shape_default_image);
        } else {
            mBinding.photoView.setVisibility(View.GONE);
            mBinding.mediaViewVertical.setVisibility(View.VISIBLE);
            // Registers the video for preloading and plays the URL the manager returns for it, not
            // the raw address.
            mPreloadManager.addPreloadTask(mVideoUrl, 0);
            mBinding.mediaViewVertical.mBackground.load(mImageUrl, null);
            // If the page stopped being active before preparation finished, the shared player is
            // paused so it does not play behind other pages.
            mBinding.mediaViewVertical.prepareVideo(mPreloadManager.getPlayUrl(mVideoUrl), aBoolean -> {
                if (!isActive()) {
                    IjkVideoPlayer.onPlayOnPause();
                }
            });
        }
    }

    private void initListener() {
        // Data-binding click handler keyed by view id; search and comment both open the post
        // detail.
        mBinding.setHandle(view -> {
            switch (view.getId()) {
                case R.id.down_view:
                    downImage();
                    break;
                case R.id.search_layout:
                case R.id.comment_view:
                    jumpDetails();
                    break;
            }
        });
        mBinding.moreView.setOnClickListener(v -> {
            // The dialog returns the chosen entry as a string. Fixed labels select download,
            // complaint, copy-link or chat. A numeric string is taken as a recipient user id.
            // Anything else is used as a key into ShareUtils.mPlatforms.
            DialogUtils.Companion.showShare(getContext(), "minePieces", ShareUtils.mShareMap, ShareUtils.mOperatorMap, platForm -> {
                if (platForm.equals("下载")) {
                    downImage();
                } else if (platForm.equals("投诉")) {
                    DialogUtils.Companion.showComplain(getContext(), "", text -> showToast("投诉成功"));
                } else if (platForm.equals("复制链接")) {
                    showToast("复制成功");
                } else if (platForm.equals("约聊")) {
                    sendChat(mPostEntity);
                } else if (StringUtils.isNumeric(platForm)) {
                    if (!TextUtils.isEmpty(mImageUrl)) {
                        RareBackend.getInstance().getUserInfo(Long.parseLong(platForm), result -> ThreadUtils.postOnUiThread(() -> {
                            Dialog mLoadingDialog = DialogUtils.Companion.showLoading(getContext());
                            ShareUtils.shareMessageImage(result.data, mPostEntity);
                            new Handler().postDelayed(() -> {
                                showToast("分享成功");
                                mLoadingDialog.dismiss();
                            }, 500);
                        }));
                    }
                } else {
                    // External share: a loading dialog shows for 1 second while the platform share
                    // starts. The share is then reported to the backend, using piecesId when the
                    // type is "pieces" and postId otherwise.
                    Dialog mLoadingDialog = DialogUtils.Companion.showLoading(getContext());
                    new Handler().postDelayed(() -> mLoadingDialog.dismiss(), 1000);
                    ShareUtils.setWeb(getActivity(), ShareUtils.mPlatforms.get(platForm), "", "");
                    if (mPostEntity != null) {
                        if (mPostEntity.type.equals("pieces")) {
                            RareBackend.getInstance().postShare(mPostEntity.piecesId, "pieces", null);
                        } else {
                            RareBackend.getInstance().postShare(mPostEntity.postId, "post", null);
                        }
                    }
                }
            });
        });
    }

    /**
     * Fetches the post author's info. An empty friendStatus means not a friend: after confirmation
     * it opens the interview page for a non-empty type other than "user", and the add-friend page
     * otherwise. The added status opens chat directly, and any other status asks before opening
     * add-friend.
     */
    private void sendChat(PostEntity postEntity) {
        RareBackend.getInstance().getUserInfo(postEntity.userId, result -> {
            UserInfo mUserInfo = result.data;
            // 判断是否是自己好友,若不是则提示添加为好友
            if (TextUtils.isEmpty(mUserInfo.friendStatus)) {
                DialogUtils.Companion.show(getContext(), getActivity(), R.string.dialog_add_title, R.string.dialog_add_text, text -> {
                    if (!TextUtils.isEmpty(mUserInfo.type) && !mUserInfo.type.equals("user"))
                        NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new InterviewDelegate(mUserInfo.id, "online")));
                    else
                        NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new AddFriendsDelegate(mUserInfo.id)));
                });
            } else {
                if (mUserInfo.friendStatus.equals("已添加")) {
                    NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ChatDelegate(mUserInfo)));
                } else {
                    DialogUtils.Companion.show(getContext(), getActivity(), R.string.dialog_add_title,
                            R.string.dialog_add_text, text -> NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new AddFriendsDelegate(mUserInfo.id))));
                }
            }
        });
    }

    /**
     * Reachable only from the search and comment views, which initView hides when postId is null.
     */
    private void jumpDetails() {
        NavigationUtils.enterNewFragment(getRootFragmentManager(), DelegateFragment.newInstance(new PostDetailDelegate(mPostEntity, "comment")));
    }

    /**
     * Queues a one-time background download of mImageUrl, tagged "image", through DownLoadWork. In
     * video mode this fetches the cover image, not the video.
     */
    private void downImage() {
        Data.Builder downBuilder = new Data.Builder();
        String path = mImageUrl;
        downBuilder.putString("type", "image");
        downBuilder.putString("url", path);
        OneTimeWorkRequest.Builder downLoadRequestModel = new OneTimeWorkRequest.Builder(DownLoadWork.class);
        downLoadRequestModel.setInputData(downBuilder.build());
        WorkManager.getInstance(getContext()).beginWith(downLoadRequestModel.build()).enqueue();
    }

    /**
     * The player is shared, so it is paused only when this page has video and something is
     * currently playing.
     */
    @Override
    protected void onInactive() {
        super.onInactive();
        if (mVideoUrl != null) {
            if (IjkVideoPlayer.isPlaying())
                IjkVideoPlayer.onPlayOnPause();
        }
    }

    /**
     * Same pause rule as onInactive, applied when the view is torn down.
     */
    @Override
    protected void onDestroyView() {
        super.onDestroyView();
        if (mVideoUrl != null) {
            if (IjkVideoPlayer.isPlaying())
                IjkVideoPlayer.onPlayOnPause();
        }
    }

    /**
     * Subclass hooks read in onViewCreated; the defaults give an immersive page, a clear status
     * bar and dark status-bar text.
     */
    protected boolean immerse() {
        return true;
    }

    protected int onStatusBarColor() {
        return R.color.clear;
    }

    protected boolean onStatusBarDarkFont() {
        return true;
    }

}
