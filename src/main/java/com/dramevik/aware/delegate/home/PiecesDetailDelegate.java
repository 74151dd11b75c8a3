/*
 * Shows the detail page of a paid video post: a cover and player, a title block with topic chips
 * and inline emoticons, buy and reserve buttons, and two swipeable tabs for an expert brief and a
 * comment list. onViewCreated runs initData, which fetches the price and purchase state from
 * RareBackend, then initView, initListener and renderIntentionPage in that order. One click
 * handler set on the binding dispatches by view id to the share, purchase and reservation flows,
 * each chaining backend callbacks into dialogs and new fragments. Viewers who have not bought the
 * piece get a sixty-second preview, after which mTimer pauses playback and shows the pay views
 * again.
 */
package com.dramevik.aware.delegate.home;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.model.JsonModel;
import com.dramevik.aware.databinding.DelegatePiecesDetailBinding;
import com.dramevik.aware.delegate.friends.AddFriendsDelegate;
import com.dramevik.aware.delegate.message.ChatDelegate;
import com.dramevik.aware.delegate.message.InterviewDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.holder.EmotionAdapter;
import com.dramevik.aware.holder.TopicAdapter;
import com.dramevik.aware.ijkplayer.IjkVideoPlayer;
import com.dramevik.aware.ijkplayer.cache.PreloadManager;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.InterViewEntity;
import com.dramevik.aware.network.model.OrderInfo;
import com.dramevik.aware.network.model.PostEntity;
import com.dramevik.aware.network.model.PurchaseEntity;
import com.dramevik.aware.network.model.ReviewEntity;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.utilities.Constants;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.EmoticonUtils;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.utilities.PayUtils;
import com.dramevik.aware.utilities.ShareUtils;
import com.dramevik.aware.utilities.StringUtils;
import com.dramevik.aware.utilities.ViewUtils;
import com.dramevik.aware.widget.SoftKeyboardStateWatcher;
import com.dramevik.aware.widget.ViewJudge;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.add1.iris.ApiRequestException;
import me.add1.iris.PageDelegate;
import me.add1.iris.utilities.ThreadUtils;

/**
 * Page for one PostEntity; every view reads from mPostEntity, so the entity passed to the
 * constructor must be non-null and carry a userId.
 */
public class PiecesDetailDelegate extends PageDelegate {
    private static final int FEED_TYPE_REVIEW = 0x1001;
    private DelegatePiecesDetailBinding mBinding;
    private PostEntity mPostEntity;
    /**
     * Built in renderIntentionPage and served as the comment page; the send button refreshes this
     * same instance after a comment is stored, and checks it for null in case it is not built yet.
     */
    ReviewDelegate mReviewDelegate;
    /**
     * String form of the price from getPiecesInfo, used to build the buy label.
     */
    private String mPrice;
    /**
     * True when the post's author id equals the logged-in user's id; set in initView and read by
     * the price, preview and playback logic.
     */
    private boolean isOWn;
    private PreloadManager mPreloadManager;
    TabLayoutMediator mTabLayoutMediator;
    /**
     * The comment being answered, set by the ReviewDelegate callback; it is passed as the reply
     * target only while the input still holds the reply prefix.
     */
    ReviewEntity replyEntity;
    /**
     * Set by the emoticon button just before it hides the keyboard, so the keyboard-closed
     * listener keeps the typed text; the listener resets it after every close.
     */
    boolean isClickFace;
    /**
     * Preview limit of 60000 ms with 1000 ms ticks; ticks do nothing, only onFinish matters. It is
     * started from the cover click for viewers who neither own nor bought the piece.
     */
    CountDownTimer mTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Pauses only a player that is running, then shows tryLayout and payView so the
            // preview ends on the pay prompt.
            if (IjkVideoPlayer.isPlaying()) {
                IjkVideoPlayer.onPlayOnPause();
            }
            mBinding.tryLayout.setVisibility(View.VISIBLE);
            mBinding.payView.setVisibility(View.VISIBLE);
        }
    };

    public PiecesDetailDelegate(PostEntity mPostEntity) {
        this.mPostEntity = mPostEntity;
    }

    /**
     * Returning true turns on the ImmersionBar status bar styling in onViewCreated.
     */
    protected boolean immerse() {
        return true;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached here; the page framework attaches the returned view.
        mBinding = DelegatePiecesDetailBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Status bar colour and dark font are applied only on API 23 (M) and above.
        if (immerse() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ImmersionBar.with(getActivity())
                    .statusBarColor(onStatusBarColor())
                    .statusBarDarkFont(onStatusBarDarkFont(), 0.2f)
                    .init();
        }
        // The post is bound before the init steps so layout bindings already see it. initData
        // starts its request first, and renderIntentionPage runs last because it needs the tabs
        // listener from initView in place.
        mBinding.setData(mPostEntity);
        initData();
        initView();
        initListener();
        renderIntentionPage();
    }

    /**
     * Transparent status bar colour, paired with toolbarView being sized to the status bar height
     * in initView.
     */
    protected int onStatusBarColor() {
        return R.color.clear;
    }

    protected boolean onStatusBarDarkFont() {
        return true;
    }

    private void initView() {
        // For the author's own post, buy and reserve are dimmed to 0.3 alpha and disabled, and the
        // preview banner is hidden.
        isOWn = mPostEntity.userId.equals(RareBackend.getInstance().getUserInfo().id);
        if (isOWn) {
            mBinding.buyLayout.setAlpha(0.3f);
            mBinding.buyLayout.setClickable(false);
            mBinding.buyLayout.setEnabled(false);
            mBinding.reserveLayout.setAlpha(0.3f);
            mBinding.reserveLayout.setClickable(false);
            mBinding.reserveLayout.setEnabled(false);
            mBinding.tryLayout.setVisibility(View.GONE);
        }
        mBinding.titleLayout.setData(mPostEntity);
        // The comment input bar stays hidden until the comments page is selected.
        mBinding.inputBottom.chatBottom.setVisibility(View.GONE);
        mBinding.mediaView.mBackground.load(mPostEntity.coverUrl, null);
        // Queues the video for preloading so the cover click can later get a play URL for it from
        // getPlayUrl.
        mPreloadManager = PreloadManager.getInstance(getContext());
        mPreloadManager.addPreloadTask(mPostEntity.videoUrl, 0);
        // toolbarView is a LinearLayout child whose height is set to the status bar height,
        // pushing the title row below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.toolbarView.getLayoutParams();
        layoutParams.height = ViewUtils.getStatusBarHeight(getContext());
        mBinding.toolbarView.setLayoutParams(layoutParams);
        // Flexbox rows that wrap, so topic chips flow over as many lines as needed; tapping a chip
        // opens a TopicDelegate page for that topic.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(AppContext.Companion.get(), FlexDirection.ROW, FlexWrap.WRAP);
        mBinding.titleLayout.recyclerView.setLayoutManager(layoutManager);
        // The adapter is set only when there is at least one topic; topics must be non-null.
        if (mPostEntity.topics.size() > 0) {
            mBinding.titleLayout.recyclerView.setAdapter(new TopicAdapter(AppContext.Companion.get(), mPostEntity.topics, strTopic -> {
                        NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new TopicDelegate(strTopic)));
                    }));
        }
        mBinding.titleLayout.wordView.setText(mPostEntity.postWord);
        // The raw text is set first, then the strings extracted from it are handed to addImgPost
        // to render into the same view.
        List<String> words = ViewJudge.INSTANCE.extractMessageByRegular(mPostEntity.postWord);
        ViewJudge.INSTANCE.addImgPost(mBinding.titleLayout.wordView, words, AppContext.Companion.get());
        mBinding.inputBottom.chatBottom.setVisibility(View.GONE);
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page 1 is the comment page, so the input bar shows only there.
                mBinding.inputBottom.chatBottom.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }
        });
        // Selected and reselected tabs get the active style (20sp, bold, primary colour);
        // unselected ones the inactive style (16sp, default typeface).
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                activeTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                inactiveTab(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                activeTab(tab);
            }
        });
        // A listener added now does not fire for a tab that is already selected, so the first tab
        // is styled by hand when it is the current one.
        if (mBinding.tabs.getSelectedTabPosition() == 0) {
            activeTab(mBinding.tabs.getTabAt(0));
        }
        // Eight-column emoticon grid; tapping an item inserts the image mapped to that key in
        // sQqEmoticonHashMap into the chat input.
        GridLayoutManager layoutEmotionManager = new GridLayoutManager(AppContext.Companion.get(), 8);
        mBinding.inputBottom.recyclerView.setLayoutManager(layoutEmotionManager);
        mBinding.inputBottom.recyclerView.setAdapter(new EmotionAdapter(getContext(), str ->
                ViewJudge.INSTANCE.addImg(mBinding.inputBottom.chatInput, EmoticonUtils.sQqEmoticonHashMap.get(str),
                        str, getContext())));
        // Opening the keyboard hides the emoticon panel; closing it clears the input unless the
        // close came from the emoticon button.
        SoftKeyboardStateWatcher softKeyboardStateWatcher = new SoftKeyboardStateWatcher(mBinding.rootView, getContext());
        softKeyboardStateWatcher.addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardSize) {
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
    }

    /**
     * Reloads price and purchase state; called from onViewCreated, after a successful payment and
     * from onActive. Views are touched only inside ThreadUtils.postOnUiThread. If paid, buy is
     * disabled and the preview and pay views are hidden; otherwise the label reads "¥ " + price +
     * the buy text, so a price of 99 gives "¥ 99购买课程 >", and the preview banner shows unless the
     * post is the user's own.
     */
    final void initData() {
        RareBackend.getInstance().getPiecesInfo(mPostEntity.piecesId, apiResult -> ThreadUtils.postOnUiThread(() -> {
            // String concatenation turns the price into text whatever its numeric type.
            mPrice = "" + apiResult.data.price;
            if (apiResult.data.pay) {
                mBinding.buyLayout.setEnabled(false);
                mBinding.priceView.setText("已购买");
                mBinding.tryLayout.setVisibility(View.GONE);
                mBinding.payView.setVisibility(View.GONE);
            } else {
                mBinding.priceView.setText("¥ " + mPrice + "购买课程 >");
                mBinding.tryLayout.setVisibility(isOWn ? View.GONE : View.VISIBLE);
            }
        }));
    }

    private void initListener() {
        // One handler for every bound clickable view, chosen by view id.
        mBinding.setHandle(v -> {
            switch (v.getId()) {
                case R.id.back_view:
                    // If the page consumes back itself, the activity is not asked.
                    if (onBackPressed()) {
                        return;
                    }
                    getActivity().onBackPressed();
                    break;
                case R.id.more_view: {
                    String type = "";
                    // Share sheet type is "minePieces" only for a pieces post by the current user,
                    // "userPost" for everything else.
                    if (mPostEntity.type.equals("pieces") && mPostEntity.userId.equals(RareBackend.getInstance().getUserInfo().id)){
                        type = "minePieces";
                    } else {
                        type = "userPost";
                    }
                    // The callback gets the chosen item label: complain, copy link and chat have
                    // fixed labels, a numeric label is a user id to share the post to, and any
                    // other label is a key into ShareUtils.mPlatforms.
                    DialogUtils.Companion.showShare(getContext(), type, ShareUtils.mShareMap, ShareUtils.mOperatorMap, str -> {
                        if (str.equals("投诉")) {
                            DialogUtils.Companion.showComplain(getContext(), "", errString -> showToast("投诉成功"));
                        } else if (str.equals("复制链接")) {
                            showToast("复制成功");
                        } else if (str.equals("约聊")) {
                            sendChat(mPostEntity);
                        } else if(StringUtils.isNumeric(str)) {
                            // Parses the label as a long user id, fetches that user, then on the
                            // UI thread shows a loading dialog, sends the profile share, and after
                            // 500 ms toasts and dismisses.
                            RareBackend.getInstance().getUserInfo(Long.parseLong(str), result -> {
                                ThreadUtils.postOnUiThread(()->{
                                    Dialog loading = DialogUtils.Companion.showLoading(getContext());
                                    ShareUtils.shareMessageProfile(mPostEntity, result.data);
                                    new Handler().postDelayed(() -> {
                                        showToast("分享成功");
                                        loading.dismiss();
                                    },500);
                                });

                            });
                        } else {
                            // The loading dialog closes after a fixed 1000 ms, independent of
                            // setWeb.
                            Dialog loading = DialogUtils.Companion.showLoading(getContext());
                            new Handler().postDelayed(loading::dismiss, 1000);
                            ShareUtils.setWeb(getActivity(), ShareUtils.mPlatforms.get(str), "", "");
                        }
                    });
                    break;
                }
                case R.id.buy_layout:
                    // purchasePieces creates an order whose totalFee is shown in the pay dialog;
                    // the pay type chosen there is sent with the order id to getPrepareUrl.
                    RareBackend.getInstance().purchasePieces(mPostEntity.userId, mPostEntity.piecesId, result -> {
                        OrderInfo info = result.data;
                        DialogUtils.Companion.showPay(getContext(), mPostEntity.userIcon, "新手入门", info.totalFee + "", payType -> {
                            Dialog loading = DialogUtils.Companion.showLoading(getActivity());
                            new Handler().postDelayed(loading::dismiss, 1000);
                            RareBackend.getInstance().getPrepareUrl(info.id, payType, new RareBackend.ApiRequestCallback<PurchaseEntity>() {
                                @Override
                                public void onSucceed(ApiResult<PurchaseEntity> result) {
                                    // Pay type "11" reloads the purchase state straight away; any
                                    // other type goes through PayUtils.createPay and reloads only
                                    // when the status is "success".
                                    if (payType.equals("11")) {
                                        PiecesDetailDelegate.this.initData();
                                    } else {
                                        PayUtils.createPay(getActivity(), result.data, status -> {
                                            if (status.equals("success")) {
                                                PiecesDetailDelegate.this.initData();
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onFailure(ApiRequestException requestException) {
                                    // Only this exact failure message starts the recharge flow:
                                    // fetch the recharge options, show them, recharge with the
                                    // chosen type and fee as a BigDecimal, then hand the result to
                                    // createPay with a status callback that does nothing. Other
                                    // failures produce no message.
                                    if ("余额不足".equals(requestException.message)) {
                                        showToast("余额不足，请充值");
                                        RareBackend.getInstance().getCicadaList(res -> DialogUtils.Companion.showRecharge(getContext(), res.data, rechargeInfo -> {
                                            Dialog rechargeLoading = DialogUtils.Companion.showLoading(getActivity());
                                            new Handler().postDelayed(rechargeLoading::dismiss, 1000);
                                            RareBackend.getInstance().recharge(rechargeInfo.paymentType, new BigDecimal(rechargeInfo.totalFee),
                                                    chargeResult -> PayUtils.createPay(getActivity(), chargeResult.data, status -> {}));
                                        }));
                                    }
                                }
                            });
                        });
                    });
                    break;
                case R.id.reserve_layout:
                    // The reserve dialog returns a type; only "online" first checks the author's
                    // online booking, every other type opens InterviewDelegate directly.
                    DialogUtils.Companion.showReserve(getContext(), type ->
                            {
                                if (type.equals("online")) {
                                    RareBackend.getInstance().getOnlineInfo(mPostEntity.userId, result -> {
                                        // With booking data and a non-zero payStatus, a success
                                        // dialog is shown and its status goes into a ChatDelegate
                                        // opened with MSG_INTERVIEW_ONLINE; with no data or
                                        // payStatus 0, InterviewDelegate opens instead.
                                        if (result.data != null && result.data.payStatus != 0) {
                                            InterViewEntity viewEntity = new InterViewEntity();
                                            viewEntity.expertIcon = mPostEntity.userIcon;
                                            viewEntity.expertName = mPostEntity.userName;
                                            viewEntity.expertType = mPostEntity.userType;
                                            ThreadUtils.postOnUiThread(() ->
                                                    DialogUtils.Companion.showPaySuccess(getContext(), getActivity(), viewEntity, "预约成功", status -> {
                                                                RareBackend.getInstance().getUserInfo(mPostEntity.userId, result1 -> {
                                                                    NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ChatDelegate(result1.data, status, Constants.MSG_INTERVIEW_ONLINE)));
                                                                    // This page finishes 500 ms after the chat page is
                                                                    // pushed.
                                                                    new Handler().postDelayed(() -> this.finish(), 500);
                                                                });

                                                            }
                                                    ));
                                        } else {
                                            NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new InterviewDelegate(mPostEntity.userId, type)));
                                        }

                                    });
                                } else {
                                    NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new InterviewDelegate(mPostEntity.userId, type)));
                                }
                            }
                    );
                    break;
                default:
                    break;
            }
        });

        // Empty input is ignored; otherwise the keyboard is hidden and the comment posted.
        mBinding.inputBottom.chatRight.setOnClickListener(v -> {
            String content = mBinding.inputBottom.chatInput.getText().toString();
            if (content.length() > 0) {
                ViewJudge.INSTANCE.hideKeyboard(getActivity());
                ReviewEntity reviewEntity = new ReviewEntity();
                UserInfo userInfo = RareBackend.getInstance().getUserInfo();
                reviewEntity.userId = userInfo.id;
                reviewEntity.userIcon = userInfo.icon;
                reviewEntity.userName = userInfo.name;
                reviewEntity.content = content;
                // The list is read again once the server has stored the comment.
                RareBackend.ApiRequestCallback<JsonModel.Empty> reload = result -> {
                    if (mReviewDelegate != null) {
                        mReviewDelegate.mCollection.refresh(null);
                    }
                };
                // The reply target is sent only when the text still contains the reply prefix
                // written by the ReviewDelegate callback and a reply entity is set; otherwise the
                // comment is top-level with a null target.
                if (content.contains("回复@") && replyEntity != null) {
                    RareBackend.getInstance().postComment(mPostEntity.piecesId, content,
                            "pieces", replyEntity.userId, reload);
                } else {
                    RareBackend.getInstance().postComment(mPostEntity.piecesId, content,
                            "pieces", null, reload);
                }
                // The input is cleared right away, without waiting for the server.
                mBinding.inputBottom.chatInput.getText().clear();
            }
        });

        // isClickFace is set before the keyboard hides so the close listener keeps the text; the
        // panel appears after 200 ms, once the keyboard is gone and cannot hide it again.
        mBinding.inputBottom.chatFace.setOnClickListener(v -> {
            isClickFace = true;
            ViewUtils.hideKeyboard(getActivity());
            new Handler().postDelayed(() -> {
                mBinding.inputBottom.emotionLayout.setVisibility(View.VISIBLE);
            }, 200);
        });

        // Every cover tap reports a play with no callback. The piece counts as bought when the
        // price label shows the text initData writes for a paid piece, or when the post is the
        // user's own.
        mBinding.mediaView.mBackground.setOnClickListener(v -> {
            RareBackend.getInstance().piecesPlay(mPostEntity.piecesId, null);
            if (mBinding.priceView.getText().toString().equals("已购买") || isOWn) {
                mBinding.mediaView.prepareVideo(mPreloadManager.getPlayUrl(mPostEntity.videoUrl), (b -> {
                    // The player callback returns at once while the page is active and pauses
                    // playback otherwise.
                    if (isActive()) return;
                    IjkVideoPlayer.onPlayOnPause();
                }));

            } else {
                mBinding.mediaView.prepareVideo(mPreloadManager.getPlayUrl(mPostEntity.videoUrl), (b -> {
                    if (isActive()) return;
                    IjkVideoPlayer.onPlayOnPause();
                }));
                // For non-buyers the 60-second preview timer starts and the preview banner is
                // hidden.
                mTimer.start();
                mBinding.tryLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the two-page pager and its tabs, and wires comment replies into the input bar.
     */
    private void renderIntentionPage() {
        // Answering a comment stores it, fills the input with the reply prefix plus the
        // commenter's name and a colon, and focuses it.
        mReviewDelegate = new ReviewDelegate(mPostEntity.piecesId, (reviewEntity) -> {
            replyEntity = reviewEntity;
            mBinding.inputBottom.chatInput.setText("回复@" + reviewEntity.userName + ":");
            ViewJudge.INSTANCE.getEditFocus(getContext(), mBinding.inputBottom.chatInput);
        });
        List<String> titleList = new ArrayList<>();
        titleList.add("达人简介");
        titleList.add("全部评论");
        mBinding.viewPager.setOffscreenPageLimit(3);
        // Uses the child fragment manager and this page's lifecycle. Position 0 gets a new
        // DetailExpertBriefDelegate whenever it is created; position 1 always reuses
        // mReviewDelegate, so the send button refreshes the list actually shown.
        mBinding.viewPager.setAdapter(new FragmentStateAdapter(this.getChildFragmentManager(), this.getLifecycle()) {

            @Override
            public int getItemCount() {
                return titleList.size();
            }

            @Override
            public Fragment createFragment(int position) {
                PageDelegate piecesDelegate = null;
                switch (position) {
                    case 0:
                        piecesDelegate = new DetailExpertBriefDelegate(mPostEntity);
                        break;
                    case 1:
                        piecesDelegate = mReviewDelegate;
                        break;
                }
                return PageDelegate.DelegateFragment.newInstance(piecesDelegate);
            }
        });

        // Creates one tab per page with a custom layout, titled from titleList by position;
        // activeTab and inactiveTab depend on this custom view.
        mTabLayoutMediator = new TabLayoutMediator(mBinding.tabs, mBinding.viewPager, (tab, position) ->
        {
            tab.setCustomView(R.layout.layout_recommend_tab_item);
            TextView title = tab.getCustomView().findViewById(android.R.id.title);
            title.setText(titleList.get(position));
        });
        mTabLayoutMediator.attach();
    }

    /**
     * Requires the custom tab view set by the mediator.
     */
    private void activeTab(TabLayout.Tab tab) {
        TextView titleTextView = tab.getCustomView().findViewById(android.R.id.title);
        titleTextView.setTextSize(Dimension.SP, 20);
        // Keeps the current typeface family and makes it bold; inactiveTab passes null to fall
        // back to the default typeface.
        titleTextView.setTypeface(titleTextView.getTypeface(), Typeface.BOLD);
        titleTextView.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.colorPrimary, null));
    }

    private void inactiveTab(TabLayout.Tab tab) {
        TextView titleTextView = tab.getCustomView().findViewById(android.R.id.title);
        titleTextView.setTextSize(Dimension.SP, 16);
        titleTextView.setTypeface(null);
        titleTextView.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.text_selector, null));
    }

    /**
     * Fetches the post author. With an empty friendStatus, the current user's own id opens a chat
     * directly; anyone else gets a confirm dialog leading to an online InterviewDelegate for a
     * non-empty type other than "user", or to AddFriendsDelegate. The added-friend status opens a
     * chat, and any other status goes through the dialog to AddFriendsDelegate.
     */
    private void sendChat(PostEntity entity) {
        RareBackend.getInstance().getUserInfo(entity.userId, result -> {
                    UserInfo info = result.data;
                    if (TextUtils.isEmpty(info.friendStatus)) {
                        if (info.id.equals(RareBackend.getInstance().getUserInfo().id)) {
                            NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.
                                    newInstance(new ChatDelegate(info)));
                        } else {
                            DialogUtils.Companion.show(getContext(), getActivity(), R.string.dialog_add_title, R.string.dialog_add_text, (type) -> {
                                if (!TextUtils.isEmpty(info.type) && !info.type.equals("user")) {
                                    NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new InterviewDelegate(info.id, "online")));
                                } else {
                                    NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new AddFriendsDelegate(info.id)));
                                }
                            });
                        }
                    } else if (info.friendStatus.equals("已添加")) {
                        NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ChatDelegate(info)));
                    } else {
                        DialogUtils.Companion.show(getContext(), getActivity(), R.string.dialog_add_title, R.string.dialog_add_text, (type) -> {
                            NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new AddFriendsDelegate(info.id)));
                        });
                    }
                }
        );
    }

    /**
     * Reloads the purchase state when Constants.isPlay is set, then clears the flag so each set
     * leads to one reload.
     */
    @Override
    protected void onActive() {
        super.onActive();
        if (Constants.isPlay) {
            initData();
            Constants.isPlay = false;
        }
    }
}
