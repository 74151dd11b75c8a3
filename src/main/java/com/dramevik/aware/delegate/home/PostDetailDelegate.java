/*
 * Shows one post's detail page: header, text with topic chips, image, video or multi-image media,
 * and a list of comments under an input bar for commenting, replying, liking, sharing and chatting
 * with the author. The comment list lives in the inner ReviewCollection, which turns each fetched
 * review into a FEED_TYPE_REVIEW item drawn by HomeReviewHolder. Tapping a review stores it in
 * mReplyEntity and pre-fills the input, and the send button later reads both to choose between a
 * reply and a top-level comment. Each successful post refetches the list. The isClickFace flag
 * links the emoticon button to the keyboard watcher, so hiding the keyboard to show emoticons
 * keeps the draft.
 */
package com.dramevik.aware.delegate.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegatePostDetailBinding;
import com.dramevik.aware.delegate.ProfileDelegate;
import com.dramevik.aware.delegate.friends.AddFriendsDelegate;
import com.dramevik.aware.delegate.message.ChatDelegate;
import com.dramevik.aware.delegate.message.InterviewDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.holder.EmotionAdapter;
import com.dramevik.aware.holder.HomeReviewHolder;
import com.dramevik.aware.holder.TopicAdapter;
import com.dramevik.aware.ijkplayer.IjkVideoPlayer;
import com.dramevik.aware.network.model.PostEntity;
import com.dramevik.aware.network.model.ReviewEntity;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.EmoticonUtils;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.utilities.ShareUtils;
import com.dramevik.aware.utilities.StringUtils;
import com.dramevik.aware.utilities.ViewUtils;
import com.dramevik.aware.widget.SoftKeyboardStateWatcher;
import com.dramevik.aware.widget.ViewJudge;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.PageDelegate;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.collection.DataCollection;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.FeedsDelegate;
import me.add1.iris.utilities.ThreadUtils;

public class PostDetailDelegate extends FeedsDelegate {
    /**
     * View type key shared by registerViewHolder and ReviewCollection.setData. Both must use this
     * same value, or review items would have no holder to draw them.
     */
    private static final int FEED_TYPE_REVIEW = 4097;
    private DelegatePostDetailBinding mBinding;
    /**
     * Opening hint from the caller. When it is non-empty the app bar starts collapsed, and when it
     * equals "comment" the input also gets focus.
     */
    private String mComment;
    private PostEntity mPostEntity;
    /**
     * Package-private flag set by the emoticon button and reset to false by every keyboard-closed
     * callback.
     */
    boolean isClickFace;
    /**
     * Only onViewHolderClick assigns this, so it holds the last tapped review for all later sends.
     */
    private ReviewEntity mReplyEntity;
    /**
     * Created lazily by getCollection. onViewCreated calls setData on it directly, so
     * getCollection must already have run by then.
     */
    private ReviewCollection mCollection;
    /**
     * Leaves mComment null, so the app bar expands and the input is not focused on open.
     */
    public PostDetailDelegate(PostEntity entity) {
        mPostEntity = entity;
    }

    public PostDetailDelegate(PostEntity entity, String comment) {
        mPostEntity = entity;
        mComment = comment;
    }

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        adapter.registerViewHolder(FEED_TYPE_REVIEW, HomeReviewHolder.CREATOR);
    }

    @Override
    protected void onViewHolderClick(CollectionItemViewHolder<FeedItem<?>> viewHolder, View view, FeedItem<?> collectionItem, String flag) {
        super.onViewHolderClick(viewHolder, view, collectionItem, flag);
        // Only review items are handled. Both branches store the tapped review first, so it is
        // available as a reply target even when the "icon_click" flag opens the reviewer's profile
        // instead.
        if (collectionItem.type == FEED_TYPE_REVIEW) {
            ReviewEntity replyEntity = (ReviewEntity) collectionItem.model;
            mReplyEntity = replyEntity;
            if (flag == "icon_click") {
                NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ProfileDelegate(replyEntity.userName, replyEntity.userId)));
            } else {
                // The "回复@" prefix is what the send button checks to post a reply to mReplyEntity,
                // so the tapped review is stored above before the text is set.
                mBinding.inputBottom.chatInput.setText("回复@" + replyEntity.userName + ":");
                ViewJudge.INSTANCE.getEditFocus(getContext(), mBinding.inputBottom.chatInput);
            }
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching. setFeedsBinding hands the result section to FeedsDelegate,
        // so the review list is drawn inside it.
        mBinding = DelegatePostDetailBinding.inflate(inflater, container, false);
        setFeedsBinding(mBinding.result);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bindings are filled before initView and initListener, which read the same mPostEntity
        // and attach listeners to these views.
        mBinding.postBottom.likeView.setSelected(mPostEntity.isLike);
        mBinding.postHead.setData(mPostEntity);
        mBinding.postBottom.setData(mPostEntity);
        mCollection.setData();
        initView();
        initListener();
    }

    private void initView() {
        // Deferred 500 ms on the current thread's looper. It expands when no hint was passed and
        // collapses otherwise.
        new Handler().postDelayed(() -> {
            mBinding.appBar.setExpanded(TextUtils.isEmpty(mComment) ? true : false);
        }, 500);
        // For example, commentCount 3 gives "全部评论 (3)", while 0 or a negative count gives plain
        // "全部评论".
        mBinding.commentView.setText(mPostEntity.commentCount > 0 ? "全部评论 (" + mPostEntity.commentCount + ")" : "全部评论");
        // The chat button is hidden on the user's own posts. equals is called on the post's
        // userId, so that field must be non-null.
        mBinding.postHead.chatView.setVisibility(mPostEntity.userId.equals(RareBackend.getInstance().getUserInfo().id) ? View.GONE : View.VISIBLE);
        mBinding.postText.wordView.setText(mPostEntity.postWord);
        List<String> list = ViewJudge.INSTANCE.extractMessageByRegular(mPostEntity.postWord);
        ViewJudge.INSTANCE.addImgPost(mBinding.postText.wordView,list, AppContext.Companion.get());

        FlexboxLayoutManager flexLayoutManager = new FlexboxLayoutManager(AppContext.Companion.get());
        flexLayoutManager.setFlexDirection(FlexDirection.ROW);
        mBinding.postText.recyclerView.setLayoutManager(flexLayoutManager);

        // The adapter is only set when there are topics, otherwise the list stays empty. A tapped
        // topic opens TopicDelegate with "topic" prepended, so data "42" becomes "topic42".
        if (mPostEntity.topics != null && mPostEntity.topics.size() > 0) {
            TopicAdapter topicAdapter = new TopicAdapter(AppContext.Companion.get(), mPostEntity.topics, data -> {
                NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new TopicDelegate("topic" + data)));
            });
            mBinding.postText.recyclerView.setAdapter(topicAdapter);
        }

        AppCompatActivity activity = getActivity();
        // The toolbar becomes the support action bar, so onCreateOptionsMenu's item appears on it.
        activity.setSupportActionBar(mBinding.toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // The delegate's own onBackPressed gets first say. Only when it returns false does the
        // activity handle back.
        mBinding.toolbar.setNavigationOnClickListener(v->{
            if (onBackPressed()) {
                return;
            }
            activity.onBackPressed();
        });
        mBinding.toolbar.setTitle("动态瞬间");

        // The header's more button is hidden. The menu_details item opens the share dialog
        // instead.
        mBinding.postHead.moreView.setVisibility(View.GONE);
        // No badge for an empty type or "user", as in the feed's PostHeadHolder.
        if (TextUtils.isEmpty(mPostEntity.userType) || mPostEntity.userType.equals("user")) {
            mBinding.postHead.typeView.setVisibility(View.GONE);
        }else {
            mBinding.postHead.typeView.setVisibility(View.VISIBLE);
            // Any other userType must be a key of mUserTypeMap to resolve a drawable.
            mBinding.postHead.typeView.setImageDrawable(AppContext.Companion.get().getResources().getDrawable(ShareUtils.mUserTypeMap.get(mPostEntity.userType), null));
        }
        mBinding.inputBottom.chatBottom.setVisibility(View.VISIBLE);
        // type must be non-null. At most one of the three layouts is visible, and any other type
        // leaves all three hidden.
        mBinding.postImage.imageLayout.setVisibility(mPostEntity.type.equals("image") ? View.VISIBLE : View.GONE);
        mBinding.postVideo.videoLayout.setVisibility(mPostEntity.type.equals("video") ? View.VISIBLE : View.GONE);
        mBinding.postMulti.multiLayout.setVisibility(mPostEntity.type.equals("multiImage") ? View.VISIBLE : View.GONE);
        mBinding.postText.setData(mPostEntity);
        if (mPostEntity.type.equals("image")) {
            // Strictly wider media uses the landscape view. For example, 1080x720 goes to
            // asyncImage, while a square 720x720 goes to the vertical view.
            if (mPostEntity.width > mPostEntity.height) {
                mBinding.postImage.asyncImage.setVisibility(View.VISIBLE);
                mBinding.postImage.asyncImageVertical.setVisibility(View.GONE);
                mBinding.postImage.asyncImage.load(mPostEntity.imageUrl, null);
            }else {
                mBinding.postImage.asyncImage.setVisibility(View.GONE);
                mBinding.postImage.asyncImageVertical.setVisibility(View.VISIBLE);
                mBinding.postImage.asyncImageVertical.load(mPostEntity.imageUrl, null);
            }
        }else if (mPostEntity.type.equals("video")) {
            if (mPostEntity.width > mPostEntity.height) {
                mBinding.postVideo.mediaView.setVisibility(View.VISIBLE);
                mBinding.postVideo.mediaViewVertical.setVisibility(View.GONE);
                mBinding.postVideo.mediaView.mBackground.load(mPostEntity.coverUrl, null);
                // When preparation finishes, the callback returns if the delegate is active.
                // Otherwise it pauses the shared player.
                mBinding.postVideo.mediaView.prepareVideo(mPostEntity.videoUrl, path -> {
                    if (isActive()) {
                        return;
                    }
                    IjkVideoPlayer.onPlayOnPause();
                });
            }else {
                mBinding.postVideo.mediaView.setVisibility(View.GONE);
                mBinding.postVideo.mediaViewVertical.setVisibility(View.VISIBLE);
                mBinding.postVideo.mediaViewVertical.mBackground.load(mPostEntity.coverUrl, null);
                mBinding.postVideo.mediaViewVertical.prepareVideo(mPostEntity.videoUrl, path -> {
                    if (isActive()) {
                        return;
                    }
                    IjkVideoPlayer.onPlayOnPause();
                });
            }
        }else if (mPostEntity.type.equals("multiImage")) {
            // Only the first URL is shown, so multiUrl must hold at least one entry for this type.
            mBinding.postMulti.setImage(mPostEntity.multiUrl.get(0));
        }
        // The focus is delayed by the same 500 ms as the app bar change above.
        if (!TextUtils.isEmpty(mComment) && mComment.equals("comment")) {
            new Handler().postDelayed(() -> {
                ViewJudge.INSTANCE.getEditFocus(getContext(), mBinding.inputBottom.chatInput);
            }, 500);
        }
    }

    private void initListener() {
        // Emoticons are laid out in eight columns, so 24 entries fill three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(AppContext.Companion.get(), 8);
        mBinding.inputBottom.recyclerView.setLayoutManager(layoutManager);
        // The tapped key is looked up in sQqEmoticonHashMap. Both the image and the key go to
        // addImg for the input.
        EmotionAdapter emotionAdapter = new EmotionAdapter(getContext(), data -> {
            ViewJudge.INSTANCE.addImg(mBinding.inputBottom.chatInput, EmoticonUtils.sQqEmoticonHashMap.get(data), data, getContext());
        });
        mBinding.inputBottom.recyclerView.setAdapter(emotionAdapter);

        // Opening the keyboard hides the emoticon panel. Closing it clears the draft unless the
        // emoticon button caused the close. The flag is then reset, so the next close clears the
        // draft again.
        new SoftKeyboardStateWatcher(mBinding.rootView, getContext()).addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                mBinding.inputBottom.emotionLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSoftKeyboardClosed() {
                if (!isClickFace) {
                    mBinding.inputBottom.chatInput.getText().clear();
                }
                isClickFace = false;
            }
        });

        mBinding.postHead.asyncView.setOnClickListener(view -> {
            NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ProfileDelegate(mPostEntity.userName, mPostEntity.userId)));
        });

        mBinding.postHead.chatView.setOnClickListener(view -> {
            sendChat(mPostEntity);
        });

        mBinding.postBottom.shareView.setOnClickListener(view -> {
            setShare();
        });

        mBinding.postBottom.commentView.setOnClickListener(view -> {
            ViewJudge.INSTANCE.getEditFocus(getContext(), mBinding.inputBottom.chatInput);
        });

        mBinding.postBottom.likeView.setOnClickListener(view -> {
            // The toggle updates locally first. With isLike false and count 5, one tap gives true
            // and 6, and a second tap gives false and 5. The request's result is not read, so the
            // UI keeps the local values.
            mPostEntity.isLike = !mPostEntity.isLike;
            mPostEntity.likeCount = mPostEntity.isLike ? mPostEntity.likeCount + 1 : mPostEntity.likeCount - 1;
            mBinding.postBottom.likeView.setSelected(mPostEntity.isLike);
            mBinding.postBottom.likeView.setText("" + mPostEntity.likeCount);
            RareBackend.getInstance().postLike(mPostEntity.postId, "post", null);
        });

        mBinding.inputBottom.chatFace.setOnClickListener(view -> {
            // The flag must be set before the keyboard hides, so the close callback keeps the
            // draft. The panel appears 200 ms later.
            isClickFace = true;
            ViewUtils.hideKeyboard(getActivity());
            new Handler().postDelayed(() -> {
                mBinding.inputBottom.emotionLayout.setVisibility(View.VISIBLE);
            }, 200);
        });

        // Both image orientations open the same PostReviewDelegate, wrapped in DelegateFragment
        // rather than TitleFragment.
        mBinding.postImage.asyncImage.setOnClickListener(view -> {
            NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new PostReviewDelegate(mPostEntity)));
        });

        mBinding.postImage.asyncImageVertical.setOnClickListener(view -> {
            NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new PostReviewDelegate(mPostEntity)));
        });

        mBinding.postMulti.multiLayout.setOnClickListener(view -> {
            NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new MultiDelegate(mPostEntity)));
        });

        mBinding.inputBottom.chatRight.setOnClickListener(view -> {
            // Empty input does nothing.
            if (mBinding.inputBottom.chatInput.getText().toString().length()>0) {
                ViewJudge.INSTANCE.hideKeyboard(getActivity());
                ReviewEntity messRxEntity = new ReviewEntity();
                UserInfo userInfo = RareBackend.getInstance().getUserInfo();
                messRxEntity.userId = userInfo.id;
                messRxEntity.userIcon = userInfo.icon;
                messRxEntity.userName = userInfo.name;
                messRxEntity.content = mBinding.inputBottom.chatInput.getText().toString();
                // The input is cleared before the request is sent, so the text is gone whatever
                // the request's outcome.
                mBinding.inputBottom.chatInput.getText().clear();
                // Any message containing "回复@" is sent as a reply to the user of the last tapped
                // review, if one was tapped. Other messages are sent as top-level comments with a
                // null reply target.
                if (messRxEntity.content.contains("回复@") && mReplyEntity != null) {
                    // A reply passes the stored review's userId as the target. The callback
                    // refetches the whole list rather than inserting the new comment.
                    RareBackend.getInstance().postComment(mPostEntity.postId, messRxEntity.content, "post", mReplyEntity.userId, result -> {
                        mCollection.setData();
                    });
                }else {
                    RareBackend.getInstance().postComment(mPostEntity.postId, messRxEntity.content, "post", null, result->{
                        mCollection.setData();
                    });
                }

            }
        });
    }

    @Override
    protected DataCollection<FeedItem<?>> getCollection() {
        // Every call after the first returns the same instance.
        if (mCollection == null) {
            mCollection = new ReviewCollection();
        }
        return mCollection;
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        // Playback state is read from the static player, so this pauses whichever video is playing
        // when the page goes inactive.
        if (IjkVideoPlayer.isPlaying()) {
            IjkVideoPlayer.onPlayOnPause();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The item is always shown on the toolbar. Selecting it is handled below by opening the
        // share dialog.
        MenuItem actionItem = menu.add(Menu.NONE, R.id.menu_details, Menu.NONE, R.string.menu_details);
        actionItem.setIcon(getContext().getResources().getDrawable(R.drawable.post_more, null));
        actionItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_details) {
            setShare();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setShare() {
        // The selected string picks the action. Three fixed labels are handled first, then a
        // numeric string is read as a user id to share to in the app. Anything else is looked up
        // as a platform key in mPlatforms.
        DialogUtils.Companion.showShare(getContext(), "userPost", ShareUtils.mShareMap, ShareUtils.mOperatorMap, data->{
            if (data.equals("投诉")) {
                DialogUtils.Companion.showComplain(getContext(), "", data1 -> {
                    showToast("投诉成功");
                });
            } else if (data.equals("复制链接")) {
                showToast("复制成功");
            } else if (data.equals("约聊")) {
                sendChat(mPostEntity);
            } else if (StringUtils.isNumeric(data)) {
                // A numeric label is parsed as a long, so "12345" fetches user 12345. Work then
                // moves to the UI thread, the post is shared to that user, and a loading dialog
                // shows for 500 ms before the toast.
                RareBackend.getInstance().getUserInfo(Long.parseLong(data), result -> {
                    ThreadUtils.postOnUiThread(()-> {
                        Dialog loadingDialog = DialogUtils.Companion.showLoading(getContext());
                        ShareUtils.shareMessageProfile(mPostEntity, result.data);
                        new Handler().postDelayed(()-> {
                            showToast("分享成功");
                            loadingDialog.dismiss();
                        }, 500);
                    });
                });
            } else {
                // The loading dialog is shown for 800 ms while setWeb runs with the platform
                // looked up from mPlatforms.
                Dialog loadingDialog = DialogUtils.Companion.showLoading(getContext());
                new Handler().postDelayed(()-> {
                    loadingDialog.dismiss();
                }, 800);
                ShareUtils.setWeb(getActivity(), ShareUtils.mPlatforms.get(data), "", "");
            }
        });
    }

    private void sendChat(PostEntity entity) {
        // The author is fetched fresh to read friendStatus. Empty status means chat with oneself
        // directly, or else confirm and open AddFriendsDelegate for an empty or "user" type, or
        // InterviewDelegate otherwise. "已添加" opens chat, and any other status confirms then opens
        // AddFriendsDelegate.
        RareBackend.getInstance().getUserInfo(entity.userId, result -> {
            UserInfo userInfo = result.data;
            if (TextUtils.isEmpty(userInfo.friendStatus)) {
                if (userInfo.id.equals(RareBackend.getInstance().getUserInfo().id)) {
                    NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ChatDelegate(userInfo)));
                }else {
                    DialogUtils.Companion.show(getContext(), getActivity(), R.string.dialog_add_title, R.string.dialog_add_text, data -> {
                        if (TextUtils.isEmpty(userInfo.type) || userInfo.type.equals("user")) {
                            NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new AddFriendsDelegate(userInfo.id)));
                        }else {
                            NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new InterviewDelegate(userInfo.id, "online")));
                        }
                    });
                }
            }else if (userInfo.friendStatus.equals("已添加")) {
                NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ChatDelegate(userInfo)));
            }else {
                DialogUtils.Companion.show(getContext(), getActivity(), R.string.dialog_add_title, R.string.dialog_add_text, data -> {
                    NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new AddFriendsDelegate(userInfo.id)));
                });
            }
        });
    }

    /**
     * A non-static inner class, so it reads the enclosing mPostEntity and FEED_TYPE_REVIEW.
     */
    class ReviewCollection extends DataCollection<FeedItem<?>> {

        /**
         * getCollection returns this same instance. Clearing before addAll replaces the old
         * reviews, so refetching after a post does not duplicate them. The raw cast is unchecked,
         * so any element that is not a ReviewEntity throws inside the loop.
         */
        public void setData() {
            RareBackend.getInstance().getPostComments(mPostEntity.postId, "post", result -> {
                List<FeedItem<?>> list = new ArrayList<>();
                for (ReviewEntity data : (List<ReviewEntity>) (List) result.data) {
                    list.add(new FeedItem<>(FEED_TYPE_REVIEW, "", data));
                }
                getCollection().clear();
                getCollection().addAll(list);
            });
        }
    }

    @Override
    public String getTitle(Context context) {
        return "动态瞬间";
    }
}
