package com.dramevik.aware.ijkplayer.cache;

import android.content.Context;

import com.dramevik.aware.network.http.HttpFactory;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads the videos of a list ahead of playback into the app's cache, so that a video whose
 * row comes into view can play from the file.
 */
public class PreloadManager {

    private static PreloadManager sInstance;

    private final Context mContext;
    private final File mDir;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Set<String> mQueued = new HashSet<>();

    private PreloadManager(Context context) {
        mContext = context.getApplicationContext();
        mDir = new File(mContext.getCacheDir(), "video-cache");
        mDir.mkdirs();
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreloadManager(context);
        }
        return sInstance;
    }

    /**
     * Queues the download of an http(s) video that is not cached or queued yet; position is the
     * video's row in its list, and tasks run one at a time in the order they come.
     */
    public synchronized void addPreloadTask(String url, int position) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))
                || cacheFile(url).exists() || !mQueued.add(url)) {
            return;
        }
        mExecutor.execute(() -> {
            try {
                download(url);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                synchronized (PreloadManager.this) {
                    mQueued.remove(url);
                }
            }
        });
    }

    /**
     * The cached file's path once the video is fully downloaded, else url itself.
     */
    public String getPlayUrl(String url) {
        if (url == null) {
            return null;
        }
        File file = cacheFile(url);
        return file.exists() ? file.getAbsolutePath() : url;
    }

    private File cacheFile(String url) {
        return new File(mDir, Integer.toHexString(url.hashCode()) + "-" + url.length() + ".video");
    }

    private void download(String url) throws IOException {
        File part = new File(mDir, cacheFile(url).getName() + ".part");
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = HttpFactory.getInstance(mContext).getResourceHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            try (BufferedSink sink = Okio.buffer(Okio.sink(part))) {
                sink.writeAll(response.body().source());
            }
        }
        if (!part.renameTo(cacheFile(url))) {
            part.delete();
        }
    }
}
