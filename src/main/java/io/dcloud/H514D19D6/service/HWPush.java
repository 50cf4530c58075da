/*
 * Handles Huawei push callbacks on top of the NIM HWPushService base. A new token is passed to
 * SPHelper under "ClientToken" and announced by broadcast. A non-empty data payload that parses as
 * JSON becomes a notification on channel "dlt1" that opens OrderMessageActivity2. Send success and
 * failure are logged and rebroadcast. Every broadcast uses CODELABS_ACTION, with a "method" extra
 * naming the callback and a "msg" text. dateToWeek repeats VivoReceiver's formatter.
 */
package io.dcloud.H514D19D6.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.huawei.hms.push.RemoteMessage;
import com.huawei.hms.push.SendException;
import com.netease.nimlib.mixpush.hw.HWPushService;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity2;
import io.dcloud.H514D19D6.utils.SPHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class HWPush extends HWPushService {
    private static final String TAG = "HwPushLog";
    private static final String CODELABS_ACTION = "com.huawei.codelabpush.action";
    private static String content1;
    /**
     * Holds the intent built by the latest showNotification call; each push overwrites it.
     */
    private Intent intent;

    public HWPush() {
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "onNewToken: " + token);
        // The token reaches SPHelper even when it is empty; only the server step is skipped for an
        // empty token.
        SPHelper.putFixedString(getApplicationContext(), "ClientToken", token);
        if (!TextUtils.isEmpty(token)) {
            refreshedTokenToServer(token);
        }

        Intent intent = new Intent();
        intent.setAction(CODELABS_ACTION);
        intent.putExtra("method", "onNewToken");
        intent.putExtra("msg", "onNewToken called, token: " + token);
        // This broadcast is sent whatever the token's value, including an empty one.
        sendBroadcast(intent);
    }

    private void refreshedTokenToServer(String token) {
        LogUtil.e("sending token to server. token:" + token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        LogUtil.e("onMessageReceived is called");

        if (message == null) {
            Log.e(TAG, "Received message entity is null!");
            return;
        }
        String data = message.getData();
        LogUtil.e("厂商华为:" + data);
        // A notification is built only from non-empty data; the message is passed on afterwards
        // either way.
        if (!TextUtils.isEmpty(data)) {
            showNotification(data);
        }
        boolean isCallAdd = false;
        if (isCallAdd) {
            startWorkManagerJob(message);
        } else {
            processWithin10s(message);
        }
    }

    private void startWorkManagerJob(RemoteMessage message) {
        Log.d(TAG, "Start new Job processing.");
    }

    private void processWithin10s(RemoteMessage message) {
        Log.d(TAG, "Processing now.");
    }

    @Override
    public void onMessageSent(String msgId) {
        Log.i(TAG, "onMessageSent called, Message id:" + msgId);

        Intent intent = new Intent();
        intent.setAction(CODELABS_ACTION);
        intent.putExtra("method", "onMessageSent");
        intent.putExtra("msg", "onMessageSent called, Message id:" + msgId);
        sendBroadcast(intent);
    }

    @Override
    public void onSendError(String msgId, Exception exception) {
        // The same text, built from the message id, the SendException error code and the exception
        // message, is both logged and broadcast.
        Log.i(TAG, "onSendError called, message id:" + msgId + ", ErrCode:" +
                ((SendException) exception).getErrorCode() + ", description:" + exception.getMessage());

        Intent intent = new Intent();
        intent.setAction(CODELABS_ACTION);
        intent.putExtra("method", "onSendError");
        intent.putExtra("msg", "onSendError called, message id:" + msgId + ", ErrCode:" +
                ((SendException) exception).getErrorCode() + ", description:" + exception.getMessage());
        sendBroadcast(intent);
    }

    @Override
    public void onTokenError(Exception e) {
        super.onTokenError(e);
    }

    public void showNotification(String para) {
        final Context context = MyApplication.getContext();
        LogUtil.e("推送通知2:" + para);
        try {
            // parsed only to reject payloads that are not valid JSON
            JSONObject jsonObject = new JSONObject(para);
            // The intent opens OrderMessageActivity2 with an empty serial number and title and
            // jumpType3 set to 1, whatever the payload contains.
            intent = new Intent(context, OrderMessageActivity2.class);
            intent.putExtra("SerialNo", "");
            intent.putExtra("OrderTitle", "");
            intent.putExtra("jumpType3", 1);
            int requestID = 1;
            // With a fixed request code of 1 and FLAG_CANCEL_CURRENT, each push cancels the
            // previous PendingIntent and creates a new one, so an older notification's tap target
            // stops working.
            PendingIntent mainPending = PendingIntent.getActivity(context, requestID, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            // Channel "dlt1" and id 17 differ from VivoReceiver's "dlt" and 18, so notifications
            // from the two never replace each other, while a new Huawei push replaces the previous
            // Huawei one.
            String channelId = "dlt1";
            int notificationId = 17;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel(channelId, "dltname1", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(mChannel);
                Notification.Builder builder = new Notification.Builder(context, channelId);
                // Unlike VivoReceiver, this sets a content intent, so the activity opens on tap,
                // and it sets no vibration default.
                builder.setContentTitle("OrderTitle")
                        .setContentText("content1")
                        .setTicker("2222")
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_MAX)
                        .setSmallIcon(R.mipmap.app_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon_smaller))
                        .setAutoCancel(true)
                        .setContentIntent(mainPending);
                NotificationManager manager = (NotificationManager) context
                        .getSystemService(NOTIFICATION_SERVICE);

                manager.notify(notificationId, builder.build());
            } else {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);

                Notification notify = builder.setContentTitle("OrderTitle").
                        setContentText("content1").
                        setTicker("OrderTitle").
                        setWhen(System.currentTimeMillis()).
                        setPriority(Notification.PRIORITY_MAX).
                        setSmallIcon(R.mipmap.app_icon).
                        setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon_smaller)).
                        setAutoCancel(true).
                        setContentIntent(mainPending).
                        build();

                notificationManager.notify(notificationId, notify);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same logic as VivoReceiver.dateToWeek: day, month and year compared, "H:mm", and the
     * current time when parsing fails. Keep both in step.
     */
    public static String dateToWeek(String datetime) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar oldCal = Calendar.getInstance();
        Date date;
        try {
            date = f.parse(datetime);
            oldCal.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar nowcal = Calendar.getInstance();
        int nowDay = nowcal.get(Calendar.DAY_OF_MONTH);
        int nowMonth = nowcal.get(Calendar.MONTH);

        int oldDay = oldCal.get(Calendar.DAY_OF_MONTH);
        int oldMonth = oldCal.get(Calendar.MONTH);
        boolean sameYear = nowcal.get(Calendar.YEAR) == oldCal.get(Calendar.YEAR);

        // For today, hour 14 and minute 7 give "14:07", with the minute padded and the hour not.
        if (sameYear && nowDay == oldDay && nowMonth == oldMonth) {
            int min = oldCal.get(Calendar.MINUTE);
            return oldCal.get(Calendar.HOUR_OF_DAY) + ":" + (min < 10 ? "0" + min : "" + min);
        } else if (sameYear && nowDay - oldDay == 1 && nowMonth == oldMonth) {
            return "昨天";
        } else if (sameYear && nowDay - oldDay == 2 && nowMonth == oldMonth) {
            return "前天";
        } else {
            int month = oldCal.get(Calendar.MONTH);
            int day = oldCal.get(Calendar.DAY_OF_MONTH);
            int year = oldCal.get(Calendar.YEAR);
            if (nowcal.get(Calendar.YEAR) == year) {
                // Dates outside today and the two previous days of the same month show as
                // month-day, for example month index 11 and day 2 give "12-2".
                return (month + 1) + "-" + day;
            }
            // Dates from another year put the year in front, giving "yyyy-M-d".
            return year + "-" + (month + 1) + "-" + day;
        }
    }

}
