/*
 * Runs the account-deletion page. Tapping the button shows a confirmation dialog. Cancel only
 * closes the dialog. Confirm asks the backend to delete the account, then clears the local login,
 * disconnects ProtoLogic, opens LoginActivity and finishes the current activity.
 */
package com.dramevik.aware.delegate.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dramevik.aware.LoginActivity;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateLogoutBinding;
import com.tencent.mars.proto.ProtoLogic;

import me.add1.iris.PageDelegate;

public class LogoutDelegate extends PageDelegate {
    private DelegateLogoutBinding mBinding;
    /**
     * Built on the first tap and reused for every later tap, so its listeners are attached only
     * once.
     */
    private Dialog mUploadDialog;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateLogoutBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.logoutView.setOnClickListener(v -> {
            initDownDialog();
            mUploadDialog.show();
        });
    }

    /**
     * Does nothing if the dialog already exists. Otherwise it builds a cancelable, title-less
     * dialog with a transparent background, centred on screen, from dialog_security_logout.
     */
    private void initDownDialog() {
        if (mUploadDialog == null) {
            mUploadDialog = new Dialog(getContext(), R.style.time_dialog);
            mUploadDialog.setCancelable(true);
            mUploadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mUploadDialog.setContentView(R.layout.dialog_security_logout);
            Window window = mUploadDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            mUploadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setAttributes(lp);
            TextView trueView = mUploadDialog.findViewById(R.id.true_view);
            TextView cancelView = mUploadDialog.findViewById(R.id.cancel_view);
            // Cancel only closes the dialog. No backend call is made.
            cancelView.setOnClickListener(v -> {
                mUploadDialog.dismiss();
            });
            // The dialog is closed before the deletion request starts, so a second confirm cannot
            // be tapped from this dialog.
            trueView.setOnClickListener(v -> {
                mUploadDialog.dismiss();
                // The server deletes the signed-in account first; after it answers, the steps run
                // in order: clear the local user, disconnect ProtoLogic, open the login screen,
                // then close the tab shell, as the log-out does.
                RareBackend.getInstance().userLogout(cancelled -> RareBackend.getInstance().logout(aBoolean -> {
                    ProtoLogic.disconnect(0);
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }));
            });
        }
    }

    @Override
    public String getTitle(Context context) {
        return "注销账号";
    }
}
