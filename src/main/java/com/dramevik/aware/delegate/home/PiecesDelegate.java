/*
 * Shows a user's works split into six fixed categories, one tab per ViewPager2 page.
 * renderIntentionPage builds the title list, and the pager adapter wraps a PiecesListDelegate with
 * the user id and category title on each page. A TabLayoutMediator gives each tab a custom view
 * holding that title. The selection listener restyles that title view: larger, bold and
 * primary-colored when active, smaller and plain when inactive. Tab 0 is also styled directly in
 * onViewCreated, because attach() has already built and selected the tabs before the listener is
 * added.
 */
package com.dramevik.aware.delegate.home;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.DelegatePiecesBinding;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.PageDelegate;

public class PiecesDelegate extends PageDelegate {

    private DelegatePiecesBinding mBinding;

    /**
     * Passed unchanged to every page's PiecesListDelegate.
     */
    private Long mUserId;
    TabLayoutMediator mTabLayoutMediator;

    public PiecesDelegate(Long userId) {
        mUserId = userId;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegatePiecesBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run first: attach() creates the tabs, so getTabAt(0) below and the custom title
        // views used by activeTab only exist afterwards.
        renderIntentionPage();

        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                activeTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                inactiveTab(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting applies the same active styling again.
                activeTab(tab);
            }
        });

        if (mBinding.tabs.getSelectedTabPosition() == 0) { // the first tab starts out selected
            TabLayout.Tab tab = mBinding.tabs.getTabAt(0);
            activeTab(tab);
        }
    }

    private void renderIntentionPage() {
        // List order fixes page and tab order; position n in both the adapter and the mediator
        // reads titles.get(n).
        List<String> titles = new ArrayList<>();
        titles.add("胸部");
        titles.add("背部");
        titles.add("腿部");
        titles.add("肩部");
        titles.add("手臂");
        titles.add("腹肌");

        // Keeps up to three pages on each side of the current one alive.
        mBinding.viewPager.setOffscreenPageLimit(3);
        mBinding.viewPager.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
            @Override
            public int getItemCount() {
                return titles.size();
            }

            @Override
            public Fragment createFragment(int position) {
                // Called whenever the adapter needs the page at a position, each time building a
                // new delegate for that title.
                return DelegateFragment.newInstance(new PiecesListDelegate(mUserId, titles.get(position)));
            }
        });

        // Runs once per tab during attach(); the layout must contain a TextView with id
        // android.R.id.title, which activeTab and inactiveTab look up.
        mTabLayoutMediator = new TabLayoutMediator(mBinding.tabs, mBinding.viewPager, (tab, position) -> {
            tab.setCustomView(R.layout.layout_recommend_tab_item);
            ((TextView) tab.getCustomView().findViewById(android.R.id.title)).setText(titles.get(position));
        });
        mTabLayoutMediator.attach();
    }

    private void activeTab(TabLayout.Tab tab) {
        TextView text = tab.getCustomView().findViewById(android.R.id.title);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // Adds bold to the current typeface; inactiveTab passes null, which drops back to the
        // default typeface.
        text.setTypeface(text.getTypeface(), Typeface.BOLD);
        text.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.colorPrimary, null));
    }

    private void inactiveTab(TabLayout.Tab tab) {
        TextView text = tab.getCustomView().findViewById(android.R.id.title);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text.setTypeface(null);
        // Unselected tabs return to 16 sp and the text_selector color.
        text.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.text_selector, null));
    }

    @Override
    public String getTitle(Context context) {
        return "他的作品";
    }
}
