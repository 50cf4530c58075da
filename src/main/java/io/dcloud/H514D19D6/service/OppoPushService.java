/*
 * Handles OPPO push messages whose content is a JSON string and turns each one into a single
 * system notification that opens a screen chosen by the "type" field. processMessage first lets
 * the parent service handle the message. It then posts EventBus events that update badges and
 * message lists, and builds a PendingIntent per type and a notification under a fixed id.
 * dateToWeek converts an order message's time into a short relative label.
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

import androidx.core.app.NotificationCompat;

import com.heytap.msp.push.mode.DataMessage;
import com.netease.nimlib.sdk.mixpush.OppoAppPushMessageService;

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

/**
 * oppo推送service
 */
public class OppoPushService extends OppoAppPushMessageService {
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
        String title = dataMessage.getTitle(), content = dataMessage.getContent();
        String messageID = dataMessage.getMessageID();
        int notyId = dataMessage.getNotifyID();
        LogUtil.e("title:" + title + "," + "content:" + content + ",type" + messageID + ",notyId" + notyId);
        // Only the content field is parsed; title and messageID are used just in the log line, and
        // empty content shows nothing.
        if (TextUtils.isEmpty(dataMessage.getContent())){
            return ;
        }
        try {
            JSONObject jsonObject = new JSONObject(dataMessage.getContent());
            String msg_text=jsonObject.optString("content");
            String msg_title=jsonObject.optString("title");
            //"type": "0",
            String type=jsonObject.optString("type");

            String channelID = "dlt";
            PendingIntent forHighPirntPendingIntent=null;
            Intent intentForPirnt=new Intent();
            // Types 0 and 1 open the system-message screen with "type" "0" and post badge value 1,
            // while type 2 posts 0 and opens the order detail for the payload's OrderNo.
            if (type.equals("0")|type.equals("1")){
                //跳转系统消息页面
                intentForPirnt.putExtra("type","0");
                intentForPirnt.setClass(this, SytemsMesActivity.class);
                EventBus.getDefault().post(1,"ShowMsgRedHot");
                EventBus.getDefault().post(true,"showTabMsgs");
            }else if (type.equals("2")){
                EventBus.getDefault().post(0,"ShowMsgRedHot");
                EventBus.getDefault().post(true,"showTabMsgs");
                intentForPirnt.setClass(this, MyOrderDetailAc.class);
                intentForPirnt.putExtra("intentFlag", 1);
                intentForPirnt.putExtra("SerialNo", jsonObject.optString("OrderNo"));
            }else if (type.equals("3")){
                //跳转主页
                intentForPirnt.setClass(this, MainActivity.class);
            }else if (type.equals("5")){
                // Type 5 builds a MsgResultBean from the payload and posts it as
                // "RefreshSingleMsg"; the date label comes from dateToWeek, and an empty or
                // unparseable time yields the current time of day.
                String serialNo=jsonObject.optString("para");
                String time=jsonObject.optString("time");
                String likePubed=jsonObject.optString("ispub");
                String userId=jsonObject.optString("userid");
                MsgResultBean bean=new MsgResultBean();
                bean.setMsg(msg_text);
                bean.setTitle(msg_title);
                bean.setSerialNo(serialNo);
                bean.setCreateDate(dateToWeek(time));
                // A missing or non-integer ispub leaves IsPub unset.
                try {
                    bean.setIsPub(Integer.parseInt(likePubed));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(bean,"RefreshSingleMsg");
                EventBus.getDefault().post(true,"showTabMsgs");
                intentForPirnt.setClass(this, OrderMessageActivity.class);
                // The "type" extra is 2 when userid equals the current user's id as a string, and
                // -1 otherwise.
                intentForPirnt.putExtra("OrderTitle", msg_title).putExtra("SerialNo", serialNo).putExtra("type", userId.equals(Util.getUserId()+"")?2:-1).putExtra("IsPub",likePubed);
            }else if (type.equals("6")){
                intentForPirnt.setClass(this, DoubleRowChatActivity.class);
                intentForPirnt.putExtra("ChatPush", true);
            }
            // Chat (type 6) opens with SINGLE_TOP only; all other types also get NEW_TASK and
            // RESET_TASK_IF_NEEDED.
            if (type.equals("6")){
                intentForPirnt.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }else {
                intentForPirnt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    |Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            }

            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
                // Using the type as the request code keeps one PendingIntent per type, and
                // FLAG_UPDATE_CURRENT gives it the newest extras. A non-numeric or missing type
                // throws here, before any notification is built.
                forHighPirntPendingIntent=PendingIntent.getActivities(this, Integer.parseInt(type), new
                    Intent[]{intentForPirnt}, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
            }else {
                forHighPirntPendingIntent=PendingIntent.getActivities(this, Integer.parseInt(type), new
                    Intent[]{intentForPirnt}, PendingIntent.FLAG_ONE_SHOT|PendingIntent.FLAG_UPDATE_CURRENT);
            }

            NotificationManager manager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            // On Android 8 and later the "dlt" channel with high importance must exist before
            // notifying; creating it again reuses the same id.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                // 2.1 创建一个channel对象，一定要设置这个channel的重要性
                NotificationChannel channel = new NotificationChannel(channelID, "dltname", NotificationManager
                    .IMPORTANCE_HIGH);
                // 2.2 用manager创建一个channel
                manager.createNotificationChannel(channel);
                Notification.Builder builder = new Notification.Builder(MyApplication.getContext(),channelID);
                builder.setContentTitle(msg_title)
                    .setContentText(msg_text)
                    .setTicker(msg_title)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.mipmap.app_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon_smaller))
                    .setAutoCancel(true).setFullScreenIntent(forHighPirntPendingIntent,true);
                NotificationManager notificationManager=(NotificationManager) MyApplication.getContext().getSystemService(NOTIFICATION_SERVICE);
                // Id 18 is shared by every push, so a new message replaces the visible one. For
                // example, a chat push hides an earlier order notification.
                notificationManager.notify(18,builder.build());
            }else{
                NotificationCompat.Builder builder = new
                    NotificationCompat.Builder(MyApplication.getContext(),channelID);
                builder.setContentTitle(msg_title)
                    .setContentText(msg_text)
                    .setTicker(msg_title)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.mipmap.app_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon_smaller))
                    .setAutoCancel(true).setFullScreenIntent(forHighPirntPendingIntent,true);
                manager.notify(18, builder.build());
            }
        } catch (JSONException | NumberFormatException e) {
            // JSON or number errors are only printed, and the message then produces no
            // notification.
            e.printStackTrace();
        }

    }

    /**
     * Returns the time of day for today, 昨天 or 前天 for one or two days back within the same month,
     * and otherwise M-d in the current year or yyyy-M-d.
     */
    public static String dateToWeek(String datetime) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        try {
            Date date = f.parse(datetime);
            cal.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar now=Calendar.getInstance();
        int nowDay=now.get(Calendar.DAY_OF_MONTH);
        int nowMonth=now.get(Calendar.MONTH);
        int passedDay=cal.get(Calendar.DAY_OF_MONTH);
        int passedMonth=cal.get(Calendar.MONTH);
        boolean sameYear=now.get(Calendar.YEAR)==cal.get(Calendar.YEAR);
        if(sameYear&&nowDay==passedDay&&nowMonth==passedMonth){
            int th = cal.get(Calendar.HOUR_OF_DAY);
            int tm = cal.get(Calendar.MINUTE);
            return th+":"+(tm<10?"0"+tm:""+tm);
        }else if(sameYear&&nowDay-passedDay==1&&nowMonth==passedMonth){
            return "昨天";
        }else if(sameYear&&nowDay-passedDay==2&&nowMonth==passedMonth){
            return "前天";
        }else {
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DATE);
            int year = cal.get(Calendar.YEAR);
            if (now.get(Calendar.YEAR) == year) {
                // The month is stored from 0, so it is increased by one, and neither month nor day
                // is zero-padded.
                return (month + 1) + "-" + day;
            } else {
                return year + "-" + (month + 1) + "-" + day;
            }
        }
    }
}
