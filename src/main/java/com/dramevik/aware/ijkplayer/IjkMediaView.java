/*
 * Builds a card that holds a TextureView for the video with the cover image above it, and hands
 * playback and surface changes to IjkVideoPlayer's static methods. The surface exists only between
 * onSurfaceTextureAvailable and onSurfaceTextureDestroyed. Playback may start before that, because
 * the player calls setSurface again once a surface appears. The player drives the cover through
 * onPlaying and onStopped, and detaching the view stops playback only if this view owns it.
 */
package com.dramevik.aware.ijkplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.dramevik.aware.widget.AsyncImageView;

import me.add1.iris.Callback;

/**
 * A video in a card: mBackground shows the cover until the video plays, and again when it stops.
 * Playback goes through IjkVideoPlayer, so one video plays at a time.
 */
public class IjkMediaView extends FrameLayout implements TextureView.SurfaceTextureListener {

    public final CardView mCardView;
    public final AsyncImageView mBackground;

    private final TextureView mTextureView;
    private Surface mSurface;

    public IjkMediaView(Context context) {
        this(context, null);
    }

    public IjkMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCardView = new CardView(context);
        mCardView.setCardElevation(0);
        addView(mCardView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        // The texture view is added before the cover, so the cover is drawn on top and hiding it
        // reveals the video.
        mCardView.addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mBackground = new AsyncImageView(context);
        mBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mCardView.addView(mBackground, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Plays url here; callback hears true once it plays, false when it can't be played.
     */
    public void prepareVideo(String url, Callback<Boolean> callback) {
        // If the texture is not ready yet, the player starts with a null surface and gets this
        // view's surface through setSurface later.
        IjkVideoPlayer.play(this, url, callback);
    }

    /**
     * Null before the texture is available and after it is destroyed.
     */
    Surface getSurface() {
        return mSurface;
    }

    void onPlaying() {
        // INVISIBLE rather than GONE keeps the cover's layout slot, so nothing shifts when it
        // returns.
        mBackground.setVisibility(INVISIBLE);
    }

    void onStopped() {
        mBackground.setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the shared player only when this view owns it, so a detached view cannot keep a
        // video playing.
        IjkVideoPlayer.release(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // setSurface is ignored unless this view is the one the player currently serves.
        mSurface = new Surface(texture);
        IjkVideoPlayer.setSurface(this, mSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player lets go of the surface before the surface is released. Returning true lets
        // TextureView release the SurfaceTexture itself.
        IjkVideoPlayer.setSurface(this, null);
        mSurface.release();
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
