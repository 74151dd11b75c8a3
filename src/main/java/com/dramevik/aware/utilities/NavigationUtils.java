package com.dramevik.aware.utilities;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dramevik.aware.model.NaviPendingIntent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens pages: each one goes over the current page in the activity's content view and onto the
 * back stack, so Back returns to the page below.
 */
public class NavigationUtils {

    public static void enterNewFragment(FragmentManager fragmentManager, Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The page below is hidden while the new one shows; popping the entry shows it again.
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment below = fragments.get(i);
            if (below.getId() == android.R.id.content && below.isVisible()) {
                transaction.hide(below);
                break;
            }
        }
        transaction.add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Like enterNewFragment, but from the next pass of the main loop, after the current click or
     * transaction has finished.
     */
    public static void enterNewFragmentPost(FragmentManager fragmentManager, Fragment fragment) {
        new Handler(Looper.getMainLooper()).post(() -> enterNewFragment(fragmentManager, fragment));
    }

    /**
     * The app's own links, which its notifications carry: a message link
     * (https://app.example/message/...) shows the message tab. Other links are ignored.
     */
    public static void handleNativeLink(Context context, Uri uri) {
        if (uri == null || uri.getPath() == null) {
            return;
        }
        if (uri.getPath().startsWith("/message/")) {
            EventBus.getDefault().post(new NaviPendingIntent(NaviPendingIntent.Tab.MESSAGE, null, false));
        }
    }
}
