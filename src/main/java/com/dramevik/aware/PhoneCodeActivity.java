/*
 * Completes SMS-code sign-in: the code, requested before this screen opens, is typed into four
 * text fields. Each field's change moves focus to the next, and a change in the fourth joins all
 * four and calls login. A 60-second CountDownTimer keeps the resend button disabled and labelled
 * with the seconds left, and pressing resend restarts the timer and asks for a new code. A login
 * response whose message marks the user as unknown goes to RegisterActivity with the phone and
 * code. Otherwise the same post-login steps as the password screen run: store the token, refresh
 * user info, queue MessageWork, then open MainActivity after one second.
 */
package com.dramevik.aware;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.multiprocess.RemoteWorkManager;

import com.gyf.immersionbar.ImmersionBar;
import com.dramevik.aware.databinding.ActivityPhoneCodeBinding;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.UserEntity;
import com.dramevik.aware.service.MessageWork;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.Store;
import com.dramevik.aware.utilities.StringUtils;
import com.dramevik.aware.widget.ViewJudge;

import me.add1.iris.ApiRequestException;

public class PhoneCodeActivity extends AppCompatActivity {

    private ActivityPhoneCodeBinding mBinding;

    /**
     * Taken from the "phone" extra in onCreate. The field listeners only read it later, once the
     * user types.
     */
    private String mPhone;

    private Dialog mDialog;

    /**
     * Callers are expected to have already requested a code for this phone; LoginActivity does so
     * just before calling this.
     */
    public static void startPhoneCodeActivity(Context context, String phone) {
        Intent intent = new Intent(context, PhoneCodeActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_phone_code);
        initView();
        setImmerse();
        // The countdown starts as soon as the screen opens, because a code was just sent. The
        // resend button stays disabled until onFinish.
        timer.start();
        mBinding.nextView.setEnabled(false);
        mBinding.nextView.setClickable(false);
        mPhone = getIntent().getStringExtra("phone");
        mBinding.phoneView.setText("已发送验证码至" + mPhone);
        mBinding.backView.setOnClickListener(v -> finish());
        // Resend restarts the 60-second countdown, requests a new code with no result callback,
        // and disables the button again until the countdown ends.
        mBinding.nextView.setOnClickListener(view -> {
            timer.start();
            RareBackend.getInstance().getCode(mPhone, null);
            mBinding.nextView.setEnabled(false);
            mBinding.nextView.setClickable(false);
        });
    }

    private void setImmerse() {
        if (immerse()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ImmersionBar immersionBar = ImmersionBar.with(this).statusBarColor(onStatusBarColor()).statusBarDarkFont(onStatusBarDarkFont(), 0.2f);
                immersionBar.init();
            }
        }
    }

    private void initView() {
        // Focusing the first field is delayed by 800 ms rather than done during onCreate.
        new Handler().postDelayed(() -> ViewJudge.INSTANCE.getEditFocus(this, mBinding.oneText), 800);
        ViewJudge.INSTANCE.setTextChangedListener(mBinding.oneText, s -> ViewJudge.INSTANCE.getEditFocus(this, mBinding.twoText));
        ViewJudge.INSTANCE.setTextChangedListener(mBinding.twoText, s -> ViewJudge.INSTANCE.getEditFocus(this, mBinding.threeText));
        ViewJudge.INSTANCE.setTextChangedListener(mBinding.threeText, s -> ViewJudge.INSTANCE.getEditFocus(this, mBinding.fourText));
        ViewJudge.INSTANCE.setTextChangedListener(mBinding.fourText, s -> {
            // The code is the four fields joined in order; for example "3", "8", "0" and "1" give
            // "3801". It is built every time the fourth field's listener fires, whatever the other
            // fields hold.
            String code = getText(mBinding.oneText) + getText(mBinding.twoText) + getText(mBinding.threeText) + getText(mBinding.fourText);
            mBinding.fourText.clearFocus();
            ViewJudge.INSTANCE.hideKeyboard(this);
            login(mPhone, code);
        });
    }

    private String getText(EditText editText) {
        return editText.getText().toString();
    }

    /**
     * The phone comes from the intent extra, so it is re-validated here. An empty code stops the
     * call before any request is made.
     */
    private void login(String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (!StringUtils.isPhoneNumber(phone)) {
            Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else {
            ViewJudge.INSTANCE.hideKeyboard(this);
            // The typed code is sent in the password position of the same login call the password
            // screen uses, with the same "2" argument and client id.
            RareBackend.getInstance().login(phone, code, "2", StringUtils.getClientId(this), new RareBackend.ApiRequestCallback<UserEntity>() {
                @Override
                public void onSucceed(ApiResult<UserEntity> data) {
                    // This exact server message means no account exists for the phone. The phone
                    // and code are passed to RegisterActivity, and this screen closes.
                    if (data.msg.equals("用户不存在")) {
                        RegisterActivity.startRegisterActivity(PhoneCodeActivity.this, mPhone, code);
                        finish();
                    } else {
                        // The loading dialog is kept so onDestroy can dismiss it if the activity
                        // is destroyed before the delayed navigation runs.
                        mDialog = DialogUtils.Companion.showLoading(PhoneCodeActivity.this);
                        RareBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "user_token", data.data.authorization);
                        RareBackend.getInstance().refreshUserInfo(userInfo -> {
                            RareBackend.getInstance().refreshVersion();
                            RareBackend.getInstance().refreshTodayFit();
                            Data.Builder builder = new Data.Builder();
                            OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(MessageWork.class);
                            request.setInputData(builder.build());
                            RemoteWorkManager.getInstance(PhoneCodeActivity.this).beginWith(request.build()).enqueue();
                            new Handler().postDelayed(() -> {
                                startActivity(new Intent(PhoneCodeActivity.this, MainActivity.class));
                                finish();
                            }, 1000);
                        });
                    }
                }

                @Override
                public void onFailure(ApiRequestException e) {
                    Toast.makeText(AppContext.Companion.get(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The timer runs for 60000 ms with 1000 ms ticks. Integer division shows whole seconds left,
     * for example 59999 ms displays as 59.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            mBinding.nextView.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // Only after the countdown finishes does the resend button become usable again, with
            // its label reset.
            mBinding.nextView.setEnabled(true);
            mBinding.nextView.setText("重新发送");
            mBinding.nextView.setClickable(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from touching the binding after the
        // activity is destroyed.
        timer.cancel();
        if (mDialog != null) {
            mDialog.dismiss();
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
