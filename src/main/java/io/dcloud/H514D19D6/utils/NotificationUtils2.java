/*
 * Turns a JSON push payload into a system notification whose tap opens a screen chosen from the
 * payload. showNotification reads OrderTitle, msgType, SerialNo and content, then picks the target
 * activity and its extras. The choice depends on msgType and, for trade messages, on the exact
 * content text. It wraps that intent in a PendingIntent and posts it. The title and text are held
 * in fields, and the builders read those fields. On Android 8.0 and later a high-importance
 * channel is registered first, while older versions go through NotificationCompat.
 */
package io.dcloud.H514D19D6.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity2;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.activity.user.message.SytemsMesActivity;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class NotificationUtils2 {
    private Intent intent;
    private Context context;
    private String orderTitle;
    /**
     * Static, so this text is shared by every instance of the class; each handled branch sets it
     * before the builders read it.
     */
    private static String content1;

    public NotificationUtils2(Context context) {
        this.context = context;
    }

    /**
     * 显示通知
     */
    public void showNotification(String message) {
        // This local hides the context field, so the intent, channel and notification are all
        // built from the context returned by MyApplication.
        Context context = MyApplication.getContext();

        LogUtil.e("推送通知2:" + message);
        try {
            // A malformed payload throws JSONException here and the catch below swallows it, so
            // nothing is posted.
            JSONObject jsonObject = new JSONObject(message);
            String orderCode;
            orderTitle = jsonObject.optString("OrderTitle");
            // optInt yields 0 when msgType is absent or not numeric, and 0 reaches the final else,
            // which returns without posting.
            int msgType = jsonObject.optInt("msgType");
            orderCode = jsonObject.optString("SerialNo");
            String content = jsonObject.optString("content");

            // Type 1 reads NickName with getString, so a payload without it throws and nothing is
            // posted. With NickName "A" and content "hi", the text becomes "A :hi".
            if (msgType == 1) {
                //推送咨询消息(找活)
                String sendName = jsonObject.getString("NickName");
                content1 = sendName + " :" + content;

                intent = new Intent(context, OrderMessageActivity2.class);
                intent.putExtra("jumpType3", 1);
                intent.putExtra("jumpType5", 1);
            } else if (msgType == 2) {
                //推送交易信息(找活)
                content1 = content;
                if (!jsonObject.optString("SysMsgTitle").equals("")) {
                    //如果返回的接口带这个参数就优先用这个
                    orderTitle = jsonObject.optString("SysMsgTitle");
                }
                // Only these six exact texts open the order detail screen, and any other trade
                // text opens the message list. Because content1 was just set to content, testing
                // either name gives the same result. For example, the automatic-acceptance text
                // leads to MyOrderDetailAc with intentFlag 2, path 2 and JumpType 5.
                if (content1.equals("接单者已同意您的撤销请求，请查看") ||
                        content1.equals("您接手的订单已被验收，请查看") ||
                        content1.equals("发单者已同意您的撤销请求，请查看") ||
                        content.equals("您的订单已被客服强制撤销，请查看") ||
                        content.equals("您的订单已被仲裁处理，请查看") ||
                        content.equals("您的订单已自动验收，请查看")) {

                    intent = new Intent(context, MyOrderDetailAc.class);
                    intent.putExtra("intentFlag", 2);
                    intent.putExtra("path", 2);
                    intent.putExtra("JumpType", 5);
                } else {

                    intent = new Intent(context, OrderMessageActivity2.class);
                    intent.putExtra("jumpType3", 1);
                    intent.putExtra("jumpType5", 1);
                    intent.putExtra("JumpType", 1);//区分跳转类型

                }
            } else if (msgType == 3) {
                //推送交易信息(发活)

                if (!jsonObject.optString("SysMsgTitle").equals("")) {
                    //如果返回的接口带这个参数就优先用这个
                    orderTitle = jsonObject.optString("SysMsgTitle");
                }
                content1 = content;
                // For msgType 3, only three of the six texts handled under type 2 lead to order
                // detail, and every other text opens the message list.
                if (content.equals("您的订单已被客服强制撤销，请查看") ||
                        content.equals("您的订单已被仲裁处理，请查看") ||
                        content.equals("您的订单已自动验收，请查看")) {
                    intent = new Intent(context, MyOrderDetailAc.class);
                    intent.putExtra("intentFlag", 2);
                    intent.putExtra("path", 2);
                    intent.putExtra("JumpType", 5);
                } else {
                    intent = new Intent(context, OrderMessageActivity2.class);
                    intent.putExtra("jumpType3", 1);
                    intent.putExtra("jumpType5", 1);
                    intent.putExtra("JumpType", 1);//区分跳转类型
                }
            } else if (msgType == 6 || msgType == 7) {
                //系统消息
                content1 = content;
                // Both system message types, 6 and 7, open the same screen with JumpType 1.
                intent = new Intent(context, SytemsMesActivity.class);
                intent.putExtra("JumpType", 1);//区分跳转类型
            } else {
                // Any other msgType returns before the intent field is used, so nothing is posted
                // for it.
                return;
            }

            LogUtil.e("推送内容:" + content);

            // If the target activity is already in the task, the activities above it are finished
            // and it is brought forward instead of stacked again.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Every branch gets these two extras. By now orderTitle may already hold SysMsgTitle
            // instead of OrderTitle.
            intent.putExtra("SerialNo", orderCode);
            intent.putExtra("OrderTitle", orderTitle);
            // The request code comes from SerialNo, since extras do not make PendingIntents
            // distinct. With FLAG_UPDATE_CURRENT, notifications for the same order that open the
            // same activity share one PendingIntent carrying the newest extras.
            PendingIntent contentIntent = PendingIntent.getActivity(context, orderCode.hashCode(), intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //Android 8.0及以上需要通知渠道
                String channelId = "dlt1";
                String channelName = "dltname1";
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                // Registering an id that already exists still leaves one channel with that id, so
                // this can run on every push.
                notificationManager.createNotificationChannel(channel);
                Notification.Builder builder = new Notification.Builder(context, channelId);
                // Priority is set here too, but from Android 8.0 on, the channel importance set
                // above controls how the notification is shown.
                builder.setContentTitle(orderTitle)
                        .setContentText(content1)
                        .setTicker(orderTitle)//右上角的
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_MAX)
                        .setSmallIcon(R.mipmap.app_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon_smaller))
                        .setAutoCancel(true)
                        .setContentIntent(contentIntent);
                Notification notification = builder.build();

                NotificationManager notificationManager1 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                // The id is whole seconds since the epoch, so a push at 5,000,999 ms gets id 5000.
                // Two pushes within the same second share an id, and the later one replaces the
                // earlier.
                int notifyId = (int) (new Date().getTime() / 1000 % Integer.MAX_VALUE);
                notificationManager1.notify(notifyId, notification);
            } else {
                //Android low version
                String channelIdold = "dlt1";
                // NotificationCompat accepts the channel id here, but it has no effect below
                // Android 8.0.
                NotificationCompat.Builder builder1 = new NotificationCompat.Builder(context, channelIdold)
                        .setContentTitle(orderTitle)
                        .setContentText(content1)
                        .setTicker(orderTitle)//右上角的
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_MAX)//横幅显示
                        .setSmallIcon(R.mipmap.app_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon_smaller))
                        .setAutoCancel(true)
                        .setContentIntent(contentIntent);
                Notification notification = builder1.build();

                // Same seconds-based id as the newer branch, so pushes in the same second also
                // replace each other here.
                int notifyId2 = (int) (new Date().getTime() / 1000 % Integer.MAX_VALUE);
                notificationManager.notify(notifyId2, notification);
            }

        } catch (JSONException e) {
            // Parse failures are only printed; the caller gets no signal that nothing was shown.
            e.printStackTrace();
        }

    }
}
