/*
 * Looks up another user from typed text and opens that user's profile. The view sizes a status-bar
 * spacer and sets a toolbar with an up arrow, then wires the text field: typing shows a search row
 * that echoes the text, and tapping that row sends the query to the backend. A result with data
 * opens a ProfileDelegate built from the user's name and id, while null data or a failed request
 * only shows a toast.
 */
package com.dramevik.aware.delegate;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateSearchBinding;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.utilities.ViewUtils;
import com.dramevik.aware.widget.ViewJudge;

import me.add1.iris.ApiRequestException;
import me.add1.iris.PageDelegate;

public class SearchDelegate extends PageDelegate {
    private DelegateSearchBinding mBinding;
    private String                mSearchWord;

    @Nullable
    @Override
    protected View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                @Nullable Bundle bundle) {
        mBinding = DelegateSearchBinding.inflate(layoutInflater, viewGroup, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The spacer view above the toolbar takes the status bar height so the toolbar sits just
        // below the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.toolbarView.getLayoutParams();
        params.height = ViewUtils.getStatusBarHeight(getContext());
        mBinding.toolbarView.setLayoutParams(params);
        final AppCompatActivity activity = getActivity();
        activity.setSupportActionBar(mBinding.toolbar);
        final ActionBar supportActionBar = activity.getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowHomeEnabled(true);
        // The up arrow first lets this delegate's own onBackPressed handle the event; the activity
        // handles it only if that returns false.
        mBinding.toolbar.setNavigationOnClickListener(v -> {
            if (this.onBackPressed()) {
                return;
            }
            activity.onBackPressed();
        });
        mSearchWord = mBinding.textView.getText().toString();
        ViewJudge.INSTANCE.getEditFocus(getContext(), mBinding.textView);
        initListener();
    }

    private void initListener() {
        mBinding.textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search row is visible only while the field holds text, and listenerText
                // mirrors that text.
                mBinding.searchLayout.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                mBinding.listenerText.setText(mBinding.textView.getText().toString());
            }
        });

        mBinding.searchLayout.setOnClickListener(v -> {
            // Re-reads the field on each tap; empty text sends no request.
            mSearchWord = mBinding.textView.getText().toString();
            if (TextUtils.isEmpty(mSearchWord)) {
                return;
            }
            RareBackend.getInstance().search(mSearchWord, new RareBackend.ApiRequestCallback<UserInfo>() {
                @Override
                public void onSucceed(final ApiResult<UserInfo> response) {
                    // A successful response with null data means no matching user.
                    if (response.data == null) {
                        SearchDelegate.this.showToast("没有相关结果");
                        return;
                    }
                    NavigationUtils.enterNewFragment(getRootFragmentManager(),
                            TitleFragment.newInstance(new ProfileDelegate(response.data.name, response.data.id)));
                }

                @Override
                public void onFailure(ApiRequestException e) {
                    SearchDelegate.this.showToast("未搜索到该用户");
                }
            });
        });
    }
}
