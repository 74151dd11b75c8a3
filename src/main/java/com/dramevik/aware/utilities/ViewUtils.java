package com.dramevik.aware.utilities;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Small view helpers shared by the pages.
 */
public class ViewUtils {

    /**
     * The height of the system status bar, for the spacer views that pages put under it; 0 when
     * the platform does not define one.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The position of the row whose video should play: the first row shown in full, or the first
     * row shown at all when none is (RecyclerView.NO_POSITION for an empty list).
     */
    public static int playVideo(LinearLayoutManager layoutManager) {
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        return position >= 0 ? position : layoutManager.findFirstVisibleItemPosition();
    }
}
