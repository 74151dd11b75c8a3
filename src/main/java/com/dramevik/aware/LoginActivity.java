/*
 * Gates first use behind a consent dialog, then lets the user sign in either with phone and
 * password or by requesting an SMS code and moving to PhoneCodeActivity. The consent state lives
 * in the SETTING store under "agree_protocol", and the dialog is re-shown whenever the back stack
 * empties until a value is written there. One bound click handler dispatches every button by view
 * id. It uses the isSelect checkbox flag and the label on next_view, which the code_view toggle
 * keeps in step with the visible password field, to decide between login() and the code request. A
 * successful password login stores the token, refreshes user data, queues MessageWork and opens
 * MainActivity after one second.
 */
package com.dramevik.aware;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.multiprocess.RemoteWorkManager;

import com.gyf.immersionbar.ImmersionBar;
import com.dramevik.aware.databinding.ActivityLoginBinding;
import com.dramevik.aware.delegate.WebViewDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.UserEntity;
import com.dramevik.aware.service.MessageWork;
import com.dramevik.aware.utilities.Constants;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.Store;
import com.dramevik.aware.utilities.StringUtils;

import me.add1.iris.ApiRequestException;

public class LoginActivity extends AppCompatActivity {

    private ActivityLoginBinding mBinding;

    private Dialog mDialog;

    /**
     * Consent checkbox state, toggled by select_view; it starts false, so next_view refuses to
     * proceed until the user has ticked it.
     */
    private boolean isSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        setImmerse();
        initView();
        // The consent closes when a link is tapped; it asks again on coming back from the page.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) showProtocol();
        });
        showProtocol();
    }

    /**
     * The first-start consent, until the user agrees. Not agreeing asks once more, where the user
     * may leave the app.
     */
    private void showProtocol() {
        // Any non-null value under "agree_protocol" counts as agreed. agreeProtocol writes
        // "allow", so once it runs, neither this call nor the back-stack listener shows the dialog
        // again.
        if (RareBackend.getInstance().getStore().getString(Store.Pref.SETTING, "agree_protocol") != null) return;
        // The link keys open the matching page over the login screen, and "no agree" asks a second
        // time. The default branch means any other result string is taken as agreement.
        DialogUtils.Companion.showProtocol(this, this, result -> {
            switch (result) {
                case "protocol":
                    showPage("用户协议", Constants.USER_AGREEMENT);
                    break;
                case "policy":
                    showPage("隐私政策", Constants.USER_PRIVATE);
                    break;
                case "permission":
                    showPage("权限说明", Constants.USER_PERMISSION);
                    break;
                case "no agree":
                    // Only the answer "logout" closes the activity. Every other answer stores
                    // agreement, exactly as the default branch above does.
                    DialogUtils.Companion.agreeProtocol(this, this, answer -> {
                        if (answer.equals("logout")) {
                            finish();
                        } else {
                            agreeProtocol();
                        }
                    });
                    break;
                default:
                    agreeProtocol();
                    break;
            }
        });
    }

    private void agreeProtocol() {
        RareBackend.getInstance().getStore().setString(Store.Pref.SETTING, "agree_protocol", "allow");
    }

    /**
     * The page replaces the whole content area and is pushed on the back stack. Popping it brings
     * back the login layout and empties the stack, which fires the listener set in onCreate to
     * re-check consent. commitAllowingStateLoss lets this commit even after the activity state has
     * been saved.
     */
    private void showPage(String title, String url) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(android.R.id.content, TitleFragment.newInstance(new WebViewDelegate(title, url)), "login");
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // A single handler is bound for all clickable views in the layout. Each case is keyed by
        // view id, so a view whose id is not listed does nothing.
        mBinding.setHandler(view -> {
            switch (view.getId()) {
                case R.id.next_view:
                    String phone = mBinding.phoneText.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    } else if (!StringUtils.isPhoneNumber(phone)) {
                        Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                    } else {
                        // This check comes after phone validation, so an empty or malformed number
                        // is reported before the missing consent.
                        if (!isSelect) {
                            Toast.makeText(this, "同意用户协议和隐私政策，才可以完成登录哦", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The label is the only mode flag. code_view sets this text exactly when
                        // it makes the password layout visible, so a match means password mode and
                        // anything else means SMS-code mode.
                        if (mBinding.nextView.getText().equals("登录")) {
                            login();
                        } else {
                            // The code request passes a null callback, so its outcome is not
                            // observed here. PhoneCodeActivity opens at once and starts its own
                            // resend countdown.
                            RareBackend.getInstance().getCode(phone, null);
                            PhoneCodeActivity.startPhoneCodeActivity(this, phone);
                        }
                    }
                    break;
                case R.id.code_view:
                    boolean visible = mBinding.passwordLayout.getVisibility() == View.VISIBLE;
                    // visible is read before the toggle. The layout, the toggle's own label and
                    // next_view's label all flip together from that one value, which keeps the
                    // check at the next_view case in step.
                    mBinding.passwordLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
                    mBinding.codeView.setText(visible ? "密码登录" : "验证码登录");
                    mBinding.nextView.setText(visible ? "获取验证码" : "登录");
                    break;
                case R.id.select_view:
                    isSelect = !isSelect;
                    mBinding.selectView.setImageDrawable(getResources().getDrawable(isSelect ? R.drawable.pay_select : R.drawable.type_select));
                    break;
                case R.id.open_view:
                    // 129 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD (1 | 128), the masked
                    // type the else branch sets. Any other current type, including the
                    // visible-password type, switches back to masked.
                    if (mBinding.passwordText.getInputType() == 129) {
                        mBinding.passwordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    } else {
                        mBinding.passwordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                    break;
                case R.id.pact_view:
                    FragmentTransaction pactTransaction = getSupportFragmentManager().beginTransaction();
                    // This does the same as showPage with the privacy title and page address,
                    // including the back-stack entry that re-triggers the consent check on return.
                    pactTransaction.replace(android.R.id.content, TitleFragment.newInstance(new WebViewDelegate("隐私政策", "http://app.example/agreement/private")), "login");
                    pactTransaction.addToBackStack(null);
                    pactTransaction.commitAllowingStateLoss();
                    break;
                case R.id.user_view:
                    FragmentTransaction agreementTransaction = getSupportFragmentManager().beginTransaction();
                    agreementTransaction.replace(android.R.id.content, TitleFragment.newInstance(new WebViewDelegate("用户协议", "http://app.example/agreement/userAgreement")), "login");
                    agreementTransaction.addToBackStack(null);
                    agreementTransaction.commitAllowingStateLoss();
                    break;
            }
        });
    }

    /**
     * Only the password is checked here. The phone was already validated by the next_view handler
     * before this method is called.
     */
    private void login() {
        String phone = mBinding.phoneText.getText().toString();
        String password = mBinding.passwordText.getText().toString();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else {
            RareBackend.getInstance().login(phone, password, "2", StringUtils.getClientId(this), new RareBackend.ApiRequestCallback<UserEntity>() {
                @Override
                public void onSucceed(ApiResult<UserEntity> data) {
                    // A success callback with no data payload is still treated as a failed login,
                    // and the user is pointed toward code login instead.
                    if (data.data == null) {
                        Toast.makeText(LoginActivity.this, "登录失败，尝试验证码登录呢～", Toast.LENGTH_SHORT).show();
                    } else {
                        // The loading dialog is kept in mDialog so that onDestroy can dismiss it
                        // if the activity goes away before the delayed navigation finishes.
                        mDialog = DialogUtils.Companion.showLoading(LoginActivity.this);
                        RareBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "user_token", data.data.authorization);
                        RareBackend.getInstance().refreshUserInfo(userInfo -> {
                            RareBackend.getInstance().refreshVersion();
                            RareBackend.getInstance().refreshTodayFit();
                            Data.Builder builder = new Data.Builder();
                            OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(MessageWork.class);
                            request.setInputData(builder.build());
                            // A one-time MessageWork request with empty input data is queued
                            // through the multi-process RemoteWorkManager.
                            RemoteWorkManager.getInstance(LoginActivity.this).beginWith(request.build()).enqueue();
                            // After a 1000 ms delay, MainActivity is started and this activity is
                            // finished, so Back from the main screen does not return to login.
                            new Handler().postDelayed(() -> {
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                finish();
                            }, 1000);
                        });
                    }
                }

                @Override
                public void onFailure(ApiRequestException e) {
                    // When the server's message equals its verification-code error text, a
                    // password error text is shown instead, because this screen logs in with a
                    // password. Any other message is shown as received.
                    Toast.makeText(AppContext.Companion.get(), "验证码错误".equals(e.getMessage()) ? "密码错误" : e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Styling applies only on API 23 and above, and only when immerse() returns true. The colour
     * and dark-font flag come from the overridable hooks below.
     */
    private void setImmerse() {
        if (immerse()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ImmersionBar immersionBar = ImmersionBar.with(this).statusBarColor(onStatusBarColor()).statusBarDarkFont(onStatusBarDarkFont(), 0.2f);
                immersionBar.init();
            }
        }
    }

    protected boolean immerse() {
        return true;
    }

    protected int onStatusBarColor() {
        return R.color.white;
    }

    protected boolean onStatusBarDarkFont() {
        return true;
    }
}
