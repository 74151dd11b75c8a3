/*
 * Lets the user reset their password through phone verification. The code button checks that a
 * phone number was entered and asks the backend to send a code to it. It also starts a 60-second
 * countdown that keeps the button disabled. The update button checks the phone, code and new
 * password fields, verifies the code, and only on the exact success message sends the new password
 * and leaves the page. The countdown timer is shared: the code button starts it, and the detach
 * listener cancels it and restores the button.
 */
package com.dramevik.aware.delegate.profile;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateModifyCodeBinding;

import me.add1.iris.PageDelegate;

public class ModifyPasswordDelegate extends PageDelegate {
    private DelegateModifyCodeBinding mBinding;
    /**
     * Counts down 60 s, ticking once per second; a tick with 45,300 ms left shows 45 on the
     * button, since l / 1000 truncates.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            mBinding.codeView.setText("重新发送(" + l / 1000 + ")");
        }

        @Override
        public void onFinish() {
            mBinding.codeView.setEnabled(true);
            mBinding.codeView.setText("重新发送");
            mBinding.codeView.setClickable(true);
        }
    };
    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        mBinding = DelegateModifyCodeBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // cancel() stops further ticks but does not invoke onFinish, so it is called by
                // hand to leave the button usable.
                timer.cancel();
                timer.onFinish();
            }
        });
        mBinding.updateView.setOnClickListener(view1 -> {
            String phone = mBinding.oldText.getText().toString();
            String code = mBinding.newText.getText().toString();
            String psw = mBinding.textView.getText().toString();
            // Fields are checked in on-screen order, and only the first empty one is reported.
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
            } else if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
            } else if (TextUtils.isEmpty(psw)) {
                showToast("请输入新密码");
            } else {
                RareBackend.getInstance().verifyCode(phone, code, result -> {
                    // The server message is compared literally to the success text; any other
                    // message, including a failure reason, is shown as a toast and the password is
                    // left unchanged.
                    if (result.msg.equals("验证成功")) {
                        RareBackend.getInstance().updatePassword(psw, result1 -> {
                            showToast("更新成功");
                            // Leaves the page through the activity's back handling once the update
                            // call returns.
                            getActivity().onBackPressed();
                        });
                    } else {
                        showToast(result.msg);
                    }
                });
            }
        });
        mBinding.codeView.setOnClickListener(view1 -> {
            String phone = mBinding.oldText.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
            } else {
                // The countdown starts before the request and getCode gets a null callback, so the
                // button stays disabled for the full 60 s whatever the backend answers.
                timer.start();
                mBinding.codeView.setEnabled(false);
                mBinding.codeView.setClickable(false);
                RareBackend.getInstance().getCode(phone, null);
            }
        });
    }

    @Override
    public String getTitle(Context context) {
        return "更改密码";
    }
}
