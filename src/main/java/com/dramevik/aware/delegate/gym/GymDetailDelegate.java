/*
 * Renders a detail page for one GymEntity passed in the constructor, with back, chat and share
 * actions. onViewCreated optionally styles the status bar, binds the entity to the layout, sizes
 * the toolbar spacer and installs one click handler for all buttons. The share action routes the
 * chosen label: complaint and copy show toasts. A numeric value is treated as a user id whose info
 * is fetched before sending that user the gym name and address. Any other label is looked up as a
 * share platform.
 */
package com.dramevik.aware.delegate.gym;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateGymDetailBinding;
import com.dramevik.aware.delegate.message.RareChatDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.network.model.GymEntity;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.utilities.ShareUtils;
import com.dramevik.aware.utilities.StringUtils;
import com.dramevik.aware.utilities.ViewUtils;

import me.add1.iris.PageDelegate;
import me.add1.iris.utilities.ThreadUtils;

public class GymDetailDelegate extends PageDelegate {
    private DelegateGymDetailBinding mBinding;
    private GymEntity mGymEntity;

    public GymDetailDelegate(GymEntity gymEntity) {
        mGymEntity = gymEntity;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateGymDetailBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Status bar styling runs only when immerse() is true and the device runs Android 6.0 or
        // newer; subclasses can override immerse, onStatusBarColor and onStatusBarDarkFont to
        // change it.
        if (immerse() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ImmersionBar.with(getActivity()).statusBarColor(onStatusBarColor()).statusBarDarkFont(onStatusBarDarkFont(), 0.2f).init();
        }
        mBinding.setData(mGymEntity);
        initView();
        initListener();
    }

    private void initView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.toolbarView.getLayoutParams();
        // The spacer is twice the status bar height, e.g. a 24 px status bar gives a 48 px spacer.
        layoutParams.height = ViewUtils.getStatusBarHeight(getContext())*2;
        mBinding.toolbarView.setLayoutParams(layoutParams);
    }

    private void initListener() {
        mBinding.setHandle(view -> {
            switch (view.getId()) {
                case R.id.back_view: {
                    // If the delegate handles the back press itself, the activity is not asked to.
                    if (onBackPressed()) {
                        return;
                    }
                    getActivity().onBackPressed();
                    break;
                }
                case R.id.chat_view: {
                    NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new RareChatDelegate("希知小助手")));
                    break;
                }
                case R.id.more_view: {
                    DialogUtils.Companion.showShare(getContext(), "recommend", ShareUtils.mShareMap, ShareUtils.mOperatorMap, s -> {
                        if (s.equals("投诉")) {
                            DialogUtils.Companion.showComplain(getContext(), "", complainType -> showToast("投诉成功"));
                        } else if (s.equals("复制链接")) {
                            showToast("复制成功");
                        } else if (s.equals("约聊")) {

                        } else {
                            if (StringUtils.isNumeric(s)){
                                // The label is parsed as a long user id, and the callback's work
                                // is posted to the UI thread before any dialog is shown.
                                RareBackend.getInstance().getUserInfo(Long.parseLong(s), result -> ThreadUtils.postOnUiThread(()->{
                                    Dialog dialogLoad = DialogUtils.Companion.showLoading(getContext());
                                    // The shared location text is the gym name and address joined
                                    // by a comma, e.g. "Gym A,1 Main St".
                                    ShareUtils.shareMessageLocate((UserInfo) result.data, mGymEntity.name + "," + mGymEntity.address);
                                    // The success toast and dialog dismissal wait 500 ms after the
                                    // share call returns.
                                    new Handler().postDelayed(() -> {
                                        showToast("分享成功");
                                        dialogLoad.dismiss();
                                    }, 500);
                                }));
                            }else {
                                Dialog dialogLoad = DialogUtils.Companion.showLoading(getContext());
                                // Here the loading dialog closes on its own after 1000 ms,
                                // whatever the share does.
                                new Handler().postDelayed(() -> dialogLoad.dismiss(), 1000);
                                // The label is a key into ShareUtils.mPlatforms, and its value
                                // selects the platform for the web share.
                                ShareUtils.setWeb(getActivity(), ShareUtils.mPlatforms.get(s), "","");
                            }
                        }
                    });
                    break;
                }
            }
        });
    }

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
