/*
 * Builds the chat-info page for one user. It binds their UserInfo into the layout and sends every
 * tap to a single click handler. After the view is created, it asks the backend whether the user
 * is blocked and stores the answer in mBlack, which the block switch then reads and flips. The
 * other taps open the profile, share the user's card to a contact picked by id, delete the local
 * messages between the two accounts, or send a complaint.
 */
package com.dramevik.aware.delegate.message;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateChatInfoBinding;
import com.dramevik.aware.delegate.ProfileDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.PostEntity;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.utilities.ShareUtils;
import com.dramevik.aware.utilities.StringUtils;
import com.dramevik.aware.utilities.db.ChatDataManager;

import me.add1.iris.ApiRequestException;
import me.add1.iris.PageDelegate;
import me.add1.iris.utilities.ThreadUtils;

/**
 * Settings of a one-to-one chat, opened from the chat's menu: the other user's profile, recommend
 * them to a contact, clear the local history, block or unblock them, complain.
 */
public class ChatInfoDelegate extends PageDelegate {

    private DelegateChatInfoBinding mBinding;
    /**
     * Supplied at construction; it is never replaced, and every action uses its id.
     */
    private UserInfo mUserInfo;
    /**
     * True while this user is on my blacklist ("mine" from the block status check).
     */
    private boolean mBlack;

    public ChatInfoDelegate(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    @Override
    public String getTitle(Context context) {
        return "聊天信息";
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateChatInfoBinding.inflate(inflater, container, false);
        // The data and click handler are set before the root is returned, so the first layout pass
        // already has both.
        mBinding.setData(mUserInfo);
        mBinding.setHandle(this::onClick);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A successful call counts as not blocked. A failure whose message is exactly "mine"
        // counts as blocked by me, and any other failure also falls back to not blocked.
        RareBackend.getInstance().isBlack(mUserInfo.id, new RareBackend.ApiRequestCallback<Boolean>() {
            @Override
            public void onSucceed(ApiResult<Boolean> result) {
                showBlack(false);
            }

            @Override
            public void onFailure(ApiRequestException exception) {
                showBlack("mine".equals(exception.message));
            }
        });
    }

    private void showBlack(boolean black) {
        // The state is stored even after the page is gone, but the switch image is changed only
        // while the page is alive, because mBinding's views would be stale otherwise.
        mBlack = black;
        if (isAlive()) {
            mBinding.blackView.setImageDrawable(getContext().getResources().getDrawable(black ? R.drawable.switch_open : R.drawable.switch_close, null));
        }
    }

    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.info_layout) {
            NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ProfileDelegate(mUserInfo.name, mUserInfo.id)));
        } else if (id == R.id.recommend_layout) {
            // The user's card goes to the picked contact, as the profile page's share does.
            DialogUtils.Companion.showShare(getContext(), "userPost", ShareUtils.mShareMap, ShareUtils.mOperatorMap, res -> {
                // The share dialog's result is used only when it is a number; that number is
                // parsed as the target contact's user id.
                if (StringUtils.isNumeric(res)) {
                    PostEntity card = new PostEntity();
                    card.userId = mUserInfo.id;
                    card.userName = mUserInfo.name;
                    card.userIcon = mUserInfo.icon;
                    card.userType = mUserInfo.type;
                    // The contact's info is fetched first, and the share and toast then run on the
                    // UI thread because the response may arrive on another thread.
                    RareBackend.getInstance().getUserInfo(Long.parseLong(res), response -> ThreadUtils.postOnUiThread(() -> {
                        ShareUtils.shareMessageProfile(card, response.data);
                        showToast("分享成功");
                    }));
                }
            });
        } else if (id == R.id.clear_layout) {
            // Deletes by the pair of this user's id and the signed-in account's id, so only this
            // conversation's stored messages go.
            ChatDataManager.getInstance(getContext()).deleteMessage(mUserInfo.id, RareBackend.getInstance().getUserInfo().id);
            showToast("聊天记录已清空");
        } else if (id == R.id.black_view) {
            // The callback flips from mBlack as it stands when the reply arrives; it runs only on
            // success, so a failed request leaves the switch as it was.
            RareBackend.ApiRequestCallback<Boolean> done = result -> showBlack(!mBlack);
            if (mBlack) {
                RareBackend.getInstance().removeBlack(mUserInfo.id, done);
            } else {
                RareBackend.getInstance().addBlack(mUserInfo.id, done);
            }
        } else if (id == R.id.complain_layout) {
            // An empty string is passed as the complaint's second argument, and a toast is shown
            // once the dialog returns.
            DialogUtils.Companion.showComplain(getContext(), "", res -> showToast("投诉成功"));
        }
    }
}
