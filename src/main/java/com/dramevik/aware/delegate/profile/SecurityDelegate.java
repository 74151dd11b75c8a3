/*
 * Shows the password and security page. One click handler, bound through the data binding,
 * dispatches on the clicked view's id and opens LogoutDelegate or ModifyPasswordDelegate as a new
 * titled page on the root fragment manager.
 */
package com.dramevik.aware.delegate.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.DelegateSecurityBinding;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.utilities.NavigationUtils;

import me.add1.iris.PageDelegate;

public class SecurityDelegate extends PageDelegate {

    private DelegateSecurityBinding mBinding;

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DelegateSecurityBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One handler serves every clickable view in the layout. Ids other than the two layouts
        // below fall through and do nothing.
        mBinding.setHandler(view1 -> {
            switch (view1.getId()) {
                case R.id.logout_layout:
                    NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new LogoutDelegate()));
                    break;
                case R.id.modify_layout:
                    NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ModifyPasswordDelegate()));
                    break;
            }
        });
    }

    @Override
    public String getTitle(Context context) {
        return "密码和安全";
    }
}
