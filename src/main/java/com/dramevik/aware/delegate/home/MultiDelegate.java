/*
 * Plays a post's several images as a timed story sequence. onViewCreated sizes the toolbar spacer
 * to the status bar, binds the post and loads the image at mCounter. It then starts the progress
 * view with one 3000 ms segment per URL. The progress view calls onNext and onPrev with the new
 * index, and each reloads the shared image view. The reverse and skip buttons step through the
 * sequence and share one touch listener that pauses playback while pressed. onDestroyView destroys
 * the progress view before the superclass tears the view down.
 */
package com.dramevik.aware.delegate.home;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.DelegateMultiBinding;
import com.dramevik.aware.network.model.PostEntity;
import com.dramevik.aware.utilities.ViewUtils;
import com.dramevik.aware.widget.StoriesProgressView;

import me.add1.iris.PageDelegate;

public class MultiDelegate extends PageDelegate implements StoriesProgressView.StoriesListener {

    /**
     * Starting story index; nothing here changes it, so playback always begins at the first URL.
     */
    private int mCounter = 0;
    private DelegateMultiBinding mBinding;
    private PostEntity mPostEntity;
    /**
     * Set on ACTION_DOWN and compared against limit (ms) on ACTION_UP to tell a hold from a tap.
     */
    private long pressTime = 0L;
    private long limit = 500L;

    // Pauses the stories while pressed; a press longer than the limit consumes the click
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pressTime = System.currentTimeMillis();
                    mBinding.stories.pause();
                    // Returning false keeps the press going to the button, so its click can still
                    // fire on release.
                    return false;
                case MotionEvent.ACTION_UP:
                    long now = System.currentTimeMillis();
                    mBinding.stories.resume();
                    // Held 700 ms: 500 < 700 is true, the UP is consumed and reverse/skip do not
                    // run, so a long press only pauses; held 300 ms returns false and the click
                    // goes through.
                    return limit < now - pressTime;
            }
            return false;
        }
    };

    public MultiDelegate(PostEntity postEntityObj) {
        mPostEntity = postEntityObj;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateMultiBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses can switch this off through immerse(); the status-bar color and dark-font
        // hooks below feed it.
        if (immerse() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ImmersionBar.with(getActivity())
                    .statusBarColor(onStatusBarColor())
                    .statusBarDarkFont(onStatusBarDarkFont(), 0.2f)
                    .init();
        }
        // The cast requires toolbarView to sit in a LinearLayout; its height becomes the status
        // bar height so content starts below the bar.
        LinearLayout.LayoutParams statusBarLayoutParams = (LinearLayout.LayoutParams) mBinding.toolbarView.getLayoutParams();
        statusBarLayoutParams.height = ViewUtils.getStatusBarHeight(getContext());
        mBinding.toolbarView.setLayoutParams(statusBarLayoutParams);
        mBinding.setData(mPostEntity);
        // multiUrl must hold at least one URL, or get(0) throws here.
        mBinding.asyncImage.load(mPostEntity.multiUrl.get(mCounter), null);
        mBinding.stories.setStoriesCount(mPostEntity.multiUrl.size());
        mBinding.stories.setStoryDuration(3000L);
        mBinding.stories.setStoriesListener(this);
        mBinding.stories.startStories(mCounter);

        mBinding.reverse.setOnClickListener(v -> mBinding.stories.reverse());
        mBinding.reverse.setOnTouchListener(onTouchListener);
        mBinding.skip.setOnClickListener(v -> mBinding.stories.skip());
        mBinding.skip.setOnTouchListener(onTouchListener);

        mBinding.closeView.setOnClickListener(v -> finish());
    }

    @Override
    public void onNext(int i) {
        // i is the index the progress view has just moved to.
        mBinding.asyncImage.load(mPostEntity.multiUrl.get(i), null);
    }

    @Override
    public void onPrev(int i) {
        mBinding.asyncImage.load(mPostEntity.multiUrl.get(i), null);
    }

    @Override
    public void onComplete() {
    }

    @Override
    protected void onDestroyView() {
        // Stops the progress view's timers before the view hierarchy goes away.
        mBinding.stories.destroy();
        super.onDestroyView();
    }

    @Override
    public void onStoryStart() {
    }

    /**
     * Hooks subclasses may override; R.color.clear is a color resource id passed to ImmersionBar.
     */
    protected boolean immerse() {
        return true;
    }

    protected boolean onStatusBarDarkFont() {
        return true;
    }

    protected int onStatusBarColor() {
        return R.color.clear;
    }
}
