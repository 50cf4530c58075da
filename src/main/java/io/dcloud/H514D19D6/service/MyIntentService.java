/*
 * Receives push SDK callbacks. A pass-through message carrying a JSON payload becomes a system
 * notification, and tapping it opens a screen chosen by the payload's type; the client id is saved
 * to preferences. onReceiveMessageData acknowledges the message and hands the decoded payload to
 * showNotification. That method parses title, content and type, posts EventBus events so open
 * screens can refresh badges or message lists, builds the target Intent and posts notification 18.
 * dateToWeek turns a message timestamp into a short label for the type 5 message bean. The other
 * callbacks only log or do nothing.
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
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowChatActivity;
import io.dcloud.H514D19D6.activity.order.OrderDetailsActivity;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity;
import io.dcloud.H514D19D6.activity.user.message.SytemsMesActivity;
import io.dcloud.H514D19D6.fragment.entity.MsgResultBean;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class MyIntentService extends GTIntentService {
    /**
     * Holds the most recent decoded payload. Each incoming message overwrites it.
     */
    private String data;

    @Override
    public void onReceiveServicePid(Context context, int i) {
        LogUtil.e("pid" + i);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        String appid = gtTransmitMessage.getAppid();
        String taskid = gtTransmitMessage.getTaskId();
        String messageid = gtTransmitMessage.getMessageId();
        byte[] payload = gtTransmitMessage.getPayload();
        String pkg = gtTransmitMessage.getPkgName();
        String cid = gtTransmitMessage.getClientId();
        // Sends feedback to the push SDK for this task and message id. The outcome is only logged
        // and does not block the notification.
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        LogUtil.e("call sendFeedbackMessage = " + (result ? "success" : "failed"));
        LogUtil.e("onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg + "\ncid = " + cid);

        // Without a payload there is nothing to parse, so no notification is shown.
        if (payload == null) {
            LogUtil.e("receiver payload = null");
        } else {
            // Decodes the bytes with the platform default charset.
            data = new String(payload);
            LogUtil.e("receiver payload = " + data);
            showNotification(data);
        }
    }

    private void showNotification(String msg) {
        try {
            // Malformed JSON throws JSONException, which the outer catch swallows, so nothing is
            // posted. optString returns an empty string for missing keys, so a payload without
            // "type" matches none of the branches below.
            JSONObject jsonObject = new JSONObject(msg);
            String content = jsonObject.optString("content");
            String title = jsonObject.optString("title");
            String type = jsonObject.optString("type");
            Intent intent = new Intent();
            // Types 0 and 1 both open the system message screen with type "0". Type 2 differs only
            // in posting 0 rather than 1 to the red-dot event.
            if (type.equals("0") || type.equals("1")) {
                intent.putExtra("type", "0");
                intent.setClass(this, SytemsMesActivity.class);
                EventBus.getDefault().post(1, "ShowMsgRedHot");
                EventBus.getDefault().post(true, "showTabMsgs");
            } else if (type.equals("2")) {
                EventBus.getDefault().post(0, "ShowMsgRedHot");
                EventBus.getDefault().post(true, "showTabMsgs");
                intent.setClass(this, OrderDetailsActivity.class);
                intent.putExtra("intentFlag", 1);
                intent.putExtra("SerialNo", jsonObject.optString("OrderNo"));
            } else if (type.equals("3")) {
                intent.setClass(this, MainActivity.class);
            } else if (type.equals("5")) {
                //订单联系人推送
                String para = jsonObject.optString("para");//订单号
                String time = jsonObject.optString("time");
                String ispub = jsonObject.optString("ispub");
                String userid = jsonObject.optString("userid");//消息发送人ID
                MsgResultBean msgResultBean = new MsgResultBean();
                msgResultBean.setMsg(content);
                msgResultBean.setTitle(title);
                msgResultBean.setSerialNo(para);
                msgResultBean.setCreateDate(dateToWeek(time));
                // A missing or non-numeric ispub leaves IsPub unset.
                try {
                    msgResultBean.setIsPub(Integer.parseInt(ispub));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(msgResultBean, "RefreshSingleMsg");
                EventBus.getDefault().post(true, "showTabMsgs");
                intent.setClass(this, OrderMessageActivity.class);
                // The screen receives type 2 when the sender id equals the current user's id,
                // compared as strings, and -1 otherwise. IsPub is passed as the raw string even
                // though the bean got it parsed.
                intent.putExtra("OrderTitle", title)
                        .putExtra("SerialNo", para)
                        .putExtra("type", userid.equals(Util.getUserId() + "") ? 2 : -1)
                        .putExtra("IsPub", ispub);
            } else if(type.equals("6")){
                intent.setClass(this, DoubleRowChatActivity.class);
                intent.putExtra("ChatPush",true);
            }
            // The chat screen is reused if it is already on top. Every other target is started in
            // a fresh task that replaces any existing one.
            if(type.equals("6")){
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with request code 0, so the
            // extras from the newest message take effect.
            PendingIntent pendingIntent = PendingIntent.getActivities(MyIntentService.this, 0,
                    new Intent[]{intent}, PendingIntent.FLAG_CANCEL_CURRENT);
            // A fixed id means each new push replaces the previous notification instead of
            // stacking.
            int notificationId = 18;
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = null;
            // From Android O a channel is required. Creating a channel whose id already exists
            // does not create a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("dlt", "dltname", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
                Notification.Builder mBuilder = new Notification.Builder(MyApplication.getContext(),"dlt")
                        .setContentTitle(title)
                        .setContentText(content)
                        .setTicker(title)
                        .setWhen(System.currentTimeMillis())//通知发生的时间，默认为系统发出通知的时间，通常不用设置。
                        .setPriority(Notification.PRIORITY_MAX)//设置通知的优先级
                        .setDefaults(Notification.DEFAULT_VIBRATE)//向通知添加振动效果
                        .setSmallIcon(R.mipmap.app_icon)//设置通知小ICON
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon_smaller))
                        .setAutoCancel(true)
                        .setFullScreenIntent(pendingIntent, true);
                NotificationManager mNotificationManager = (NotificationManager) MyApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.notify(notificationId,mBuilder.build());
            } else {
                // Before O, NotificationCompat ignores the channel id, and vibration and priority
                // come from the builder defaults.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.getContext(), "dlt")
                        .setAutoCancel(true)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setSmallIcon(R.mipmap.app_icon)
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_MAX)
                        .setTicker(title)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon_smaller))
                        .setFullScreenIntent(pendingIntent, true);
                notification = builder.build();
                notificationManager.notify(notificationId, notification);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss". If parsing fails, cal keeps the current time, so the result is
     * today's time. Day of month, month and year are compared for the first three cases.
     */
    public static String dateToWeek(String datetime) {
        // Hours must be 24-hour and zero-padded fields are accepted. Any other layout fails to
        // parse and falls back as described above.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(f.parse(datetime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 获得当前日期是一个月的第几天
        int day1 = cal.get(Calendar.DAY_OF_MONTH);
        // 今天
        Calendar calendar1 = Calendar.getInstance();
        int day_1 = calendar1.get(Calendar.DAY_OF_MONTH);
        // 月份
        int month = calendar1.get(Calendar.MONTH);
        int m = cal.get(Calendar.MONTH);
        int yearNow = calendar1.get(Calendar.YEAR);
        int y = cal.get(Calendar.YEAR);

        String ret = "";
        // Same calendar day gives "H:mm". For example, 14:07 gives "14:07".
        if (day_1 == day1 && month == m && yearNow == y) {
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            // Only the minute is zero padded, so 9:05 gives "9:05".
            ret = hour + ":" + (minute < 10 ? "0" + minute : "" + minute);
            return ret;
        } else if (day_1 - day1 == 1 && month == m && yearNow == y) {
            ret = "昨天";
            return ret;
        } else if (day_1 - day1 == 2 && month == m && yearNow == y) {
            ret = "前天";
            return ret;
        } else {
            // A timestamp later than today gives a negative difference and also lands here.
            // Calendar.MONTH is zero-based, hence the +1.
            int month1 = cal.get(Calendar.MONTH);
            int day_2 = cal.get(Calendar.DAY_OF_MONTH);
            int year = cal.get(Calendar.YEAR);
            Calendar calendar = Calendar.getInstance();
            int yea = calendar.get(Calendar.YEAR);
            if (yea == year) {
                // Within the current year the label is month-day with no padding. A zero-based
                // month 2, day 7 gives "3-7". Older messages get year-month-day.
                ret = month1 + 1 + "-" + day_2;
                return ret;
            } else {
                ret = year + "-" + (month1 + 1) + "-" + day_2;
                return ret;
            }

        }

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtil.e("onReceiveClientId -> " + "clientid = " + clientid);
        // Keeps the client id in preferences under "ClientIdUpdate" for other code to read.
        SPHelper.putFixedString(context, "ClientIdUpdate", clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }

    private void sendMessage(String data, int what) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = data;
    }

    private static int i = 0;
}
