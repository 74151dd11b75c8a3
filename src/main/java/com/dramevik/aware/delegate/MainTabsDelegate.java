/*
 * Hosts the app's main screen: a ViewPager of five page delegates linked to a TabLayout whose tabs
 * carry custom views with an icon, a message-count badge and an update dot. onViewCreated
 * registers with EventBus and the backend chat callback, then builds the pages, the adapter and
 * the tab views, in that order. Badges are raised by chat updates and by two startup fetches
 * compared against stored timestamps, and are cleared when their page or tab is selected. EventBus
 * navigation events switch tabs and push a page, and the search button opens a post page whose
 * non-text posts drive a progress bar through mTimer.
 */
package com.dramevik.aware.delegate;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateHostBinding;
import com.dramevik.aware.delegate.home.PostDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.model.NaviPendingIntent;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.utilities.Constants;
import com.dramevik.aware.utilities.DesktopCornerUtil;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.utilities.Store;
import com.dramevik.aware.utilities.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.Callback;
import me.add1.iris.PageDelegate;
import me.add1.iris.utilities.ThreadUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainTabsDelegate extends PageDelegate {
    private static final String TAG = "MainTabsDelegate";
    /**
     * Wall-clock time of the back press that showed the exit hint; onBackPressed compares against
     * it to detect a second press within two seconds.
     */
    private      long                 mLastBackPressedTime;
    private      DelegateHostBinding  mBinding;
    /**
     * Unselected icons, indexed by tab position; together with tabIconSelect it must match the
     * five pages added in initView, in the same order.
     */
    private final int[]               tabIcons      = new int[]{R.drawable.tab_home, R.drawable.tab_friend,
            R.drawable.tab_gym, R.drawable.tab_info, R.drawable.tab_message};
    private final int[]               tabIconSelect = new int[]{R.drawable.tab_home_select, R.drawable.tab_friend_select,
            R.drawable.tab_gym_select, R.drawable.tab_info_select, R.drawable.tab_message_select};
    /**
     * Index last reported by onPageSelected; the badge callbacks skip the page the user is already
     * looking at.
     */
    private       int                 mPagePosition;
    /**
     * Page delegates in tab order, filled by initView and read by the pager adapter and
     * setTabIcon; being static, one list is shared by every instance of this class.
     */
    private static List<PageDelegate> mFragments;

    /**
     * Reacts to backend chat updates: a friend request puts a fixed "1" on tab 1, and any other
     * message type shows the stored message_count on tab 4. Neither badge is raised while its tab
     * is the current page or before any tab exists, and the view work is posted to the UI thread.
     */
    private Callback<MessageEntity> chatUpdateCallback = messageEntity -> {
        if (messageEntity.messageType.equals(Constants.ADD_FRIEND)) {
            if (mPagePosition != 1 && mBinding.tabLayout.getTabCount() != 0) {
                ThreadUtils.postOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        View customView = mBinding.tabLayout.getTabAt(1).getCustomView();
                        if (customView == null) {
                            return;
                        }
                        TextView messageCountView = customView.findViewById(R.id.message_count_view);
                        messageCountView.setVisibility(View.VISIBLE);
                        messageCountView.setText("1");
                    }
                });
            }
        } else {
            if (mPagePosition != 4 && mBinding.tabLayout.getTabCount() != 0) {
                ThreadUtils.postOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        View customView = mBinding.tabLayout.getTabAt(4).getCustomView();
                        if (customView == null) {
                            return;
                        }
                        TextView messageCountView = customView.findViewById(R.id.message_count_view);
                        messageCountView.setVisibility(View.VISIBLE);
                        // A missing stored count shows as 0; any stored text must parse as an
                        // integer.
                        int messageCount = RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT,
                                "message_count") == null ? 0 :
                                Integer.parseInt(RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT,
                                        "message_count"));
                        messageCountView.setText(messageCount + "");
                    }
                });
            }

        }
    };

    @Override
    protected String getOrigin() {
        return "main-tab";
    }

    @Nullable
    @Override
    protected View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                @Nullable Bundle bundle) {
        mBinding = DelegateHostBinding.inflate(layoutInflater, viewGroup, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        EventBus.getDefault().register(this);

        RareBackend.getInstance().registerChatUpdateChanged(chatUpdateCallback);

        setImmerse();
        // Order matters: initView fills mFragments, setViewPager builds the adapter from it, which
        // makes the TabLayout create the tabs, and only then can setTabIcon attach custom views to
        // them.
        initView();
        setViewPager();
        setTabIcon();
        initListener();
    }

    private void setImmerse() {
        // ImmersionBar styling is applied only from Android M (API 23), the first level that
        // supports dark status bar icons.
        if (immerse() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ImmersionBar.with(getActivity())
                    .statusBarColor(onStatusBarColor())
                    .statusBarDarkFont(onStatusBarDarkFont(), 0.2f)
                    .init();
        }
    }

    private void initView() {
        // The order of these additions fixes the positions the badge and icon code relies on: 1
        // gets friend-request badges, 3 the update dot, and 4 the message badge.
        mFragments = new ArrayList<>();
        mFragments.add(new HomeDelegate());
        mFragments.add(new FriendsDelegate());
        mFragments.add(new GymDelegate());
        mFragments.add(new ProfileDelegate("", 0L));
        mFragments.add(new SessionDelegate());
        mBinding.viewPager.setOffscreenPageLimit(0);
        // Linking before the adapter exists works because the TabLayout rebuilds its tabs when
        // setViewPager assigns the adapter.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);

        // Opens a post page; when it reports a "text" post the backend's post notification fires
        // after 200 ms, otherwise the progress bar is shown and mTimer starts following
        // Constants.progress.
        mBinding.searchView.setOnClickListener(v -> {
            NavigationUtils.enterNewFragmentPost(getRootFragmentManager(),
                    TitleFragment.newInstance(new PostDelegate(type -> {
                        if (type.equals("text")) {
                            new Handler().postDelayed(() -> {
                                RareBackend.getInstance().performPostNotify();
                            }, 200);
                        } else {
                            ThreadUtils.postOnUiThread(() -> {
                                mBinding.webProgress.show();
                                mTimer.start();
                            });
                        }
                    })));
        });

        // At startup, fetches messages and adds one to the tab 4 badge if the last item's creation
        // time, in seconds, is later than the stored service_time. An empty list or no stored
        // service_time leaves the badge alone.
        RareBackend.getInstance().getRareMessages(response -> {
            if (response.data.size() == 0) {
                return;
            }
            long createTime = TimeFormatUtils.dateTimeToSeconds(response.data.get(response.data.size() - 1).createTime);
            String time = RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "service_time");
            if (TextUtils.isEmpty(time)) {
                return;
            }
            if (createTime > Long.parseLong(time)) {
                View customView = mBinding.tabLayout.getTabAt(4).getCustomView();
                if (customView == null) {
                    return;
                }
                TextView messageCountView = customView.findViewById(R.id.message_count_view);
                messageCountView.setVisibility(View.VISIBLE);
                // The badge text holds the running count: empty counts as 0, so a badge showing 2
                // becomes 3.
                int messageCount = TextUtils.isEmpty(messageCountView.getText().toString()) ? 0 : Integer.parseInt(messageCountView.getText().toString());
                messageCount++;
                messageCountView.setText(messageCount + "");
            }
        });

        /**
         * 文章动态通知
         */
        RareBackend.getInstance().interactMessage(response -> {
            if (response.data.size() == 0) {
                return;
            }
            // Same badge bump for interaction notices, but this one compares the first item's
            // creation time against interact_time.
            long createTime = TimeFormatUtils.dateTimeToSeconds(response.data.get(0).createTime);
            String time = RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "interact_time");
            if (TextUtils.isEmpty(time)) {
                return;
            }
            if (createTime > Long.parseLong(time)) {
                View customView = mBinding.tabLayout.getTabAt(4).getCustomView();
                if (customView == null) {
                    return;
                }
                TextView messageCountView = customView.findViewById(R.id.message_count_view);
                messageCountView.setVisibility(View.VISIBLE);
                int messageCount = TextUtils.isEmpty(messageCountView.getText().toString()) ? 0 : Integer.parseInt(messageCountView.getText().toString());
                messageCount++;
                messageCountView.setText(messageCount + "");
            }
        });
    }

    private void initListener() {
        mBinding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // alpha is the collapsed fraction of the app bar, and the title fades twice as fast:
            // offset -50 of a 200 range gives 0.25 and a title alpha of 0.5, reaching 0 at half
            // collapse.
            float alpha = Math.abs(verticalOffset) / (appBarLayout.getTotalScrollRange() * 1.0f);
            mBinding.titleView.setAlpha(1.0f - alpha * 2);
        });

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mPagePosition = i;
                // Only the first page keeps the app bar expanded; every other page collapses it.
                mBinding.appBar.setExpanded(i == 0);
                // Opening page 4 sets the stored message_count to "0", hides its badge and sets
                // the launcher icon badge to 0.
                if (i == 4) {
                    /**
                     * 重置消息状态
                     */
                    RareBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "message_count", "0");
                    ThreadUtils.postOnUiThread(() -> {
                        View customView = mBinding.tabLayout.getTabAt(4).getCustomView();
                        if (customView == null) {
                            return;
                        }
                        TextView messageCountView = customView.findViewById(R.id.message_count_view);
                        messageCountView.setVisibility(View.GONE);
                    });
                    DesktopCornerUtil.setBadgeNumber(0);
                } else if (i == 1) {
                    // Opening page 1 only hides the friend-request badge.
                    ThreadUtils.postOnUiThread(() -> {
                        View customView = mBinding.tabLayout.getTabAt(1).getCustomView();
                        if (customView == null) {
                            return;
                        }
                        TextView messageCountView = customView.findViewById(R.id.message_count_view);
                        messageCountView.setVisibility(View.GONE);
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Sets the selected icon, hides the badge, clears the update dot when the tab is
                // 3, and tells the backend which tab is now active.
                View customView = mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView();
                ImageView mImageView = customView.findViewById(R.id.icon);
                mImageView.setImageResource(tabIconSelect[tab.getPosition()]);
                TextView messageCountView = customView.findViewById(R.id.message_count_view);
                TextView updateView = customView.findViewById(R.id.update_view);
                messageCountView.setVisibility(View.GONE);

                if (tab.getPosition() == 3) {
                    updateView.setVisibility(View.GONE);
                }
                RareBackend.getInstance().performTabSelectNotify(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the plain icon and hides the badge of the tab being left.
                View customView = mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView();
                ImageView mImageView = customView.findViewById(R.id.icon);
                mImageView.setImageResource(tabIcons[tab.getPosition()]);
                TextView messageCountView = customView.findViewById(R.id.message_count_view);
                messageCountView.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Builds one tab's custom view from layout_main_tab. The update dot shows only on tab 3 when a
     * version_url is stored, and the badge only on tab 4 when the stored count is above 0; a
     * stored "3" shows 3 on tab 4 and no badge elsewhere.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_main_tab, null);
        ImageView mImageView = view.findViewById(R.id.icon);
        mImageView.setImageResource(tabIcons[position]);
        TextView updateView = view.findViewById(R.id.update_view);
        TextView messageCountView = view.findViewById(R.id.message_count_view);
        String url = RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "version_url");
        updateView.setVisibility(position == 3 && url != null ? View.VISIBLE : View.GONE);
        int messageCount = RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT,
                "message_count") == null ? 0 :
                Integer.parseInt(RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT,
                        "message_count"));
        if (position == 4 && messageCount > 0) {
            messageCountView.setText(messageCount + "");
            messageCountView.setVisibility(View.VISIBLE);
        } else {
            messageCountView.setVisibility(View.GONE);
        }
        return view;
    }

    private void setTabIcon() {
        // Needs one tab per page, so it runs after setViewPager; tab 0 gets its selected icon here
        // because the tab selection listener is added later and never fires for the starting tab.
        for (int i = 0; i < mFragments.size(); i++) {
            mBinding.tabLayout.getTabAt(i).setCustomView(getTabView(i));
        }

        View customView = mBinding.tabLayout.getTabAt(0).getCustomView();
        ImageView mImageView = customView.findViewById(R.id.icon);
        mImageView.setImageResource(tabIconSelect[0]);
    }

    private void setViewPager() {
        mBinding.viewPager.setAdapter(
                new FragmentStatePagerAdapter(getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(final int position) {
                        // Each call wraps the same delegate instance from mFragments in a new
                        // DelegateFragment, including when the state adapter rebuilds a page it
                        // had dropped.
                        PageDelegate delegate = mFragments.get(position);
                        return DelegateFragment.newInstance(delegate);
                    }

                    @Override
                    public int getCount() {
                        return mFragments.size();
                    }
                });
        // Starts on page 0, matching the selected icon setTabIcon gives tab 0.
        mBinding.viewPager.setCurrentItem(0);
    }

    /**
     * Handles navigation requests from EventBus: if the requested tab differs from the current
     * one, the root back stack is first popped down to its "main" entry; then the tab is shown
     * and, after 500 ms, the requested delegate is pushed, wrapped in a TitleFragment when
     * existTitle is set.
     */
    @Subscribe
    public void onNewNaviPendingIntent(final NaviPendingIntent pendingIntent) {
        if (pendingIntent == null) {
            return;
        }
        if (mBinding.viewPager.getCurrentItem() != pendingIntent.tab.val) {
            // Flag 0 keeps the "main" entry itself and pops only the entries above it.
            getRootFragmentManager().popBackStackImmediate("main", 0);
        }
        mBinding.viewPager.setCurrentItem(pendingIntent.tab.val);
        if (pendingIntent.delegate != null) {
            new Handler().postDelayed(() -> {
                final Fragment nextFragment = pendingIntent.existTitle ? TitleFragment.newInstance(pendingIntent.delegate) :
                        DelegateFragment.newInstance(pendingIntent.delegate);
                NavigationUtils.enterNewFragment(getRootFragmentManager(), nextFragment);
            }, 500);

        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
    }

    @Override
    protected void onActive() {
        super.onActive();
        // Status bar styling is reapplied each time this page becomes active again.
        setImmerse();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the progress timer so its pending ticks no longer update the progress bar.
        mTimer.cancel();
    }

    @Override
    protected void onDestroyView() {
        super.onDestroyView();
        // Paired with the register calls in onViewCreated.
        EventBus.getDefault().unregister(this);
        RareBackend.getInstance().unregisterChatUpdateChanged(chatUpdateCallback);
    }

    @Override
    public boolean onBackPressed() {
        if (System.currentTimeMillis() - mLastBackPressedTime > 2000L) {
            mLastBackPressedTime = System.currentTimeMillis();
            showToast(R.string.home_dou_notice);
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        return true;
    }

    /**
     * Always true here, so setImmerse styles the status bar whenever the API level allows.
     */
    protected boolean immerse() {
        return true;
    }

    /**
     * set status bar color，only effective when {@link #immerse()} has ben override to be return true.
     *
     * @return color res id
     */
    protected @ColorRes
    int onStatusBarColor() {
        return R.color.white;
    }

    /**
     * set status bar use dark font，only effective when {@link #immerse()} has ben override to be return true.
     *
     * @return true if want use dark font,false otherwise
     */
    protected boolean onStatusBarDarkFont() {
        return true;
    }

    /**
     * 每隔50ms按Constants.progress刷新进度条
     * 到100时重置进度并停止计时
     */

    CountDownTimer mTimer = new CountDownTimer(60 * 1000, 50) {
        // Polls the shared Constants.progress every 50 ms: values below 5 show as 5, so the bar is
        // visible at once; at 100 the bar and the shared value reset to 0 after 200 ms and the
        // timer stops.
        @Override
        public void onTick(long millisUntilFinished) {
            if (Constants.progress == 100) {
                new Handler().postDelayed(() -> {
                    mBinding.webProgress.setProgress(0);
                    Constants.progress = 0;
                    mTimer.cancel();
                }, 200);

            } else {
                mBinding.webProgress.setProgress(Constants.progress < 5 ? 5 : Constants.progress);
            }
        }

        @Override
        public void onFinish() {
            // After 60 s without reaching 100, the bar and the shared progress are reset anyway.
            mBinding.webProgress.setProgress(0);
            Constants.progress = 0;
            mTimer.cancel();
        }
    };
}
