/*
 * A started and bound service that runs in the foreground with a notification the user can't clear
 * while a group room is active. It hands out a binder through which callers can dismiss or destroy
 * the floating window or stop the service. When the service is destroyed, it resets the shared
 * voice room's audio, destroys the floating window and finishes the room activity that
 * ActivityManager hands back.
 */
package io.dcloud.H514D19D6.activity.doublerow.presenter;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.netease.yunxin.nertc.nertcvoiceroom.model.NERtcVoiceRoom;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.ActivityManager;
import io.dcloud.charroom.utils.ImRoomUtils;

import org.xutils.common.util.LogUtil;

public class DobleRowRoomService extends Service {
    private NotificationManager notificationManager;
    private DoubleRowFloatingManager floatingManager = new DoubleRowFloatingManager();
    private final MyBinder binder = new MyBinder();
    private Context context = this;
    private String content = "";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command; each call posts the notification again under the same id,
        // 2023.
        showNotification();
        return super.onStartCommand(intent, flags, startId);
    }

    private void showNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android O and later the "dlt" channel must exist before a notification that names it
        // is posted; creating a channel whose id already exists does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("dlt", "dltname", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        startForeground(2023, getNotification());
    }

    /**
     * The text comes from content, which nothing here changes from the empty string.
     */
    private Notification getNotification() {
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(getString(R.string.app_name))
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon_smaller))
                .setContentText(content);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("dlt");
        }
        Notification notification = builder.build();
        // FLAG_NO_CLEAR keeps the notification from being removed by a clear-all action.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Of these methods, showFloating and enterRoom don't touch the window or the room. exitRoom
     * calls stopSelf, and once no client stays bound, onDestroy runs the cleanup below.
     */
    public class MyBinder extends Binder {

        public void showFloating(Class<? extends Activity> cls) {
        }

        public void enterRoom(Class<? extends Activity> cls) {
            LogUtil.e("MyBinder-enterRoom");
        }

        public void exitRoom() {
            stopSelf();
        }

        public void dismissFloating() {
            floatingManager.dismissFloating();
        }

        public void destroyFloating() {
            floatingManager.destroyFloating();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns off ear monitoring, stops local audio and drops the leave listener on the shared
        // voice room.
        NERtcVoiceRoom voiceRoom = NERtcVoiceRoom.sharedInstance(this.getApplicationContext());
        voiceRoom.enableEarback(false);
        voiceRoom.stopLocalAudio();
        voiceRoom.setLeaveChanneListener(null);

        floatingManager.destroyFloating();
        LogUtil.e("组排-组排服务关闭");
        Activity dbRowAc = ActivityManager.getInstance().finishDbRowAc();
        // The activity is finished and the IM room service stopped only when ActivityManager
        // returns an activity; otherwise neither step happens.
        if (dbRowAc != null){
            LogUtil.e("组排-组排页面关闭");
            dbRowAc.finish();

            ImRoomUtils.stopRoomService();
        }

    }
}
