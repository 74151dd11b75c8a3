/*
 * Shows a post page: inflates its layout binding and returns the root view, with the title from
 * getTitle. onViewCreated adds nothing beyond the base class.
 */
package com.dramevik.aware.delegate.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dramevik.aware.databinding.DelegatePostInfoBinding;

import me.add1.iris.PageDelegate;

public class PostInfoDelegate extends PageDelegate {
    /**
     * Set in onCreateView; it is never read again here.
     */
    private DelegatePostInfoBinding mBinding;
    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mBinding = DelegatePostInfoBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public String getTitle(Context context) {
        return "帖子";
    }
}
