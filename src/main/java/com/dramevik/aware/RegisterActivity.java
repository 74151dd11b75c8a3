/*
 * Creates an account with a nickname and password for the phone number passed in, then finishes
 * the sign-in. The activity reads the phone number from its intent and waits for the next button.
 * It checks the two text fields and calls RareBackend.register. On success it stores the returned
 * token, refreshes user data, queues MessageWork, and after a short delay opens MainActivity and
 * closes itself. mDialog carries the loading dialog from the success callback to onDestroy.
 */
package com.dramevik.aware;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.multiprocess.RemoteWorkManager;

import com.dramevik.aware.databinding.ActivityRegisterBinding;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.UserEntity;
import com.dramevik.aware.service.MessageWork;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.Store;
import com.dramevik.aware.utilities.StringUtils;
import com.dramevik.aware.widget.ViewJudge;

import me.add1.iris.ApiRequestException;

/**
 * Creates the account of a phone that the code login did not know (the server checked its code),
 * with a nickname and a password, then goes on as a login does.
 */
public class RegisterActivity extends AppCompatActivity {

    private ActivityRegisterBinding mBinding;

    /**
     * Read from the "phone" extra in onCreate; it is null when the intent was started without that
     * extra.
     */
    private String mPhone;

    /**
     * Stays null until a registration succeeds, so onDestroy must check it before dismissing.
     */
    private Dialog mDialog;

    /**
     * The extras use the same keys that onCreate reads back through getIntent.
     */
    public static void startRegisterActivity(Context context, String phone, String code) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        mPhone = getIntent().getStringExtra("phone");
        mBinding.backView.setOnClickListener(v -> finish());
        // Both fields are read when the button is clicked, not when the listener is set, so the
        // latest input is sent.
        mBinding.nextView.setOnClickListener(v -> register(mBinding.nameText.getText().toString(), mBinding.passwordText.getText().toString()));
    }

    private void register(String name, String password) {
        // The nickname is checked first, so with both fields empty only the nickname prompt
        // appears, and no request is sent until both are filled.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else {
            ViewJudge.INSTANCE.hideKeyboard(this);
            // RareBackend.register passes its last two (clientId, platform) to RareService.register
            // swapped, as platform then clientId.
            RareBackend.getInstance().register(mPhone, name, password, StringUtils.getClientId(this), "2", new RareBackend.ApiRequestCallback<UserEntity>() {
                @Override
                public void onSucceed(ApiResult<UserEntity> data) {
                    // The loading dialog appears only after the server accepts the account and
                    // stays up until onDestroy.
                    mDialog = DialogUtils.Companion.showLoading(RegisterActivity.this);
                    // The token is saved before the follow-up refreshes start.
                    RareBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "user_token", data.data.authorization);
                    RareBackend.getInstance().refreshUserInfo(userInfo -> {
                        RareBackend.getInstance().refreshVersion();
                        RareBackend.getInstance().refreshTodayFit();
                        // MessageWork is queued through the multi-process RemoteWorkManager with
                        // empty input data.
                        OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(MessageWork.class);
                        request.setInputData(new Data.Builder().build());
                        RemoteWorkManager.getInstance(RegisterActivity.this).beginWith(request.build()).enqueue();
                        // Waits 1000 ms before opening MainActivity and finishing, so the user
                        // never comes back to this screen.
                        new Handler().postDelayed(() -> {
                            startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                            finish();
                        }, 1000);
                    });
                }

                @Override
                public void onFailure(ApiRequestException e) {
                    // The toast uses the application rather than this activity, and the activity
                    // stays open so the user can try again.
                    Toast.makeText(AppContext.Companion.get(), e.message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only set on the success path, so this is a no-op when registration failed or never ran.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
