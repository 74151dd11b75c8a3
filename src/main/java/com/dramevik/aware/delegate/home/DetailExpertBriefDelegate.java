/*
 * Shows the brief of a post's author. onViewCreated sends two independent asynchronous requests
 * keyed by mPostEntity.userId: user info fills the header and type badge, and expert info fills
 * the brief text. The results are applied on the UI thread in whatever order they arrive. Taps on
 * the avatar or the more button open that user's profile or a PiecesDelegate for the same user id.
 */
package com.dramevik.aware.delegate.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateDetailExpertBriefBinding;
import com.dramevik.aware.delegate.ProfileDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.network.model.PostEntity;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.utilities.ShareUtils;

import me.add1.iris.PageDelegate;
import me.add1.iris.utilities.ThreadUtils;

/**
 *简述：达人简介
 **/
public class DetailExpertBriefDelegate extends PageDelegate {

    private DelegateDetailExpertBriefBinding mBinding;

    /**
     * The post supplies the user id and name that every request and navigation in this page uses.
     */
    public DetailExpertBriefDelegate(PostEntity postEntity) {
        mPostEntity = postEntity;
    }

    private PostEntity mPostEntity;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateDetailExpertBriefBinding.inflate(inflater,container,false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RareBackend.getInstance().getUserInfo(mPostEntity.userId,result -> ThreadUtils.postOnUiThread(() -> {
            mBinding.setData(result.data);
            // An empty type hides the badge. Otherwise the drawable comes from
            // ShareUtils.mUserTypeMap, keyed by that type.
            if(TextUtils.isEmpty(result.data.type)){
                mBinding.typeView.setVisibility(View.GONE);
            }else {
                mBinding.typeView.setVisibility(View.VISIBLE);
                mBinding.typeView.setImageDrawable(AppContext.Companion.get().getResources().getDrawable(ShareUtils.mUserTypeMap.get(result.data.type),null));
            }
        }));
        RareBackend.getInstance().getExpertInfo(mPostEntity.userId, result -> ThreadUtils.postOnUiThread(() -> {
            if(!TextUtils.isEmpty(result.data.brief)){
                 // Commas in the stored brief become line breaks; for example, "a,b" shows as two
                 // lines.
                 String brief = result.data.brief.replaceAll(",","\n");
                 mBinding.briefView.setText(brief);
            }
        }));
        initListener();
    }

    private void initListener() {
        // One handler serves both clickable views and dispatches on the view id.
        mBinding.setHandle(v -> {
             switch (v.getId()) {
                 case R.id.async_view:
                     NavigationUtils.enterNewFragment(getRootFragmentManager(),
                             TitleFragment.newInstance(new ProfileDelegate(mPostEntity.userName,mPostEntity.userId)));
                 break;
                 case R.id.more_view:
                     NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance
                             (new PiecesDelegate(mPostEntity.userId)));
                 break;
             }
        });
    }
}
