/*
 * Shows a low-importance foreground notification, then starts three cache requests through
 * loadData and stops itself once they have all ended. The three requests share one AtomicInteger
 * counter. Each CacheCallback stores its non-empty body under its key and decrements the counter
 * when its request finishes, and the callback that brings it to zero runs onDone. needsData lets
 * other code check whether any of the three cached entries is still empty.
 */
package io.dcloud.H514D19D6.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.view.newdialog.presenters.GradeDbDatasUtil;

import java.util.concurrent.atomic.AtomicInteger;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

/**
 * Foreground service started with the app: it refreshes the cached game data the order screens
 * read offline (zone/server lists, the tier list and the grade rows the rank pickers read from the
 * database) and stops when the three requests are done.
 */
public class InitDataService extends Service {
    private static final String CHANNEL_ID = "dltinitdata";
    private static final int NOTIFICATION_ID = 2021;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showNotification();
        loadData(this, new Runnable() {
            @Override
            public void run() {
                stopForeground(true);
                stopSelf();
            }
        });
        // The service is not recreated if the system kills it; a later start has to request the
        // load again.
        return START_NOT_STICKY;
    }

    private void showNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("");
        // Android 8 and later require a channel for the notification, so one is created before the
        // channel id is set on the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "dltinit", NotificationManager.IMPORTANCE_LOW));
            builder.setChannelId(CHANNEL_ID);
        }
        startForeground(NOTIFICATION_ID, builder.build());
    }

    /**
     * Loads the three game caches into the fixed preferences and runs onDone (on the main thread)
     * when all three requests have ended.
     */
    public static void loadData(final Context context, final Runnable onDone) {
        // The count must equal the number of requests started below. For example, with two
        // successes and one error, onFinished takes it 3→2→1→0 and onDone runs exactly once.
        final AtomicInteger pending = new AtomicInteger(3);
        Http.GameZoneServerLists(new CacheCallback(context, Constants.T_GameZoneServerLists, pending, onDone));
        Http.GameZoneServerList(new CacheCallback(context, Constants.T_GameZoneServerList, pending, onDone));
        Http.GameTierlist(new CacheCallback(context, Constants.T_GameTierlist, pending, onDone));
    }

    /** True when one of the game caches is still empty. */
    public static boolean needsData(Context context) {
        return SPHelper.getFixedString(context, Constants.T_GameZoneServerList, "").isEmpty()
                || SPHelper.getFixedString(context, Constants.T_GameZoneServerLists, "").isEmpty()
                || SPHelper.getFixedString(context, Constants.T_GameTierlist, "").isEmpty();
    }

    private static class CacheCallback implements Callback.CommonCallback<String> {
        private final Context context;
        private final String key;
        private final AtomicInteger pending;
        private final Runnable onDone;

        CacheCallback(Context context, String key, AtomicInteger pending, Runnable onDone) {
            // Keeps the application context, so a callback that outlives the service does not hold
            // the service itself.
            this.context = context.getApplicationContext();
            this.key = key;
            this.pending = pending;
            this.onDone = onDone;
        }

        @Override
        public void onSuccess(String result) {
            // A null or empty body leaves the previously cached value in place.
            if (result != null && !result.isEmpty()) {
                SPHelper.putFixedString(context, key, result);
                // The tier list is also written into the grade rows. A failure there is only
                // logged, since the preference copy is already saved.
                if (Constants.T_GameTierlist.equals(key)) {
                    try {
                        GradeDbDatasUtil.getInstance().insertGameGradeModel(result);
                    } catch (Exception e) {
                        LogUtil.e("InitDataService grades: " + e);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // Errors are only logged; the counter still advances in onFinished.
            LogUtil.e("InitDataService " + key + ": " + ex);
        }

        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
            // onFinished ends every request, whether it succeeded, failed or was cancelled, so the
            // count reaches zero even when some requests fail.
            if (pending.decrementAndGet() == 0 && onDone != null) {
                onDone.run();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
}
