/*
 * Turns vivo pass-through push messages into local notifications. onTransmissionMessage hands a
 * non-empty payload string to showNotification. showNotification reads the payload as a JSON
 * object, uses its "type" to pick the activity to open and the EventBus events to post, then posts
 * one notification on channel "dlt" whose full-screen intent opens that activity. The
 * registration-id and click callbacks call the base class and add only logging. dateToWeek turns a
 * "yyyy-MM-dd HH:mm:ss" time into the short label stored in the message bean.
 */
package io.dcloud.H514D19D6.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.netease.nimlib.sdk.mixpush.VivoPushMessageReceiver;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowChatActivity;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.activity.user.message.SytemsMesActivity;
import io.dcloud.H514D19D6.fragment.entity.MsgResultBean;
import io.dcloud.H514D19D6.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class VivoReceiver extends VivoPushMessageReceiver {

    @Override
    public void onReceiveRegId(Context context, String s) {
        super.onReceiveRegId(context, s);
    }

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage msg) {
        super.onTransmissionMessage(context, msg);
        String sg = msg.getMessage();
        LogUtil.e("vivo推送:" + sg + "," + msg.getParams().toString());
        // A null or empty payload produces neither a notification nor any EventBus event.
        if (!TextUtils.isEmpty(sg)) {
            showNotification(sg);
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        super.onNotificationMessageClicked(context, msg);
        // Taps on notifications that the vendor displayed itself are only logged here; the
        // activity routing below applies only to notifications built by showNotification.
        LogUtil.e("vivo推送:" + msg.toString());
    }

    /**
     * The payload is JSON with "content", "title" and "type". Missing keys become "" through
     * optString. JSONException and NumberFormatException are caught. A type that is not an
     * integer string ends the method without a notification. An "ispub" that is not one leaves
     * IsPub unset.
     */
    private void showNotification(String para) {
        String content;
        String title;
        String type;
        try {
            // A payload that is not a JSON object throws JSONException here, so the method ends
            // before any EventBus post.
            JSONObject jsonObject = new JSONObject(para);
            content = jsonObject.optString("content");
            title = jsonObject.optString("title");
            type = jsonObject.optString("type");
            Intent intent = new Intent();
            if (type.equals("0")
                    || type.equals("1")) {
                // Both "0" and "1" put the string "0" as the type extra, so the screen receives
                // the same value for either.
                intent.putExtra("type", "0");
                intent.setClass(MyApplication.getContext(), SytemsMesActivity.class);//系统公告
                // Subscribers of "ShowMsgRedHot" receive 1 for these types and 0 for type "2".
                EventBus.getDefault().post(1, "ShowMsgRedHot");//小红点
                EventBus.getDefault().post(true, "showTabMsgs");
            } else if (type.equals("2")) {
                EventBus.getDefault().post(0, "ShowMsgRedHot");//小红点
                EventBus.getDefault().post(true, "showTabMsgs");
                intent.setClass(MyApplication.getContext(), MyOrderDetailAc.class);//工单详情
                intent.putExtra("intentFlag", 1);
                // The order number is read from the "OrderNo" key, whereas type "5" takes its
                // serial number from "para".
                intent.putExtra("SerialNo", jsonObject.optString("OrderNo"));
            } else if (type.equals("3")) {
                intent.setClass(MyApplication.getContext(), MainActivity.class);
            } else if (type.equals("5")) {
                String serialNo = jsonObject.optString("para");
                String time = jsonObject.optString("time");
                String isPub = jsonObject.optString("ispub");
                String userid = jsonObject.optString("userid");
                MsgResultBean msgResultBean = new MsgResultBean();
                msgResultBean.setMsg(content);
                msgResultBean.setTitle(title);
                msgResultBean.setSerialNo(serialNo);
                // An empty or badly formatted "time" fails to parse, so the label becomes the
                // current hour and minute.
                msgResultBean.setCreateDate(dateToWeek(time));
                // A missing or non-integer "ispub" leaves IsPub unset.
                try {
                    msgResultBean.setIsPub(Integer.parseInt(isPub));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // The bean is posted before the notification is built, so subscribers receive it
                // even if the notification is never tapped.
                EventBus.getDefault().post(msgResultBean, "RefreshSingleMsg");
                EventBus.getDefault().post(true, "showTabMsgs");
                intent.setClass(MyApplication.getContext(), OrderMessageActivity.class);//工单消息
                // The "type" extra is 2 when the push's userid equals Util.getUserId() as text,
                // for example userid "15" against user id 15, and -1 otherwise. IsPub is passed as
                // the raw string, while the bean holds the parsed int.
                intent.putExtra("OrderTitle", title).
                        putExtra("SerialNo", serialNo).
                        putExtra("type", userid.equals(Util.getUserId() + "") ? 2 : -1).
                        putExtra("IsPub", isPub);
            } else if (type.equals("6")) {
                intent.setClass(MyApplication.getContext(), DoubleRowChatActivity.class);//单聊
                intent.putExtra("ChatPush", true);
            }

            // Chat pushes set only SINGLE_TOP; every other type sets NEW_TASK together with
            // RESET_TASK_IF_NEEDED.
            if (type.equals("6")) {
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            }
            // The numeric type doubles as the PendingIntent request code, so each type keeps its
            // own PendingIntent, and FLAG_UPDATE_CURRENT replaces the extras of the earlier one of
            // the same type.
            int requestID = Integer.parseInt(type);
            PendingIntent pendingIntent = PendingIntent.getActivities(MyApplication.getContext(), requestID,
                    new Intent[]{intent}, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager notificationManager = (NotificationManager) MyApplication.getContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            // The fixed id 18 makes each new push replace the previous notification from this
            // receiver instead of stacking.
            int notificationId = 18;
            String channelId = "dlt";
            // On O and above a channel is required; createNotificationChannel with an id that
            // already exists leaves the user's settings unchanged, so it can run on every push.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel(channelId, "dltname", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(mChannel);
                Notification.Builder builder = new Notification.Builder(MyApplication.getContext(), channelId);
                // The pending intent is attached only as the full-screen intent; no content intent
                // is set on either branch.
                builder.setContentTitle(title)
                        .setContentText(content)
                        .setTicker(title)
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_MAX)
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setSmallIcon(R.mipmap.app_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(MyApplication.getContext().getResources(), R.mipmap.app_icon_smaller))
                        .setAutoCancel(true)
                        .setFullScreenIntent(pendingIntent, true);
                NotificationManager manager = (NotificationManager) MyApplication.getContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE);

                manager.notify(notificationId, builder.build());
            } else {
                // Below O the compat builder is used, and the channel id has no effect on those
                // versions.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.getContext(), channelId);

                Notification notify = builder.setContentTitle(title).
                        setContentText(content).
                        setTicker(title).
                        setWhen(System.currentTimeMillis()).
                        setPriority(Notification.PRIORITY_MAX).
                        setDefaults(Notification.DEFAULT_VIBRATE).
                        setSmallIcon(R.mipmap.app_icon).
                        setLargeIcon(BitmapFactory.decodeResource(MyApplication.getContext().getResources(), R.mipmap.app_icon_smaller)).
                        setAutoCancel(true).
                        setFullScreenIntent(pendingIntent, true).
                        build();
                notificationManager.notify(notificationId, notify);
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "H:mm" for today, the yesterday or day-before literal for one or two days earlier in
     * the same month, "M-d" for other dates in the current year, and "yyyy-M-d" otherwise. For
     * example, day 5 against today's day 7 of the same month returns the day-before literal.
     */
    public static String dateToWeek(String datetime) {
        // A new SimpleDateFormat is created on each call because the class is not thread-safe; it
        // parses in the device's default time zone.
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

        // Day of month, month and year are compared in these three branches. The day difference
        // does not cross months: now 1 March against 28 Feb falls through to "2-28".
        if (sameYear && nowDay == oldDay && nowMonth == oldMonth) {
            // The minute is zero-padded, e.g. 09:05 gives "9:05".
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
                // Calendar months are zero-based, hence the +1: a March date has month index 2 and
                // is shown as "3-day".
                return (month + 1) + "-" + day;
            }
            return year + "-" + (month + 1) + "-" + day;
        }
    }
}
