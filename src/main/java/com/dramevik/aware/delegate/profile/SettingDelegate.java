/*
 * Shows the settings page. onViewCreated loads a stored update URL and the current user into the
 * binding, then initListener installs one click handler that dispatches on view id. Depending on
 * the id, it opens a sub-page, a web page or the help chat, logs out, or starts an update
 * download. mUrl is the state shared between setup and the handler: it decides whether the update
 * row shows and supplies the download address.
 */
package com.dramevik.aware.delegate.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.dramevik.aware.LoginActivity;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateSettingBinding;
import com.dramevik.aware.delegate.WebViewDelegate;
import com.dramevik.aware.delegate.message.RareChatDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.service.DownLoadWork;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.utilities.Store;
import com.dramevik.aware.utilities.StringUtils;
import com.tencent.mars.proto.ProtoLogic;

import me.add1.iris.PageDelegate;

public class SettingDelegate extends PageDelegate {

    private DelegateSettingBinding mBinding;
    /**
     * Update download address, read once when the view is created and reused by the update click.
     */
    private String mUrl;

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DelegateSettingBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    private final Long USER_ID = 1570263969357848578L;

    @Override
    protected void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read from the account preferences under "version_url"; the update row's visibility
        // follows whether it is null.
        mUrl = RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "version_url");
        mBinding.updateView.setVisibility(mUrl == null ? View.GONE : View.VISIBLE);
        mBinding.setData(RareBackend.getInstance().getUserInfo());
        mBinding.versionView.setText("当前版本: " + StringUtils.getVersionName(getContext()));
        initListener();
    }

    private void initListener() {
        // The binding routes every clickable row's click here, and the view id picks the action.
        mBinding.setHandler(v -> {
            switch (v.getId()) {
                case R.id.member_layout:
                    jumpPage(new MemberManagerDelegate());
                    break;
                case R.id.gym_layout:
                    jumpPage(new GymManagerDelegate());
                    break;
                case R.id.account_layout:
                    jumpPage(new AccountInfoDelegate());
                    break;
                case R.id.security_layout:
                    jumpPage(new SecurityDelegate());
                    break;
                case R.id.pact_layout:
                    NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new WebViewDelegate("用户协议", "http://app.example/agreement/userAgreement")));
                    break;
                case R.id.policy_layout:
                    NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new WebViewDelegate("隐私政策", "http://app.example/agreement/private")));
                    break;
                case R.id.problem_layout:
                    NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new RareChatDelegate("希知小助手")));
                    break;
                case R.id.privacy_layout:
                    NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new PrivacyDelegate()));
                    break;
                case R.id.out_layout:
                    // The dialog reports "cancel" for dismissal; any other action goes ahead with
                    // logout.
                    DialogUtils.Companion.showLogout(getContext(), "退出登录", "取消", action -> {
                        if (action.equals("cancel")) {
                            return;
                        }
                        // Inside the logout callback, the messaging connection is dropped before
                        // the login screen opens and the current activity finishes.
                        RareBackend.getInstance().logout(result -> {
                            ProtoLogic.disconnect(0);
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finish();
                        });
                    });
                    break;
                case R.id.update_layout:
                    // Checked again even though the row is hidden when mUrl is null, so the "no
                    // new version" toast covers that case.
                    if(mUrl != null) {
                        // The download runs as WorkManager work, so it is not tied to this page.
                        // DownLoadWork receives the "type" and "url" keys as input data.
                        DialogUtils.Companion.show(getContext(), getActivity(), R.string.dialog_version_title, R.string.dialog_version_text, action -> {
                            // 更新版本
                            Data.Builder builder = new Data.Builder();
                            String url = mUrl;
                            builder.putString("type", "apk");
                            builder.putString("url", url);

                            OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(DownLoadWork.class);
                            requestBuilder.setInputData(builder.build());

                            // Each confirmation enqueues a separate one-off download request.
                            WorkManager.getInstance(getContext()).beginWith(requestBuilder.build()).enqueue();
                        });

                    } else {
                        showToast("暂未发现新版本");
                    }
                    break;
            }
        });
    }

    /**
     * Opens the given delegate as a new titled page on the root fragment manager.
     */
    private void jumpPage(PageDelegate pageDelegate) {
        NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(pageDelegate));
    }

    @Override
    public String getTitle(Context context) {
        return "设置与隐私";
    }
}
