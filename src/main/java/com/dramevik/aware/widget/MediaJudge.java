/*
 * Lists the device's pictures and videos on a background thread. loadImage takes the resolver,
 * then starts a thread that fills one list with the pictures and then the videos and hands that
 * list to the callback. query appends one MediaEntity per row to the shared list, reading columns
 * by their position in its own projection.
 */
package com.dramevik.aware.widget;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.Callback;

/**
 * Lists the device's pictures and videos through the MediaStore.
 */
public class MediaJudge {

    /**
     * Reads on a worker thread and calls back there with the pictures, then the videos; an
     * unreadable store gives an empty list.
     */
    public static void loadImage(Context context, Callback<List<MediaEntity>> callback) {
        // The resolver is taken before the thread starts, so the thread uses only the resolver and
        // not the passed context.
        final ContentResolver resolver = context.getApplicationContext().getContentResolver();
        new Thread(() -> {
            List<MediaEntity> list = new ArrayList<>();
            // Each store is sorted newest first, but pictures come before videos, so the whole
            // list is not in time order.
            query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, list);
            query(resolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, list);
            // Runs on the worker thread, so a callback that touches views must post to the main
            // thread itself.
            callback.callback(list);
        }, "MediaJudge").start();
    }

    private static void query(ContentResolver resolver, Uri uri, boolean video, List<MediaEntity> list) {
        // Indexes 0 to 4 read below follow this order; only the video projection has the duration
        // at index 4.
        String[] columns = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.DATE_ADDED};
        try (Cursor cursor = resolver.query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor just yields no rows.
            while (cursor != null && cursor.moveToNext()) {
                MediaEntity entity = new MediaEntity();
                entity.path = cursor.getString(0);
                entity.width = cursor.getInt(1);
                entity.height = cursor.getInt(2);
                entity.time = cursor.getLong(3);
                entity.duration = video ? cursor.getLong(4) : 0;
                // Rows without a file path are dropped.
                if (entity.path != null) {
                    list.add(entity);
                }
            }
        } catch (RuntimeException e) {
            // A failure, such as a SecurityException without storage permission, keeps the rows
            // already added and lets the other store still be read.
            e.printStackTrace();
        }
    }
}
