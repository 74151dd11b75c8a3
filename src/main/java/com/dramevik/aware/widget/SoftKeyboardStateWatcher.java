/*
 * Watches the root view's layouts to tell when the soft keyboard opens or closes. The constructor
 * registers the watcher as a global-layout listener. On each layout, the watcher compares the root
 * view's height with the bottom of the visible window frame. mOpened records the last state, so
 * listeners hear only the changes and not every layout.
 */
package com.dramevik.aware.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells when the soft keyboard opens or closes over a page, judged from how much of the root
 * view's window the keyboard covers.
 */
public class SoftKeyboardStateWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> mListeners = new ArrayList<>();
    private final View mRootLayout;
    private final int mThreshold;
    private boolean mOpened;

    public SoftKeyboardStateWatcher(View rootLayout, Context context) {
        mRootLayout = rootLayout;
        // Covering less than this is taken for system bars, not a keyboard.
        mThreshold = (int) (100 * context.getResources().getDisplayMetrics().density);
        // Registered here, so the watcher starts working as soon as it is built; no listeners
        // exist yet at that point.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mRootLayout.getWindowVisibleDisplayFrame(visible);
        // For example, a root view 2000 px high with a visible bottom at 1200 gives 800 px
        // covered. At density 3 the threshold is 300, so the keyboard counts as opened with a
        // height of 800.
        int covered = mRootLayout.getRootView().getHeight() - visible.bottom;
        if (!mOpened && covered > mThreshold) {
            mOpened = true;
            // Iterates over a copy, so a listener may add listeners during the callback without
            // breaking the loop.
            for (SoftKeyboardStateListener listener : new ArrayList<>(mListeners)) {
                listener.onSoftKeyboardOpened(covered);
            }
        } else if (mOpened && covered <= mThreshold) {
            mOpened = false;
            for (SoftKeyboardStateListener listener : new ArrayList<>(mListeners)) {
                listener.onSoftKeyboardClosed();
            }
        }
    }
}
