/*
 * One matrix, mMatrix, holds where the picture sits. The pinch detector scales it about the
 * fingers' focus and single-finger moves translate it. fitPicture resets it to cover the frame
 * after a size change, or on the first touch while it is still identity. The layout takes every
 * touch so these gestures reach it instead of the image child. dispatchDraw paints the dim mask
 * and white outline over the child, while clip() draws only the child through the frame offset, so
 * the mask stays out of the result.
 */
package com.dramevik.aware.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The portrait editor's clip view: a picture that can be dragged and pinched under a square
 * frame; clip() returns what the frame shows.
 */
public class ClipImageLayout extends FrameLayout {

    private final ImageView mZoomImageView;
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final Paint mMaskPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastX;
    private float mLastY;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mZoomImageView = new ImageView(context);
        // With the MATRIX scale type the child places its drawable by mMatrix alone, so each
        // setImageMatrix moves the picture.
        mZoomImageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(mZoomImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is the change since the previous scale event, so successive postScale
                // calls compound: 1.1 then 1.1 gives 1.21.
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                mZoomImageView.setImageMatrix(mMatrix);
                return true;
            }
        });
        mMaskPaint.setColor(0x99000000);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(0xFFFFFFFF);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public ImageView getZoomImageView() {
        return mZoomImageView;
    }

    /**
     * The part of the picture inside the frame, as a bitmap of the frame's size.
     */
    public Bitmap clip() {
        Rect frame = frame();
        Bitmap bitmap = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifts the canvas so the frame's top-left corner lands on the bitmap's origin.
        canvas.translate(-frame.left, -frame.top);
        mZoomImageView.draw(canvas);
        return bitmap;
    }

    /**
     * The centred square, as wide as the view allows.
     */
    private Rect frame() {
        // At least 1, so createBitmap in clip() gets a positive size before layout. In a 1080×1600
        // view the square is 1080 wide at top 260.
        int side = Math.max(1, Math.min(getWidth(), getHeight()));
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a real size change refits; a drawable set after layout is fitted at its first touch
        // instead.
        if (changed && mZoomImageView.getDrawable() != null) {
            fitPicture();
        }
    }

    /**
     * Starts the picture centred, scaled to cover the frame.
     */
    private void fitPicture() {
        int width = mZoomImageView.getDrawable().getIntrinsicWidth();
        int height = mZoomImageView.getDrawable().getIntrinsicHeight();
        Rect frame = frame();
        // Drawables such as a plain colour report -1 for their intrinsic size; the matrix is then
        // left as it is.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Max, not min, so the frame is covered. A 2000×1000 picture in a 1080 frame scales by
        // max(0.54, 1.08) = 1.08 to 2160×1080, then shifts by (1080 - 2160) / 2 = -540 in a
        // 1080-wide view.
        float scale = Math.max(frame.width() / (float) width, frame.height() / (float) height);
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate((getWidth() - width * scale) / 2, (getHeight() - height * scale) / 2);
        mZoomImageView.setImageMatrix(mMatrix);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Takes every gesture from the child so onTouchEvent sees the whole drag or pinch.
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the detector first, so it can follow a pinch across pointer-down and
        // pointer-up events.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // While the matrix is still identity nothing has placed the picture yet, so it is
                // fitted before the drag starts.
                if (mZoomImageView.getDrawable() != null && mMatrix.isIdentity()) {
                    fitPicture();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // No drag during a pinch or with two fingers down, so the pinch does not also
                // shift the picture.
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    mZoomImageView.setImageMatrix(mMatrix);
                }
                // The last point updates even without a drag, so the first single-finger move
                // after a pinch doesn't jump by the fingers' travel.
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Rect frame = frame();
        // Top and bottom bands span the full width and the side bands only the frame's height, so
        // no area is dimmed twice.
        canvas.drawRect(0, 0, getWidth(), frame.top, mMaskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), mMaskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, mMaskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, mMaskPaint);
        canvas.drawRect(frame, mFramePaint);
    }
}
