/*
 * Hosts a tab strip linked to a ViewPager2. Each MenuEntity becomes a tab titled with its name and
 * a page running a FitnessExerciseDelegate over that entity's children. onCreateView inflates the
 * binding, onViewCreated wires a listener that restyles tab titles when the selection changes, and
 * renderIntentionPage builds the adapter and attaches the TabLayoutMediator. The styling helpers
 * depend on each tab carrying the custom title view that the mediator installs.
 */
package com.dramevik.aware.delegate;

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
import com.dramevik.aware.databinding.DelegateFitnessBinding;
import com.dramevik.aware.delegate.fitness.FitnessExerciseDelegate;
import com.dramevik.aware.network.model.MenuEntity;

import java.util.List;

import me.add1.iris.PageDelegate;

public class FitnessDelegate extends PageDelegate {
    private DelegateFitnessBinding mBinding;
    private TabLayoutMediator mTabLayoutMediator;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateFitnessBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reselecting a tab applies the active style again, so a selected tab keeps the active
        // look.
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
                activeTab(tab);
            }

        });

        // The listener only reports later changes, so a tab already selected at position 0 is
        // styled by hand here. getSelectedTabPosition returns -1 when there are no tabs, so
        // getTabAt(0) is not reached in that case.
        if (mBinding.tabs.getSelectedTabPosition() == 0) {
            activeTab(mBinding.tabs.getTabAt(0));
        }
    }

    private void renderIntentionPage(List<MenuEntity> intentions) {
        // Keeps up to three pages on each side of the current one alive, so nearby exercise lists
        // keep their state while the user swipes.
        mBinding.viewPager.setOffscreenPageLimit(3);
        mBinding.viewPager.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
            @Override
            public int getItemCount() {
                return intentions.size();
            }

            @Override
            public Fragment createFragment(int position) {
                MenuEntity intention = intentions.get(position);
                // Each page gets its own delegate built from that entity's children list.
                return DelegateFragment.newInstance(new FitnessExerciseDelegate(intention.children));
            }
        });

        // The mediator calls this for each page position. It creates the tab's custom view, whose
        // android.R.id.title TextView activeTab and inactiveTab later restyle; both helpers assume
        // that view exists.
        mTabLayoutMediator = new TabLayoutMediator(mBinding.tabs, mBinding.viewPager, (tab, position) -> {
            tab.setCustomView(R.layout.layout_recommend_tab_item);
            TextView view = tab.getCustomView().findViewById(android.R.id.title);
            view.setText(intentions.get(position).name);
        });
        mTabLayoutMediator.attach();
    }

    //设置选中卡片的样式，改变字体大小、粗细和颜色
    private void activeTab(TabLayout.Tab tab) {
        TextView view = tab.getCustomView().findViewById(android.R.id.title);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        // Keeps the current typeface family and only adds bold.
        view.setTypeface(view.getTypeface(), Typeface.BOLD);
        view.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.colorPrimary, null));
    }

    //设置不选中卡片的样式，改变字体大小、粗细和颜色
    private void inactiveTab(TabLayout.Tab tab) {
        TextView view = tab.getCustomView().findViewById(android.R.id.title);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        // Passing null resets the typeface to the default, which undoes the bold that activeTab
        // added.
        view.setTypeface(null);
        view.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.text_selector, null));
    }
}
