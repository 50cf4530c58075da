/*
 * Receives HMS push callbacks, saves new tokens, and turns each data message's JSON payload into a
 * single system notification that opens a screen chosen by the payload's "type" field.
 * onMessageReceived passes the payload string to showNotification. That method posts EventBus
 * events so open screens can refresh badges and lists, then builds the PendingIntent and the
 * notification. The token, send and send-error callbacks log their details and rebroadcast them as
 * a CODELABS_ACTION Intent with "method" and "msg" extras. dateToWeek turns an order message's
 * time into a short label.
 */
package io.dcloud.H514D19D6.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.huawei.hms.push.SendException;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowChatActivity;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.activity.user.message.SytemsMesActivity;
import io.dcloud.H514D19D6.fragment.entity.MsgResultBean;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class HuaWeiPushService extends HmsMessageService {
    // 日志标记。
    private static final String TAG = "HwPushLog";
    // 用于将service端的日志信息传输到主界面显示的广播。
    private static final String CODELABS_ACTION = "com.huawei.codelabpush.action";

    /**
     * 当应用程序的令牌更改时，执行onNewToken回调方法，并发送广播。
     *
     * @param token 推送令牌字符串
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "onNewToken: " + token);
        // The token is saved under "ClientToken" before the empty check, so an empty token still
        // overwrites the stored one; only a non-empty token is passed to refreshedTokenToServer.
        SPHelper.putFixedString(getApplicationContext(),"ClientToken",token);
        if (!TextUtils.isEmpty(token)) {
            this.refreshedTokenToServer(token);
        }
        // token也可以通过intent传输。
        Intent intent = new Intent();
        // Listeners for CODELABS_ACTION get the callback name in "method" and a readable line in
        // "msg"; onMessageSent and onSendError use the same two extras.
        intent.setAction(CODELABS_ACTION);
        intent.putExtra("method", "onNewToken");
        intent.putExtra("msg", "onNewToken called, token: " + token);
        sendBroadcast(intent);
    }

    // 目前只记录日志，并不发送到服务器
    private void refreshedTokenToServer(String token) {
        LogUtil.e("sending token to server. token:" + token);
    }

    /**
     * 当收到消息时，进行相应的处理操作。
     *
     * @param message RemoteMessage对象
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        LogUtil.e("onMessageReceived is called");
        if (message == null) {
            Log.e(TAG, "Received message entity is null!");
            return;
        }
        // The data payload is expected to be a JSON object with content, title and type fields; an
        // empty payload skips the notification.
        String contents = message.getData();

        LogUtil.e("厂商华为:"+contents);

        if(!TextUtils.isEmpty(contents)){
            showNotification(contents);
        }

        // The flag is fixed at false, so every message takes the processWithin10s branch, which
        // only logs.
        Boolean judgeWhetherIn10s = false;
        if (judgeWhetherIn10s) {
            startWorkManagerJob(message);
        } else {
            // 处理消息。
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
        // The cast relies on the SDK passing a SendException, whose error code goes into the log
        // and the broadcast.
        SendException e = (SendException) exception;
        Log.i(TAG,
            "onSendError called, message id:" + msgId + ", ErrCode:" + e.getErrorCode() + ", description:" + e
                .getMessage());
        Intent intent = new Intent();
        intent.setAction(CODELABS_ACTION);
        intent.putExtra("method", "onSendError");
        intent.putExtra("msg",
            "onSendError called, message id:" + msgId + ", ErrCode:" + e.getErrorCode() + ", description:" + e
                .getMessage());
        sendBroadcast(intent);
    }

    @Override
    public void onTokenError(Exception e) {
        super.onTokenError(e);

    }

    private void showNotification(String message){
        try {
            JSONObject jsonObject = new JSONObject(message);
            // A missing key gives an empty string. Missing title or content leaves blank text. A
            // missing type matches no branch, and parsing it below throws the
            // NumberFormatException that is caught at the end.
            String msg_text=jsonObject.optString("content");
            String msg_title=jsonObject.optString("title");
            //"type": "0",
            String type=jsonObject.optString("type");

            String channelID = "dlt";
            PendingIntent forHighPirntPendingIntent=null;
            Intent intentForPirnt=new Intent();
            // Types 0 and 1 both open the system-message screen and post badge value 1; the single
            // | evaluates both calls but gives the same result as ||.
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
            }else if (type.equals("5")){ //订单消息
                // Order messages take the serial number from "para" and post a MsgResultBean as
                // "RefreshSingleMsg"; its date is the label from dateToWeek.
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
                // "type" becomes 2 when the payload's userid matches the signed-in user's id as a
                // string, and -1 otherwise; IsPub is forwarded as the raw string.
                intentForPirnt.putExtra("OrderTitle", msg_title).putExtra("SerialNo", serialNo).putExtra("type", userId.equals(Util.getUserId()+"")?2:-1).putExtra("IsPub",likePubed);
            }else if (type.equals("6")){ // 聊天消息
                // Other numeric types, such as 4, leave the intent without a target class.
                intentForPirnt.setClass(this, DoubleRowChatActivity.class);
                intentForPirnt.putExtra("ChatPush", true);
            }
            if (type.equals("6")){
                // Chat uses only SINGLE_TOP, so a chat screen already on top is reused; every
                // other type gets NEW_TASK and RESET_TASK_IF_NEEDED.
                intentForPirnt.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }else {
                intentForPirnt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    |Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            }

            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
                // The numeric type is the request code, so each type has its own PendingIntent and
                // FLAG_UPDATE_CURRENT applies the newest extras: a second type-5 push replaces the
                // first one's SerialNo. Android 12 and later require a mutability flag; older
                // versions use ONE_SHOT instead.
                forHighPirntPendingIntent=PendingIntent.getActivities(this, Integer.parseInt(type), new
                    Intent[]{intentForPirnt}, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
            }else {
                forHighPirntPendingIntent=PendingIntent.getActivities(this, Integer.parseInt(type), new
                    Intent[]{intentForPirnt}, PendingIntent.FLAG_ONE_SHOT|PendingIntent.FLAG_UPDATE_CURRENT);
            }

            NotificationManager manager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            // From Android 8 a notification needs its channel; creating "dlt" again on each push
            // keeps a single channel with that id.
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
                // The fixed id 18 makes each push replace the notification shown before it instead
                // of stacking.
                notificationManager.notify(18,builder.build());
            }else{
                // Below Android 8 the compat builder ignores the channel id.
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
            // A payload that is not JSON, or a type that is not an integer, is only logged and
            // produces no notification.
            e.printStackTrace();
        }

    }

    /**
     * Labels a "yyyy-MM-dd HH:mm:ss" time as the time of day if it is today, 昨天 or 前天 for one or
     * two days earlier in the same month, M-d for other days this year, and yyyy-M-d otherwise.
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
            // Minutes are padded and hours are not: 9 hours and 5 minutes gives "9:05".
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
                // Calendar months count from 0: a month index of 2 and day 7 give "3-7".
                return (month + 1) + "-" + day;
            } else {
                return year + "-" + (month + 1) + "-" + day;
            }
        }
    }
}
