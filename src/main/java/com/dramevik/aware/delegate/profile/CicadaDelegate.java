/*
 * Shows the user's Cicada account page: init fetches the account data into the binding and, for a
 * new account without a stored invitation code, schedules an invitation-code dialog. A single
 * click handler on the binding starts the recharge flow, opens the invitation or notice pages, or
 * shows a toast for withdrawal. init runs when the view is created, again after a payment reports
 * success, and on onActive whenever the shared Constants.isPlay flag is set, which is then
 * cleared. An options-menu entry opens the bill page.
 */
package com.dramevik.aware.delegate.profile;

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

import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateCicadaBinding;
import com.dramevik.aware.delegate.WebViewDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.utilities.Constants;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.utilities.PayUtils;
import com.dramevik.aware.utilities.Store;
import com.dramevik.aware.utilities.TimeFormatUtils;

import java.math.BigDecimal;
import java.util.Date;

import me.add1.iris.PageDelegate;
import me.add1.iris.utilities.ThreadUtils;

public class CicadaDelegate extends PageDelegate {

    /**
     * Assigned in onCreateView; init and initListener both use it, so they can only run once the
     * view is inflated.
     */
    private DelegateCicadaBinding mBinding;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateCicadaBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initListener();
    }

    private void initListener() {
        // One handler serves every clickable view in the layout and dispatches on the view id.
        mBinding.setHandle(v -> {
            switch (v.getId()){
                case R.id.recharge_view:
                    // The recharge chain fetches the recharge options and shows them in a dialog.
                    // On a choice it creates an order with the chosen payment type and amount,
                    // then hands that order to PayUtils.
                    RareBackend.getInstance().getCicadaList(result -> {
                        DialogUtils.Companion.showRecharge(getContext(), result.data, data -> {
                            Dialog dialog = DialogUtils.Companion.showLoading(getActivity());
                            Handler handler = new Handler();
                            // The loading dialog closes after a fixed 1000 ms, independent of when
                            // the recharge request answers.
                            handler.postDelayed(() -> dialog.dismiss(), 1000);
                            RareBackend.getInstance().recharge(data.paymentType, new BigDecimal(data.totalFee), reCharge -> {
                                PayUtils.createPay(getActivity(), reCharge.data, s -> {
                                    if(s.equals("success")){
                                        // Only a result of exactly "success" reloads the account;
                                        // any other outcome leaves the shown data unchanged.
                                        init();
                                    }
                                });
                            });
                        });
                    });
                    break;
                case R.id.share_layout:
                    NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new InvitationFriendDelegate()));
                    break;
                case R.id.draw_view:
                    // Withdrawal has no in-app flow; the button only shows a toast.
                    showToast("如需提现请联系客服~");
                    break;
                case R.id.problem_view:
                    NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new WebViewDelegate("须知&反馈", "http://app.example/agreement/cicada/role")));
                    break;
            }
        });
    }

    private void init() {
        RareBackend.getInstance().getCicadaAccount(result -> {
            // The account callback's thread is not assumed, so the binding update is posted to the
            // UI thread.
            ThreadUtils.postOnUiThread(() -> {
                mBinding.setData(result.data);
            });
        });
        // The invitation prompt appears only when no code is stored and compareTwoDay returns less
        // than 1.
        String invitation = RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "invitation_code");
        if(TextUtils.isEmpty(invitation)){
            // A result of 1 or more ends init here, after the account fetch above has already been
            // started.
            int i = TimeFormatUtils.compareTwoDay(new Date(), RareBackend.getInstance().getUserInfo().createTime);
            if(i >= 1){
                return;
            }
            // The dialog waits 800 ms. The same handler later schedules the 500 ms dismissal of
            // the loading dialog.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                DialogUtils.Companion.invitationCode(getContext(), getActivity(), data -> {
                    // Declining also counts as answered, and the prompt will not come back.
                    if(data.equals("no")){
                        // Storing "no" makes the stored code non-empty, so the isEmpty check above
                        // skips the prompt from then on.
                        RareBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "invitation_code", data);
                        return;
                    }
                    Dialog dialog = DialogUtils.Companion.showLoading(getContext());
                    // The code is stored and the success toast shown only when the server answers.
                    handler.postDelayed(() -> dialog.dismiss(), 500);
                    RareBackend.getInstance().addInvitation(data, result -> {
                        RareBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "invitation_code", data);
                        // The toast is posted to the UI thread because the callback's thread is
                        // not assumed.
                        ThreadUtils.postOnUiThread(() -> showToast("填写成功,对方已收益"));
                    });
                });
            }, 800);
        }
    }

    @Override
    protected void onActive() {
        super.onActive();
        // Constants.isPlay is shared static state; clearing it after one reload stops later
        // activations from refetching.
        if(Constants.isPlay){
            init();
            Constants.isPlay = false;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The entry is always shown in the action bar and is handled by the menu_cicada case
        // below.
        menu.add(0, R.id.menu_cicada, 0, R.string.menu_cicada)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_cicada: {
                NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new BillDelegate()));
                return true;
            }
        }
        // Unhandled items fall through to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getTitle(Context context) {
        return "我的知了";
    }
}
