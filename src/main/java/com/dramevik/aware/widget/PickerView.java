/*
 * Shows the strings as a wheel whose state is mSelected, an index into mData, and mOffset, the
 * drag in pixels, where positive means down. onTouchEvent adds finger movement to the offset. Each
 * time the offset passes half a row, it moves the selection one step and takes a row height back
 * off the offset. On release it zeroes the offset and reports the selection. onDraw centres the
 * selected text at mid-height plus the offset and draws its neighbours around it, smaller and
 * fainter with distance.
 */
package com.dramevik.aware.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of texts, one of which is selected in the middle: drag it up or down, and on release it
 * settles on the nearest text and reports it. With loop on, the ends join.
 */
public class PickerView extends View {

    public interface OnSelectListener {
        void onSelect(String text);
    }

    /**
     * The height is split into 2 × 2 + 1 = 5 rows, with the selected row in the middle.
     */
    private static final int SHOWN_EACH_SIDE = 2;

    private final List<String> mData = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSelected;
    private float mOffset;
    private float mLastY;
    private boolean mCanScroll = true;
    private boolean mLoop = true;
    private OnSelectListener mListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(0xFF333333);
    }

    /**
     * Replaces the texts and selects the first; null clears them.
     */
    public void setData(List<String> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mSelected = 0;
        mOffset = 0;
        invalidate();
    }

    public void setSelected(int index) {
        if (index >= 0 && index < mData.size()) {
            mSelected = index;
            mOffset = 0;
            invalidate();
        }
    }

    /**
     * Selects the first text equal to text; an unknown text changes nothing.
     */
    public void setSelected(String text) {
        setSelected(mData.indexOf(text));
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    public void setIsLoop(boolean isLoop) {
        mLoop = isLoop;
    }

    /**
     * For example, a view 500 px high gives rows of 100 px.
     */
    private float itemHeight() {
        return getHeight() / (2f * SHOWN_EACH_SIDE + 1);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanScroll || mData.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Keeps scrolling parents from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                float height = itemHeight();
                // Dragging down brings earlier texts in. For example, with a row height of 100 and
                // an offset of 130, the offset passes 50, so the selection steps back and the
                // offset becomes 30. With loop on, 0 wraps to the last index: (0 − 1 + 5) % 5 = 4
                // for five texts. With loop off, the selection stops at 0 and the offset keeps
                // growing.
                while (mOffset > height / 2 && (mLoop || mSelected > 0)) {
                    mSelected = (mSelected - 1 + mData.size()) % mData.size();
                    mOffset -= height;
                }
                // Mirrors the loop above for upward drags, stopping at the last index when loop is
                // off.
                while (mOffset < -height / 2 && (mLoop || mSelected < mData.size() - 1)) {
                    mSelected = (mSelected + 1) % mData.size();
                    mOffset += height;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps the selected text back to the centre; the listener hears the selection
                // even if it did not change.
                mOffset = 0;
                invalidate();
                if (mListener != null) {
                    mListener.onSelect(mData.get(mSelected));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData.isEmpty()) {
            return;
        }
        float height = itemHeight();
        float centre = getHeight() / 2f + mOffset;
        // Draws one extra row on each side, so a row sliding in from the edge during a drag is
        // already drawn.
        for (int i = -SHOWN_EACH_SIDE - 1; i <= SHOWN_EACH_SIDE + 1; i++) {
            int index = mSelected + i;
            if (mLoop) {
                // Double modulo keeps negative indexes in range: −2 with five texts gives (−2 + 5)
                // % 5 = 3.
                index = ((index % mData.size()) + mData.size()) % mData.size();
            } else if (index < 0 || index >= mData.size()) {
                continue;
            }
            float y = centre + i * height;
            // distance is 0 at the centre and 1 at the edge or beyond, so the text size runs from
            // 0.55 down to 0.35 of a row and the alpha from 255 down to 76.
            float distance = Math.min(1f, Math.abs(y - getHeight() / 2f) / (getHeight() / 2f));
            mPaint.setTextSize(height * (0.55f - 0.2f * distance));
            mPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            // Moves the baseline so that the glyphs are vertically centred on y.
            canvas.drawText(mData.get(index), getWidth() / 2f, y - (metrics.ascent + metrics.descent) / 2, mPaint);
        }
    }
}
