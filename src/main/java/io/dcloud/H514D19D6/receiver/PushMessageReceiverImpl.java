/*
 * Receives vivo push callbacks and turns pass-through messages into local notifications.
 * onTransmissionMessage hands a non-empty message body to showNotification, which parses it as
 * JSON and applies the same type-to-screen mapping and EventBus posts as the Meizu receiver. It
 * then wraps the intent in a PendingIntent instead of starting it. The notification is built with
 * Notification.Builder on Android O and later, after creating the dlt channel, and with
 * NotificationCompat before that; both post under the fixed id 18. Registration and click
 * callbacks only delegate to the superclass or log.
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

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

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

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    /**
     * 接收 regId
     */
    @Override
    public void onReceiveRegId(Context context, String regId) {
        // The regId goes to the superclass only and is not stored here.
        super.onReceiveRegId(context, regId);
    }

    /**
     * 用于接收透传消息
     */
    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
        super.onTransmissionMessage(context, message);

        String data = message.getMessage();
        LogUtil.e("vivo推送:"+data+","+message.getParams().toString());
        // An empty message posts no notification.
        if (!TextUtils.isEmpty(data)) {
            showNotification(data);
        }
    }

    /**
     * 通知消息点击回调
     */
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        super.onNotificationMessageClicked(context, message);
        LogUtil.e("vivo推送:"+message.toString());
    }


    /**
     * JSONException or a non-numeric type is caught at the end, so no notification appears;
     * exceptions of other kinds are not caught here.
     */
    private void showNotification(String stringExtra) {
        try {
            JSONObject jsonObject = new JSONObject(stringExtra);
            String content=jsonObject.optString("content");
            String title=jsonObject.optString("title");

            String type=jsonObject.optString("type");
            Intent intent=new Intent();
            if(type.equals("0")||type.equals("1")){
                intent .putExtra("type","0");
                intent .setClass( MyApplication.getContext(), SytemsMesActivity.class);
                EventBus.getDefault().post(1,"ShowMsgRedHot");
                EventBus.getDefault().post(true,"showTabMsgs");

            }else if (type.equals("2")){//跳转订单详情
                EventBus.getDefault().post(0,"ShowMsgRedHot");
                EventBus.getDefault().post(true,"showTabMsgs");
                intent.setClass( MyApplication.getContext(), MyOrderDetailAc.class);
                intent .putExtra("intentFlag",1);
                intent .putExtra("SerialNo",jsonObject.optString("OrderNo"));
            }else if (type.equals("3")){
                intent.setClass( MyApplication.getContext(), MainActivity.class);
            }else if (type.equals("5")){
                String para =jsonObject.optString("para");
                String time =jsonObject.optString("time");
                String ispub =jsonObject.optString("ispub");
                String userid =jsonObject.optString("userid");
                MsgResultBean msgResultBean=new MsgResultBean();
                msgResultBean.setMsg(content);
                msgResultBean.setTitle(title);
                msgResultBean.setSerialNo(para);
                msgResultBean.setCreateDate(dateToWeek(time));
                // Unlike MyPushMsgReceiver, a bad ispub only skips setIsPub; the events and the
                // notification still follow.
                try {
                    msgResultBean.setIsPub(Integer.parseInt(ispub));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(msgResultBean,"RefreshSingleMsg");
                EventBus.getDefault().post(true,"showTabMsgs");
                intent.setClass( MyApplication.getContext(), OrderMessageActivity.class);

                intent.putExtra("OrderTitle", title)
                        .putExtra("SerialNo", para)
                        .putExtra("type", userid.equals("" + Util.getUserId()) ? 2 : -1)
                        .putExtra("IsPub", ispub);
            }else if (type.equals("6")){//跳转聊天页

                intent .setClass( MyApplication.getContext(), DoubleRowChatActivity.class);
                intent.putExtra("ChatPush",true);
            }


            // The request code is the numeric type, so each type keeps its own PendingIntent and
            // FLAG_UPDATE_CURRENT refreshes its extras for a newer message of that type. A type
            // such as "4" still parses, and its notification carries an intent with no class set.
            PendingIntent pendingIntent;
            // Chat intents carry only SINGLE_TOP, without NEW_TASK; other types use NEW_TASK with
            // RESET_TASK_IF_NEEDED.
            if(type.equals("6")){
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
              ;
            }else {
                intent  .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                       |Intent. FLAG_ACTIVITY_RESET_TASK_IF_NEEDED) ;
            }
            // Android 12 (S) and later require an explicit mutability flag, hence FLAG_IMMUTABLE;
            // older versions use FLAG_ONE_SHOT so the intent can fire only once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent= PendingIntent.getActivities(MyApplication.getContext(), Integer.parseInt(type), new Intent[]{intent}, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }else {
                pendingIntent= PendingIntent.getActivities(MyApplication.getContext(), Integer.parseInt(type), new Intent[]{intent}, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            }

            NotificationManager notificationManager = (NotificationManager) MyApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist from Android O; dlt is created on each call, and reusing an existing
            // id does not add a second channel. From O on, the channel's IMPORTANCE_HIGH rather
            // than setPriority sets how prominently the notification shows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("dlt", "dltname", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);

                Notification.Builder builder = new Notification.Builder(MyApplication.getContext(),"dlt");

                // The PendingIntent is attached only through setFullScreenIntent with highPriority
                // true, and setAutoCancel removes the notification once it is tapped.
                builder.setContentTitle(title)
                        .setContentText(content)
                        .setTicker(title)
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_MAX)
                        .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                        .setSmallIcon(R.mipmap.app_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(MyApplication.getContext().getResources(),R.mipmap.app_icon_smaller))
                        .setAutoCancel(true)
                        .setFullScreenIntent(pendingIntent,true)
                ;
                NotificationManager notificationManager2 = ((NotificationManager) MyApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE));
                Notification notification = builder.build();
                // The fixed id 18 means each new push replaces the notification currently shown
                // instead of adding another.
                notificationManager2.notify(18, notification);
            } else {
                // Before O, NotificationCompat ignores the channel id and PRIORITY_MAX decides
                // prominence.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.getContext(),"dlt");
                builder.setContentTitle(title)
                        .setContentText(content)
                        .setTicker(title)
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_MAX)

                        .setDefaults(NotificationCompat.DEFAULT_VIBRATE)

                        .setSmallIcon(R.mipmap.app_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(MyApplication.getContext().getResources(),R.mipmap.app_icon_smaller))
                        .setAutoCancel(true)
                        .setFullScreenIntent(pendingIntent,true)
                ;
                Notification notification = builder.build();
                notificationManager.notify(18, notification);
            }

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same rules as MyPushMsgReceiver.dateToWeek. Unparseable input yields the current time,
     * months are shifted from 0-based, and only the minute is zero-padded.
     */
    public static String dateToWeek(String datetime) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        try {
            // 指定一个日期
            cal.setTime(f.parse(datetime));
        } catch (ParseException e) {
            e.printStackTrace();
        } // 设置当前时间,月份是从0月开始计算

        Calendar cal0 = Calendar.getInstance();
        int nowDay = cal0.get(Calendar.DAY_OF_MONTH);
        int nowMonth = cal0.get(Calendar.MONTH);

        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH);
        boolean sameYear = cal0.get(Calendar.YEAR) == cal.get(Calendar.YEAR);

        // Today needs day, month and year all equal; the same day and month in another year falls
        // through to the full-date branch.
        if (sameYear && nowDay == day && nowMonth == month) {
            int minute = cal.get(Calendar.MINUTE);
            return "" + cal.get(Calendar.HOUR_OF_DAY) + ":"
                    + (minute < 10 ? "0" + minute : "" + minute);
        } else {
            // Example: read on the 10th, a time on the 9th gives i = 1 and 昨天, the 8th gives 2 and
            // 前天, and the 7th gives 3 and a month-day label such as "5-7" for month index 4.
            int i = nowDay - day;
            if (i == 1 && nowMonth == month && sameYear) {
                return  "昨天";
            } else if (i == 2 && nowMonth == month && sameYear) {
                return  "前天";
            } else {

                int month2 = cal.get(Calendar.MONTH);
                int day2 = cal.get(Calendar.DAY_OF_MONTH);
                int year = cal.get(Calendar.YEAR);

                int year0 = cal0.get(Calendar.YEAR);

                if (year0 == year) {
                    return  month2 + 1 + "-" + day2;
                } else {
                    // A different year adds the year in front, so month index 11, day 31 prints as
                    // the year followed by "-12-31".
                    return year + "-" + (month2 + 1) + "-" + day2;
                }
            }
        }
    }

}
