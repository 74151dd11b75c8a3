/*
 * Every load goes through decode. An empty url answers null at once, and a cache hit answers
 * synchronously on the caller's thread. A miss reads the bytes on a three-thread pool, downsamples
 * them, stores the bitmap under its url and posts the result to the main looper. renderImage only
 * layers the placeholder and error drawables over that path.
 */
package com.dramevik.aware.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.dramevik.aware.network.http.HttpFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.add1.iris.Callback;

import okhttp3.Request;
import okhttp3.Response;
import okio.Okio;

/**
 * Image loading: an http(s) URL through the resource client of HttpFactory, anything else as a
 * file path (with or without file://), decoded off the main thread and kept in a small memory
 * cache.
 */
public class ImageUtils {

    /**
     * Longest side, in pixels, a decoded bitmap may keep; bigger images are halved until they fit.
     */
    private static final int MAX_SIDE = 2048;
    private static final ExecutorService sExecutor = Executors.newFixedThreadPool(3);
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    /**
     * The budget is an eighth of the heap, counted in bytes because sizeOf returns each bitmap's
     * byte count; a 256 MB heap allows 32 MB of bitmaps.
     */
    private static final LruCache<String, Bitmap> sCache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    /**
     * Shows placeholder at once, then the image, or error when it can't be had (the callers pass
     * a PhotoView).
     */
    public static void renderImage(String url, ImageView imageView, @DrawableRes int placeholder, @DrawableRes int error) {
        imageView.setImageResource(placeholder);
        decode(imageView.getContext(), url, bitmap -> {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                imageView.setImageResource(error);
            }
        });
    }

    /**
     * Calls back on the main thread with the bitmap, or with null for an empty url or a failure.
     */
    public static void decode(Context context, String url, Callback<Bitmap> callback) {
        if (TextUtils.isEmpty(url)) {
            callback.callback(null);
            return;
        }
        // A hit calls back at once on the calling thread, not through the main handler.
        Bitmap cached = sCache.get(url);
        if (cached != null) {
            callback.callback(cached);
            return;
        }
        // The worker captures the application context rather than the one passed in.
        final Context appContext = context.getApplicationContext();
        sExecutor.execute(() -> {
            Bitmap bitmap = null;
            try {
                // A failed read and bytes BitmapFactory can't decode both end here with a null
                // bitmap.
                bitmap = decodeBytes(readBytes(appContext, url));
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
            // Failures are not cached, so a later call for the same url tries again.
            if (bitmap != null) {
                sCache.put(url, bitmap);
            }
            final Bitmap result = bitmap;
            sMainHandler.post(() -> callback.callback(result));
        });
    }

    private static byte[] readBytes(Context context, String url) throws IOException {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Request request = new Request.Builder().url(url).get().build();
            // The response is closed when the block leaves, also when the IOException below is
            // thrown.
            try (Response response = HttpFactory.getInstance(context).getResourceHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                return response.body().bytes();
            }
        }
        String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
        try (InputStream in = new FileInputStream(new File(path))) {
            return Okio.buffer(Okio.source(in)).readByteArray();
        }
    }

    private static Bitmap decodeBytes(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int sample = 1;
        // For 5000×3000: 5000/1 and 5000/2 exceed 2048, 5000/4=1250 does not, so sample is 4 and
        // the bitmap is about 1250×750. If the bounds can't be read, outWidth is -1 and sample
        // stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
