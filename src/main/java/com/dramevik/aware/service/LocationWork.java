/*
 * Runs as a WorkManager job that creates a LocateManager on the UI thread for the input's type
 * value and reports success without waiting on it.
 */
package com.dramevik.aware.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dramevik.aware.service.location.LocateManager;

import me.add1.iris.utilities.ThreadUtils;

public class LocationWork extends Worker {

    private Context mContext;
    private LocateManager mLocateManager;

    public LocationWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.mContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        String type = getInputData().getString("type");
        ThreadUtils.postOnUiThread(() -> {
            // Created on the main thread through ThreadUtils, while doWork itself runs on a
            // background worker thread.
            mLocateManager = new LocateManager(mContext, type);
        });
        return Result.success();
    }
}
