package com.dramevik.aware.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.View;

/**
 * The overlay of the QR scanner: it darkens the camera preview outside a centred square, draws a
 * line sweeping down the square, and maps that square onto the camera's preview frames.
 */
public class AutoScannerView extends View {

    /**
     * The camera's preview size (width and height of each frame), known after setResolution.
     */
    public Point cameraResolution;

    private final Paint mMaskPaint = new Paint();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFrame = new Rect();
    private boolean mPortrait;
    private int mLineOffset;

    public AutoScannerView(Context context) {
        this(context, null);
    }

    public AutoScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint.setColor(0x88000000);
        mLinePaint.setColor(0xFF2F80ED);
        mLinePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * Reads the preview size of the open camera; surfaceHolder is the preview's surface.
     */
    public void setResolution(Context context, SurfaceHolder surfaceHolder, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        cameraResolution = new Point(size.width, size.height);
        mPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        invalidate();
    }

    /**
     * The square of this view, in the coordinates of a preview frame as the decoder sees it
     * (turned upright in portrait); null until the resolution and the view size are known.
     */
    public Rect getFramingRectInPreview() {
        Rect frame = getFramingRect();
        if (cameraResolution == null || frame == null) {
            return null;
        }
        int previewWidth = mPortrait ? cameraResolution.y : cameraResolution.x;
        int previewHeight = mPortrait ? cameraResolution.x : cameraResolution.y;
        return new Rect(frame.left * previewWidth / getWidth(), frame.top * previewHeight / getHeight(),
                frame.right * previewWidth / getWidth(), frame.bottom * previewHeight / getHeight());
    }

    private Rect getFramingRect() {
        if (getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        mFrame.set(left, top, left + side, top + side);
        return mFrame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect frame = getFramingRect();
        if (frame == null) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), frame.top, mMaskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, mMaskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, mMaskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), mMaskPaint);
        mLineOffset = (mLineOffset + 8) % frame.height();
        float y = frame.top + mLineOffset;
        canvas.drawLine(frame.left, y, frame.right, y, mLinePaint);
        postInvalidateDelayed(20, frame.left, frame.top, frame.right, frame.bottom);
    }
}
