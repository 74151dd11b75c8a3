/*
 * Handles a tap on the install notification: on a broadcast with the custom install action it
 * dismisses the notification whose id came in the intent. It then opens the system package
 * installer on the APK at a fixed download path. The install intent is built per platform level,
 * because newer releases need a FileProvider content URI instead of a raw file URI.
 */
package com.dramevik.aware.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.dramevik.aware.AppContext;

import java.io.File;

public class NotificationBroadCast extends BroadcastReceiver {

    private static final String INSTALL_ACTION = "com.dramevik.aware.click.toinstall";
    private File downFile;

    public NotificationBroadCast() {
        this.downFile = new File("/storage/emulated/0/Android/data/com.dramevik.aware/files/data/data/希知.apk");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.e("NotificationBroadCast","aaaaaa");
        if(action.equals(INSTALL_ACTION)) {
            // A missing notifyId extra falls back to 0, so in that case the notification posted
            // with id 0 is the one cancelled.
            int notifyId = intent.getIntExtra("notifyId",0);
            //清除已经点击的通知
            NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notifyId);
            installApk(downFile);
        }
    }

    /**
     * 点击通知栏进行安装
     */
    private void installApk(File apkFile) {
        AppContext.Companion.get().startActivity(getInstallIntent(apkFile));
    }

    private Intent getInstallIntent(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The activity is started from the application context rather than from an activity, so it
        // needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri uri = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".provider"; it has to match a provider
            // declared for this app.
            uri = FileProvider.getUriForFile(AppContext.Companion.get(), AppContext.Companion.get().getPackageName() + ".provider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  //添加这一句表示对目标应用临时授权该Uri所代表的文件
        } else {
            uri = Uri.fromFile(apkFile);
        }

        intent.setDataAndType(uri, "application/vnd.android.package-archive");

        return intent;
    }
}
