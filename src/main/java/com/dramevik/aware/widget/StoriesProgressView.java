package com.dramevik.aware.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The row of segments over a story of several pictures: the segment of the current picture fills
 * up over the story duration, then the next one starts. The listener hears of each move.
 */
public class StoriesProgressView extends View {

    public interface StoriesListener {
        /**
         * The story moved forward to index.
         */
        void onNext(int index);

        /**
         * The story moved back to index.
         */
        void onPrev(int index);

        /**
         * The last segment filled up.
         */
        void onComplete();

        /**
         * A segment started filling.
         */
        void onStoryStart();
    }

    private static final float GAP_DP = 4;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private long mDuration = 3000L;
    private int mCurrent = -1;
    private float mFraction;
    private StoriesListener mListener;
    private ValueAnimator mAnimator;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(0x66FFFFFF);
        mFillPaint.setColor(0xFFFFFFFF);
    }

    public void setStoriesCount(int count) {
        mCount = count;
        invalidate();
    }

    public void setStoryDuration(long duration) {
        mDuration = duration;
    }

    public void setStoriesListener(StoriesListener listener) {
        mListener = listener;
    }

    /**
     * Starts filling at segment from; the segments before it show as full.
     */
    public void startStories(int from) {
        if (from < 0 || from >= mCount) {
            return;
        }
        play(from);
    }

    /**
     * Ends the current segment at once and moves to the next one, or completes after the last.
     */
    public void skip() {
        if (mCurrent < 0) {
            return;
        }
        if (mCurrent + 1 < mCount) {
            play(mCurrent + 1);
            if (mListener != null) {
                mListener.onNext(mCurrent);
            }
        } else {
            complete();
        }
    }

    /**
     * Goes back one segment (or restarts the first one).
     */
    public void reverse() {
        if (mCurrent < 0) {
            return;
        }
        play(Math.max(0, mCurrent - 1));
        if (mListener != null) {
            mListener.onPrev(mCurrent);
        }
    }

    public void pause() {
        if (mAnimator != null) {
            mAnimator.pause();
        }
    }

    public void resume() {
        if (mAnimator != null) {
            mAnimator.resume();
        }
    }

    /**
     * Stops the filling for good; nothing is reported after it.
     */
    public void destroy() {
        mListener = null;
        cancel();
    }

    private void play(int index) {
        cancel();
        mCurrent = index;
        mFraction = 0;
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(mDuration);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled) {
                    skip();
                }
            }
        });
        mAnimator.start();
        invalidate();
        if (mListener != null) {
            mListener.onStoryStart();
        }
    }

    private void complete() {
        cancel();
        mFraction = 1f;
        invalidate();
        if (mListener != null) {
            mListener.onComplete();
        }
    }

    private void cancel() {
        if (mAnimator != null) {
            ValueAnimator animator = mAnimator;
            mAnimator = null;
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount <= 0) {
            return;
        }
        float gap = GAP_DP * getResources().getDisplayMetrics().density;
        float width = (getWidth() - gap * (mCount - 1)) / mCount;
        for (int i = 0; i < mCount; i++) {
            float left = i * (width + gap);
            canvas.drawRect(left, 0, left + width, getHeight(), mTrackPaint);
            float filled = i < mCurrent ? 1f : i == mCurrent ? mFraction : 0f;
            if (filled > 0) {
                canvas.drawRect(left, 0, left + width * filled, getHeight(), mFillPaint);
            }
        }
    }
}
