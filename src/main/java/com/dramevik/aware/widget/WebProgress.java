package com.dramevik.aware.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A thin bar across the top of a page that shows the progress of an upload, from 0 to 100. At 0
 * the bar is empty.
 */
public class WebProgress extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue value = new TypedValue();
        boolean themed = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
        mPaint.setColor(themed && value.type >= TypedValue.TYPE_FIRST_COLOR_INT ? value.data : 0xFF2F80ED);
    }

    /**
     * Makes the bar visible; its length follows setProgress.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mPaint);
    }
}
