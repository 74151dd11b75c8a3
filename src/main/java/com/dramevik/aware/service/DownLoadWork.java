/*
 * Runs as a WorkManager job that downloads one file whose address and kind come from the input
 * data's url and type keys. doWork picks a local file name from the type, hands the transfer to
 * RareBackend.downloadFile and returns at once. The outcome arrives through the download
 * callbacks, which switch to the UI thread. For the apk type, sendNotification shows an
 * in-progress notification before the download and, on success, replaces it under the same id with
 * a tap-to-install one. Images and videos instead get a toast and are passed to
 * FileUtils.toSystemPhoto.
 */
package com.dramevik.aware.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.MainActivity;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.utilities.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.add1.iris.ApiRequestException;
import me.add1.iris.utilities.ThreadUtils;

public class DownLoadWork extends Worker {

    private final Context mContext;
    /**
     * Logo bitmap, decoded only for the apk case and reused for both the in-progress and the
     * completed notification.
     */
    private Bitmap mBitmap;
    /**
     * Maps the type input to a local file name; it is rebuilt on every doWork call so image and
     * video names carry the current time.
     */
    private Map<String, String> mTypeMap;


    public DownLoadWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.mContext = context;
        if (workerParams.getInputData() == null) {

        }
    }

    @NonNull
    @Override
    public Result doWork() {
        mTypeMap = new HashMap<String, String>();
        // Example: a clock reading of 1234 ms gives 1234.png for an image and 1234.mp4 for a
        // video, while the apk entry always gets the same fixed name, so each update download
        // reuses one file.
        mTypeMap.put("image", System.currentTimeMillis() + ".png");
        mTypeMap.put("video", System.currentTimeMillis() + ".mp4");
        mTypeMap.put("apk", "希知.apk");

        final String url = getInputData().getString("url");
        String type = getInputData().getString("type");
        // The name comes only from the map, so image, video and apk are the only types it knows.
        File file = FileUtils.getFile(mContext, mTypeMap.get(type));
        if (type.equals("apk")) {
            // Only app updates get a notification while downloading; the other types give no
            // feedback until the download ends.
            mBitmap = BitmapFactory.decodeResource(AppContext.Companion.get().getResources(), R.mipmap.logo);
            sendNotification("版本更新", "下载中...", mBitmap);
        }
        // The callbacks post to the UI thread because they show toasts and notifications.
        RareBackend.getInstance().downloadFile(mContext, url, file, new RareBackend.ApiRequestCallback<Boolean>() {
            @Override
            public void onSucceed(ApiResult<Boolean> result) {
                ThreadUtils.postOnUiThread(() -> {
                    if (type.equals("apk")) {
                        // Reposts under notification id 0, replacing the downloading notification,
                        // then passes the finished file to RareBackend.performVersionNotify.
                        sendNotification("版本更新", "下载完成，点击安装", mBitmap);
                        RareBackend.getInstance().performVersionNotify(file);
                    } else {
                        Toast.makeText(mContext, file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                        FileUtils.toSystemPhoto(mContext, file);
                    }
                });
            }

            @Override
            public void onFailure(ApiRequestException e) {
                ThreadUtils.postOnUiThread(() -> Toast.makeText(mContext, "下载失败，请再试一次", Toast.LENGTH_SHORT).show());
            }
        });
        // Success is reported as soon as the download has been handed off, so a failed download is
        // signalled only by the toast, never by the work result.
        return Result.success();
    }

    /**
     * Builds and posts the update notification. The content text doubles as the state flag: only
     * the exact completion text gets a click action and loses the progress bar.
     */
    private void sendNotification(String notifyTitle, String notifyContent, Bitmap bitmap) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setData(Uri.parse("https://app.example/message/update"));
        // CLEAR_TOP brings forward an existing MainActivity in the task and clears the activities
        // above it, instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pending = null;
        if (notifyContent.equals("下载完成，点击安装")) {
            // FLAG_ONE_SHOT lets the pending intent fire once; for the in-progress text pending
            // stays null, so tapping that notification opens nothing.
            pending = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        }

        String channelId = mContext.getString(R.string.notification_channel);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The default builder shows an indeterminate progress bar (max 100, current 0,
        // indeterminate true) for the downloading state.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(mContext, channelId)
                        .setSmallIcon(R.mipmap.logo)
                        .setContentTitle(notifyTitle)
                        .setLargeIcon(bitmap)
                        .setContentText(notifyContent)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setProgress(100, 0, true)
                        .setContentIntent(pending);

        if (notifyContent.equals("下载完成，点击安装")) {
            // Rebuilt without setProgress so the finished notification shows no progress bar.
            notificationBuilder =
                    new NotificationCompat.Builder(mContext, channelId)
                            .setSmallIcon(R.mipmap.logo)
                            .setContentTitle(notifyTitle)
                            .setLargeIcon(bitmap)
                            .setContentText(notifyContent)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pending);
        }

        NotificationManager notificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, a notification must belong to a channel; creating a channel with
            // an existing id does not add a duplicate.
            NotificationChannel channel = new NotificationChannel(channelId,
                    mContext.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // Fixed id 0: each call replaces the notification previously posted with that id instead
        // of adding a new one.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
