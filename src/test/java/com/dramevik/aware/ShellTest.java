/*
 * Checks the signed-in tab shell: its five tabs and title, the message badge on tab 4, the search
 * page on the fragment back stack, and leaving on a double back. It also checks the login screen's
 * two links, which load agreement pages into an in-app web view.
 */
package com.dramevik.aware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.utilities.Store;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/**
 * The tab shell and the in-app web page.
 */
public class ShellTest extends AppTestBase {

    @Test
    public void theTabShellSwitchesTabsShowsTheBadgePublishesAndLeavesOnADoubleBack() throws Exception {
        MainActivity main = signIn(MEMBER);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(5, tabs.getTabCount());
        // The title view shows the app's own label.
        assertEquals(main.getApplicationInfo().loadLabel(main.getPackageManager()).toString(), text(main, R.id.title_view));

        // The badge shows the stored message_count once a text chat update is notified. Opening
        // tab 4 hides the badge and resets the stored count to "0".
        RareBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "message_count", "2");
        MessageEntity message = new MessageEntity();
        message.messageType = "text";
        RareBackend.getInstance().performChatUpdateNotify(message);
        idle();
        TextView badge = tabs.getTabAt(4).getCustomView().findViewById(R.id.message_count_view);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        tabs.getTabAt(4).select();
        idle();
        assertEquals(4, pager.getCurrentItem());
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals("0", RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "message_count"));

        tabs.getTabAt(0).select();
        idle();
        click(main, R.id.search_view);
        // Search adds a second back stack entry above the main one, and one back pops only that
        // entry.
        assertEquals(2, main.getSupportFragmentManager().getBackStackEntryCount());
        main.onBackPressed();
        idle();
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());

        // With one entry left, the first back only shows the exit toast, and the second starts the
        // home screen.
        main.onBackPressed();
        assertEquals("再按一次退出", toast());
        main.onBackPressed();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void theLoginLinksOpenTheirWebPages() throws Exception {
        AppCompatActivity login = (AppCompatActivity) launch();
        // Each link loads its agreement URL into the login activity's web view and sets the title;
        // back leaves the page so the next link can be clicked.
        click(login, R.id.pact_view);
        WebView web = login.findViewById(R.id.web_view);
        assertNotNull(web);
        assertEquals("http://app.example/agreement/private", shadowOf(web).getLastLoadedUrl());
        assertEquals("隐私政策", login.getSupportActionBar().getTitle().toString());
        login.onBackPressed();
        idle();
        click(login, R.id.user_view);
        assertEquals("http://app.example/agreement/userAgreement", shadowOf((WebView) login.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
