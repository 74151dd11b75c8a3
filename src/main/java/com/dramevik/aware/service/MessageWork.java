/*
 * Runs as a WorkManager job that restarts the IM connection: on the UI thread it drops the
 * MessageManager singleton, builds a fresh one and calls connectMq. Once per process, it also
 * starts a daemon Timer task that posts MESSAGE_CHECK to a main-thread Handler.
 */
package com.dramevik.aware.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Timer;
import java.util.TimerTask;

import me.add1.iris.utilities.ThreadUtils;

public class MessageWork extends Worker {

    private static final int MESSAGE_CHECK = 0;
    private MessageManager mMessageManager;
    private static final Timer mTimer = new Timer(true);
    private Context mContext;
    private static CheckEmqThread myThread;

    public MessageWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.mContext = context;
        if (workerParams.getInputData() == null) {

        }
    }

    @NonNull
    @Override
    public Result doWork() {
        ThreadUtils.postOnUiThread(() -> {
            // Clearing the singleton forces getInstance to build a new manager and rerun the Mars
            // setup.
            MessageManager.mInstance = null;
            MessageManager.getInstance(mContext).connectMq();
        });
        /**
         * 设置定时检查
         */
        if (myThread == null) {
            myThread = new CheckEmqThread();
            // The first tick comes after 2000 ms, then one every 10000 ms.
            mTimer.scheduleAtFixedRate(myThread, 2000, 10000);
        }
        return Result.success();
    }

    /**
     * An inner class, so the scheduled task holds the MessageWork that created it and posts to
     * that instance's mHandler.
     */
    private class CheckEmqThread extends TimerTask {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(MESSAGE_CHECK);
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MESSAGE_CHECK:
                    if (mMessageManager != null) {
                        mMessageManager.isConnect();
                    }
                    break;
            }
        }
    };
}
