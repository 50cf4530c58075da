/*
 * Sends a leave-room request as a foreground service, keeping a persistent notification on its own
 * channel while the request runs. onStartCommand copies the room number and user id from the start
 * intent into fields. loadData counts the request in pendingRequests and subscribes to OutRoom on
 * the io scheduler. The main-thread callbacks decrement the count and call stopSelf when it
 * reaches zero. Subscriptions are collected in compositeDisposable, which onDestroy clears.
 */
package io.dcloud.H514D19D6.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.http.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.xutils.common.util.LogUtil;

/**
 * Foreground service that asks the server to leave room RoomNo for userId, then stops itself once
 * every call has finished.
 */
public class CloseRoomService extends Service {
    private NotificationManager notificationManager;
    /**
     * These are kept in fields, so a null start intent reuses the values from the previous start.
     */
    private String RoomNo;
    private int userId;
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Only touched on the main thread: it is incremented in loadData from onStartCommand and
     * decremented in callbacks observed on the main thread, so it needs no locking.
     */
    private int pendingRequests;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d("service生命周期:onStartCommand");
        // The service goes foreground on every start, before the request is sent.
        showNotification();

        if (intent != null) {
            RoomNo = intent.getStringExtra("RoomNo");
            userId = intent.getIntExtra("userId", 0);
        }
        loadData(RoomNo, userId);
        // START_REDELIVER_INTENT makes the system redeliver the last intent if the process is
        // killed before stopSelf, so the leave request is sent again.
        return START_REDELIVER_INTENT;
    }

    private void showNotification() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("dltcloseroom", "dltgclose",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        // Id 2020 is used on every call, so later calls update the same notification.
        startForeground(2020, getNotification());
    }

    private Notification getNotification() {
        Notification.Builder builder = new Notification.Builder(this).
                setSmallIcon(R.mipmap.app_icon)  //设置图标
                .setContentTitle(getString(R.string.app_name)).setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon_smaller))
                .setContentText("");
        //设置Notification的ChannelID,否则不能正常显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("dltcloseroom");
        }
        Notification notification = builder.build();
        //让通知长期显示，常驻在通知栏
        notification.flags = notification.flags | Notification.FLAG_NO_CLEAR;
        return notification;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // On O+ the service goes foreground right away with the channel notification, ahead of
        // onStartCommand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) showNotification();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        LogUtil.d("service生命周期:onDestroy");
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // clear disposes the pending subscriptions but leaves the container usable, so no
            // callback arrives after destruction.
            compositeDisposable.clear();
        }
    }

    private void loadData(String RoomNo, int userId) {
        // Without a room number the service stops at once, sends no request and leaves
        // pendingRequests unchanged.
        if (TextUtils.isEmpty(RoomNo)) {
            stopSelf();
            return;
        }
        // Counting before subscribing keeps the service alive across overlapping starts: two
        // starts give a count of 2, then 1, then 0, and only then does it stop.
        pendingRequests++;
        Observable.getInstance().OutRoom(RoomNo, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Integer response) {
                        LogUtil.d("退出房间成功");
                        // The service stops once every pending request has finished, whether it
                        // succeeded or failed.
                        if (--pendingRequests == 0) stopSelf();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("OutRoom:" + e.getMessage());
                        if (--pendingRequests == 0) stopSelf();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
