/*
 * One edit page serves three fields, picked by its title: name (姓名), phone number (手机号) and
 * verification code (验证码). The title selects the input type from mMap, and the save button rejects
 * an unchanged value. Saving a new phone number requests a code for it, opens a second instance
 * titled 验证码 that carries the new number as mPhone, and closes this one. Saving a code or a name
 * calls updateNamePhone, refreshes the user info, then runs mCallback and closes the page.
 */
package com.dramevik.aware.delegate.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateAccountEditBinding;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.utilities.NavigationUtils;

import java.util.HashMap;
import java.util.Map;

import me.add1.iris.Callback;
import me.add1.iris.PageDelegate;

public class AccountEditDelegate extends PageDelegate {


    private Callback mCallback;
    private DelegateAccountEditBinding mBinding;
    private String mTitle;
    private String mValue;
    private  String mPhone;
    /**
     * Maps each title to raw input-type flags for the edit field. mTitle must equal one of the
     * three keys that onViewCreated puts here.
     */
    private Map<String, Integer> mMap = new HashMap<>();

    public AccountEditDelegate(String title, String value, String phone, Callback callback) {
        mTitle = title;
        mValue = value;
        mPhone = phone;
        mCallback = callback;
    }

    @Override
    public String getTitle(Context context) {
        return mTitle;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateAccountEditBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMap.put("手机号", 0x00000002);
        mMap.put("姓名", 0x00000001);
        mMap.put("验证码", 0x00000001 | 0x00000080);
        mBinding.newText.setInputType(mMap.get(mTitle));
        mBinding.setText(mValue);
        mBinding.updateView.setOnClickListener(view1 -> {
            String newValue = mBinding.newText.getText().toString();
            // Comparing against the prefilled value stops an unchanged save; a toast asks the user
            // to change it.
            if (newValue.equals(mValue)) {
                showToast("请修改");
                return;
            }

            if (mTitle.equals("手机号")) {
                // The code request gets a null callback, so the code page opens without waiting
                // for the request to finish.
                RareBackend.getInstance().getCode(newValue, null);
                NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new AccountEditDelegate("验证码", "验证码", newValue, o -> {
                })));
                finish();
            } else if (mTitle.equals("验证码")) {
                // The code flow passes (mPhone, code), while the name flow below passes (newName,
                // mPhone).
                RareBackend.getInstance().updateNamePhone(mPhone, newValue, apiResult -> {
                    // Success is judged by an exact match on the returned message text; any other
                    // message is shown as a toast.
                    if (apiResult.msg.equals("更新成功"))
                        RareBackend.getInstance().refreshUserInfo(entity -> {
                            // The callback runs only after refreshUserInfo, so the caller reads
                            // the updated user info.
                            mCallback.callback("");
                            finish();
                        });
                    else showToast(apiResult.msg);
                });
            } else {
                RareBackend.getInstance().updateNamePhone(newValue, mPhone, apiResult ->
                        RareBackend.getInstance().refreshUserInfo(entity -> {
                            mCallback.callback("");
                            finish();
                        }));
            }
        });
    }
}
