package com.quanorix.workmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.quanorix.login.api.TokenManager;

/**
 * Runs shortly before the access token expires (scheduled by TokenManager under "TIMERJOB") and
 * asks for a new one. A successful refresh schedules the next run.
 */
public class TimerWorker extends Worker {

    public TimerWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        TokenManager.getInstance().refreshToken();
        return Result.success();
    }
}
