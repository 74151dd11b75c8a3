/*
 * Shows the current user's account info, taken from RareBackend, and opens the edit pages. The
 * name row opens AccountEditDelegate titled 姓名; its callback rebinds fresh user info after a save,
 * so the change appears here. The phone row opens the 手机号 edit, whose callback does nothing; a
 * phone change continues through the verification-code page that the edit opens.
 */
package com.dramevik.aware.delegate.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateAccountInfoBinding;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.utilities.NavigationUtils;

import me.add1.iris.PageDelegate;

public class AccountInfoDelegate extends PageDelegate{

    private DelegateAccountInfoBinding mBinding;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateAccountInfoBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read once when the view is created, so each edit page is prefilled with the value as it
        // was at that moment.
        final UserInfo userInfo = RareBackend.getInstance().getUserInfo();

        // bind data to view.
        mBinding.setData(userInfo);
        mBinding.setHandler(v -> {
            if (v.getId()==R.id.name_layout){
                // Passes null as the phone; in the name flow AccountEditDelegate sends that phone
                // argument on to updateNamePhone.
                NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new AccountEditDelegate("姓名", userInfo.name, null,
                        o -> mBinding.setData(RareBackend.getInstance().getUserInfo()))));
            }else if (v.getId()==R.id.phone_layout){
                NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new AccountEditDelegate("手机号", userInfo.mobile, null, o -> {

                })));
            }
        });
    }

    @Override
    public String getTitle(Context context) {
        return "个人和账户信息";
    }
}
