package com.dramevik.aware.utilities;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

import java.io.File;

/**
 * Files the app writes for itself: thumbnails, covers and downloads.
 */
public class FileUtils {

    /**
     * A file in the app's working folder (data/data under its external files folder, which the
     * chat page empties when it closes); the folder is created when missing.
     */
    public static File getFile(Context context, String name) {
        File root = context.getExternalFilesDir(null);
        File dir = new File(root != null ? root : context.getFilesDir(), "data/data");
        dir.mkdirs();
        return new File(dir, name);
    }

    /**
     * A file in the app's external folder of the given type, e.g. Environment.DIRECTORY_PICTURES.
     */
    public static File getFile(Context context, String name, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        dir.mkdirs();
        return new File(dir, name);
    }

    /**
     * Does nothing for an empty path or a file that is not there.
     */
    public static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * Deletes everything inside dir, folders included; dir itself stays.
     */
    public static void deleteFiles(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteFiles(child);
            }
            child.delete();
        }
    }

    /**
     * Hands a saved picture or video to the media scanner, so the gallery shows it.
     */
    public static void toSystemPhoto(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
