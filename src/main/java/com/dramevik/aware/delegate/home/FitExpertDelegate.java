/*
 * Builds the expert's home screen from a header filled with the current user's expert info and
 * price, a publish button, and a five-tab pager in which each tab hosts an ExpertPiecesDelegate
 * for one audit status. onViewCreated starts two chained backend requests, wires the publish
 * click, and sets up the pager and tabs. It then attaches the listener that restyles tab titles as
 * the selection moves. Tab styling needs the custom view set through the TabLayoutMediator, so the
 * pager must be set up before activeTab or inactiveTab runs.
 */
package com.dramevik.aware.delegate.home;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateFitnessBinding;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.utilities.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.PageDelegate;
import me.add1.iris.utilities.ThreadUtils;

public class FitExpertDelegate extends PageDelegate {

    private DelegateFitnessBinding mBinding;

    TabLayoutMediator mTabLayoutMediator;

    @Override
    protected View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        mBinding = DelegateFitnessBinding.inflate(layoutInflater, viewGroup, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the logged-in user's id to ask for that user's expert record.
        Long userId = RareBackend.getInstance().getUserInfo().id;
        RareBackend.getInstance().getExpertInfo(userId, result -> {
            // The badge image is picked by looking up the expert type in ShareUtils.mUserTypeMap.
            mBinding.typeView.setImageDrawable(AppContext.Companion.get().getResources().getDrawable(ShareUtils.mUserTypeMap.get(result.data.expertType), null));
            // The price request needs the type and level from the first reply, so it starts only
            // after that reply; the binding update is posted to the UI thread.
            RareBackend.getInstance().getExpertPrice(result.data.expertType, result.data.expertLevel, r -> {
                ThreadUtils.postOnUiThread(() -> {
                    mBinding.setData(r.data);
                });
            });
        });
        initListener();
        // Must run before the tab listener and the first activeTab call, because it creates the
        // tabs and their custom title views.
        renderIntentionPage();
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                activeTab(tab);
            }

            public void onTabUnselected(TabLayout.Tab tab) {
                // A tab losing selection goes back to the smaller, regular style.
                FitExpertDelegate.this.inactiveTab(tab);
            }

            public void onTabReselected(TabLayout.Tab tab) {
                activeTab(tab);
            }
        });
        // Adding a TabLayout listener does not report the tab that is already selected, so tab 0
        // is styled by hand here when it is the current one.
        if (mBinding.tabs.getSelectedTabPosition() == 0) {
            activeTab(mBinding.tabs.getTabAt(0));
        }
    }



    private void initListener() {
        mBinding.publishLayout.setOnClickListener(v -> {
            NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(
                    new IssuePiecesDelegate()));
        });
    }

    private void renderIntentionPage() {
        // These titles serve both as tab labels and as the keys ExpertPiecesDelegate looks up in
        // its status map, so they must match those keys exactly.
        final List<String> titles = new ArrayList<>();
        titles.add("全部作品");
        titles.add("已通过");
        titles.add("进行中");
        titles.add("未通过");
        titles.add("已下架");

        // Keeps up to three pages on each side of the current one alive, so with five tabs, moving
        // between nearby tabs does not recreate their lists.
        mBinding.viewPager.setOffscreenPageLimit(3);
        mBinding.viewPager.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
            @Override
            public int getItemCount() {
                return titles.size();
            }

            @Override
            public Fragment createFragment(int position) {
                // Each page gets a new delegate for its title, and the child fragment manager ties
                // the pages to this delegate's lifecycle.
                return DelegateFragment.newInstance(new ExpertPiecesDelegate(titles.get(position)));
            }
        });

        mTabLayoutMediator = new TabLayoutMediator(mBinding.tabs, mBinding.viewPager, (tab, index) -> {
            // Every tab uses a custom layout; its title view, found by android.R.id.title, is
            // later restyled by activeTab and inactiveTab.
            tab.setCustomView(R.layout.layout_recommend_tab_item);
            TextView titleView = tab.getCustomView().findViewById(android.R.id.title);
            titleView.setText(titles.get(index));
        });
        mTabLayoutMediator.attach();

    }

    private void activeTab(TabLayout.Tab tab) {
        TextView titleView = tab.getCustomView().findViewById(android.R.id.title);
        // A selected tab becomes 20sp, bold, in the primary color; inactiveTab turns it back to
        // 16sp, the default typeface and the selector color.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        titleView.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.colorPrimary, null));
    }

    private void inactiveTab(TabLayout.Tab tab) {
        TextView titleView = tab.getCustomView().findViewById(android.R.id.title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTypeface(null);
        titleView.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.text_selector, null));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menu.add(0, R.id.menu_profile, 0, R.string.menu_profile)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_profile) {
            // The profile menu item opens the audit screen, the same page the audit menu in
            // ExpertDelegate opens.
            NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(
                    new AuditExpertDelegate()
            ));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getTitle(Context context) {
        return "健美达人";
    }
}
