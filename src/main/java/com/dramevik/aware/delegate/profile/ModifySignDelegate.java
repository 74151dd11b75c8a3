/*
 * Edits the user's signature on a page with its own toolbar. The toolbar sits under a spacer sized
 * to the status bar and is installed as the activity's action bar with an up arrow. The page binds
 * the backend's current user info. On save, non-empty text is sent as the "sign" field, then user
 * info is refreshed, then the constructor's callback receives the text and the page finishes, in
 * that order.
 */
package com.dramevik.aware.delegate.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateModifySignBinding;
import com.dramevik.aware.utilities.ViewUtils;

import me.add1.iris.Callback;
import me.add1.iris.PageDelegate;

public class ModifySignDelegate extends PageDelegate {
    private DelegateModifySignBinding mBinding;
    /**
     * Receives the saved signature text after the backend update and user-info refresh both
     * complete.
     */
    private Callback mCallback;

    public ModifySignDelegate(Callback callback) {
        this.mCallback = callback;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        mBinding = DelegateModifySignBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the spacer's parent to be a LinearLayout; its height becomes the
        // status bar height so the toolbar is drawn below it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.toolbarView.getLayoutParams();
        params.height = ViewUtils.getStatusBarHeight(getContext());
        mBinding.toolbarView.setLayoutParams(params);

        // The cast requires the host to be an AppCompatActivity, since setSupportActionBar is
        // used.
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(mBinding.toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // The delegate's own onBackPressed gets the first chance; only when it returns false does
        // the activity handle the back action.
        mBinding.toolbar.setNavigationOnClickListener(v -> {
            if (onBackPressed()) {
                return;
            }
            activity.onBackPressed();
        });
        mBinding.toolbar.setTitle("修改签名");
        mBinding.setData(RareBackend.getInstance().getUserInfo());
        initView();
    }

    private void initView() {
        mBinding.saveLayout.setOnClickListener(view -> {
            String text = mBinding.textView.getText().toString();
            if (TextUtils.isEmpty(text)) {
                showToast("请填写签名");
            } else {
                // The refresh runs only after the update callback, so the cached user info already
                // holds the new signature when the callback fires and the page closes.
                RareBackend.getInstance().updateInfo("sign", text, result -> {
                    RareBackend.getInstance().refreshUserInfo(result1 -> {
                        mCallback.callback(text);
                        finish();
                    });
                });
            }
        });
    }

    @Override
    public String getTitle(Context context) {
        return "编辑个性签名";
    }
}
