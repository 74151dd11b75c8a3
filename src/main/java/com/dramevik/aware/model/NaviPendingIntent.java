package com.dramevik.aware.model;

import me.add1.iris.PageDelegate;

/**
 * EventBus event that asks the main tabs to show a tab and, when delegate is set, to open that
 * page above it, with a title bar when existTitle is true.
 */
public class NaviPendingIntent {

    /**
     * The five main tabs; val is the tab's position in the ViewPager.
     */
    public enum Tab {
        HOME(0), FRIENDS(1), GYM(2), PROFILE(3), MESSAGE(4);

        public final int val;

        Tab(int val) {
            this.val = val;
        }
    }

    public final Tab tab;
    public final PageDelegate delegate;
    public final boolean existTitle;

    public NaviPendingIntent(Tab tab, PageDelegate delegate, boolean existTitle) {
        this.tab = tab;
        this.delegate = delegate;
        this.existTitle = existTitle;
    }
}
