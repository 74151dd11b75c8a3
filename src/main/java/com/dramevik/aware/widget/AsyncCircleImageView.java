/*
 * Overrides the two clip hooks of AsyncImageView.onDraw: the outline becomes the largest centred
 * circle, and clipping is on whatever mRadius holds.
 */
package com.dramevik.aware.widget;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * An AsyncImageView drawn as a circle, for avatars.
 */
public class AsyncCircleImageView extends AsyncImageView {

    public AsyncCircleImageView(Context context) {
        super(context);
    }

    public AsyncCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void buildClipPath(Path path, int width, int height) {
        // For a 120×80 view the circle is centred at (60, 40) with radius 40.
        path.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
    }

    @Override
    protected boolean isClipped() {
        return true;
    }
}
