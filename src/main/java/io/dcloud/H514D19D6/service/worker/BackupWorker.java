package io.dcloud.H514D19D6.service.worker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import io.dcloud.H514D19D6.service.InitDataService;

/**
 * Background job queued (from Android 12 on) next to the app's foreground services: when the
 * service could not run, it makes sure the cached game data gets loaded.
 */
public class BackupWorker extends Worker {

    public BackupWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        final Context context = getApplicationContext();
        if (InitDataService.needsData(context)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    InitDataService.loadData(context, null);
                }
            });
        }
        return Result.success();
    }
}
