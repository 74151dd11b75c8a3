package com.dramevik.aware.ijkplayer;

import android.media.MediaPlayer;
import android.view.Surface;

import me.add1.iris.Callback;

/**
 * The one video player of the app, on Android's MediaPlayer: a single video plays at a time, in
 * the IjkMediaView that asked for it last.
 */
public class IjkVideoPlayer {

    private static MediaPlayer sPlayer;
    private static IjkMediaView sView;
    private static String sUrl;
    private static boolean sPrepared;

    public static boolean isPlaying() {
        return sPlayer != null && sPrepared && sPlayer.isPlaying();
    }

    /**
     * Pauses the video that is playing; the next prepare of the same video in the same view goes
     * on from there.
     */
    public static void onPlayOnPause() {
        if (isPlaying()) {
            sPlayer.pause();
        }
    }

    /**
     * Plays url in view, looping, and calls back with true once it plays or false when it can't
     * be played. Any other video stops.
     */
    static void play(IjkMediaView view, String url, Callback<Boolean> callback) {
        if (sPlayer != null && sView == view && url != null && url.equals(sUrl) && sPrepared) {
            sPlayer.start();
            view.onPlaying();
            callback.callback(true);
            return;
        }
        release();
        sView = view;
        sUrl = url;
        MediaPlayer player = new MediaPlayer();
        sPlayer = player;
        try {
            player.setDataSource(url);
            player.setLooping(true);
            player.setSurface(view.getSurface());
            player.setOnPreparedListener(mp -> {
                if (sPlayer != mp) {
                    return;
                }
                sPrepared = true;
                mp.start();
                view.onPlaying();
                callback.callback(true);
            });
            player.setOnErrorListener((mp, what, extra) -> {
                if (sPlayer == mp) {
                    release();
                    callback.callback(false);
                }
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            release();
            callback.callback(false);
        }
    }

    /**
     * Gives the playing video the surface of its view, once that view has one.
     */
    static void setSurface(IjkMediaView view, Surface surface) {
        if (sPlayer != null && sView == view) {
            sPlayer.setSurface(surface);
        }
    }

    /**
     * Stops the video if view is the one playing it.
     */
    static void release(IjkMediaView view) {
        if (sView == view) {
            release();
        }
    }

    private static void release() {
        if (sPlayer != null) {
            sPlayer.release();
        }
        if (sView != null) {
            sView.onStopped();
        }
        sPlayer = null;
        sView = null;
        sUrl = null;
        sPrepared = false;
    }
}
