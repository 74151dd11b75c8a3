package com.dramevik.aware.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dramevik.aware.utilities.ImageUtils;

import me.add1.iris.Callback;

/**
 * An image view that loads its picture itself: an http(s) URL or a file path, off the main
 * thread (see ImageUtils), with its corners rounded by mRadius pixels.
 */
public class AsyncImageView extends AppCompatImageView {

    public int mRadius;

    private final Drawable mDefaultDrawable;
    private final Path mClipPath = new Path();
    private String mUrl;

    public AsyncImageView(Context context) {
        this(context, null);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDefaultDrawable = getDrawable();
    }

    /**
     * Shows the image at url once it is read; until then, and when it can't be read, the view
     * shows the drawable its layout gave it. A later load replaces an earlier one that has not
     * finished. callback, when given, receives the bitmap or null.
     */
    public void load(String url, Callback<Bitmap> callback) {
        mUrl = url;
        setImageDrawable(mDefaultDrawable);
        ImageUtils.decode(getContext(), url, bitmap -> {
            if (!TextUtils.equals(url, mUrl)) {
                return;
            }
            if (bitmap != null) {
                setImageBitmap(bitmap);
            }
            if (callback != null) {
                callback.callback(bitmap);
            }
        });
    }

    /**
     * The outline the picture is clipped to, for a view of the given size.
     */
    protected void buildClipPath(Path path, int width, int height) {
        path.addRoundRect(new RectF(0, 0, width, height), mRadius, mRadius, Path.Direction.CW);
    }

    protected boolean isClipped() {
        return mRadius > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isClipped() && getWidth() > 0 && getHeight() > 0) {
            mClipPath.reset();
            buildClipPath(mClipPath, getWidth(), getHeight());
            canvas.save();
            canvas.clipPath(mClipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
