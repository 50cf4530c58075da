/*
 * Handles taps on notifications delivered through the mixed-push SDK by reading routing keys from
 * the payload map and opening the matching screen. onNotificationClicked first requires both
 * session keys. It then branches on msgType, and for types "2" and "3" also on the exact content
 * text, to build an intent for the order message, order detail, main, web or system-message
 * screen. Every launch goes through the application context with FLAG_ACTIVITY_NEW_TASK.
 * cleanMixPushNotifications clears this app's notifications whatever push type the SDK passes.
 */
package io.dcloud.H514D19D6.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.jalrifen.jcroom.action.DemoCache;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity2;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.activity.user.message.SytemsMesActivity;
import io.dcloud.H514D19D6.entity.WebBean;

import java.util.Map;

import org.xutils.common.util.LogUtil;

public class MixPushMessageHandler2 implements MixPushMessageHandler {

    // 推送通知栏点击事件在此回调处理

    public static final String PAYLOAD_SESSION_ID = "sessionID";
    public static final String PAYLOAD_SESSION_TYPE = "sessionType";

    /**
     * Returns false when either session key is absent and true otherwise, even when msgType is
     * null or outside "1" to "7" and no screen is opened.
     */
    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        LogUtil.e("推送消息接收1:"+payload.toString());
        String sessionId = payload.get(PAYLOAD_SESSION_ID);
        String sessionType = payload.get(PAYLOAD_SESSION_TYPE);
        LogUtil.e("推送消息接收2:"+sessionId+","+sessionType);
        if (sessionId == null || sessionType == null) {
            return false;
        }

        String SerialNo=payload.get("SerialNo");
        String OrderTitle=payload.get("OrderTitle");
        String jumpType=payload.get("jumpType3");
        String msgType=payload.get("msgType");
        String content=payload.get("content");


        // Type "1" opens the order message screen with SerialNo, OrderTitle and three jump markers
        // set to 1; the same intent is repeated in the fallback branches of types "2" and "3".
        if (msgType!=null&&msgType.equals("1")){

            Intent intent=new Intent(MyApplication.getContext(), OrderMessageActivity2.class)
                    .putExtra("SerialNo", SerialNo)
                    .putExtra("OrderTitle",OrderTitle)
                    .putExtra("jumpType5",1)
                .putExtra("JumpType",1)
                .putExtra("jumpType3",1);

            // The context is the application, not an activity, so Android needs
            // FLAG_ACTIVITY_NEW_TASK for the start to succeed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getContext().startActivity(intent);

        }else if (msgType!=null&&msgType.equals("2")){
            LogUtil.e("推送消息跳转");
            // Six fixed notices (revocation agreed by either side, order accepted, forced
            // revocation, arbitration, automatic acceptance) send the user to order detail with
            // intentFlag 2, path 2 and JumpType 5. The match is exact, so any other wording opens
            // the order message screen instead.
            if (content.equals("接单者已同意您的撤销请求，请查看")
                    ||content.equals("您接手的订单已被验收，请查看")
                || content.equals("发单者已同意您的撤销请求，请查看")
                    ||content.equals("您的订单已被客服强制撤销，请查看")
                    ||content.equals("您的订单已被仲裁处理，请查看")
                    || content.equals("您的订单已自动验收，请查看")){
                Intent intent=new Intent(MyApplication.getContext(), MyOrderDetailAc.class)
                        .putExtra("intentFlag",2)
                        .putExtra("path", 2)
                        .putExtra("JumpType",5)
                        .putExtra("SerialNo", SerialNo);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(intent);
            }else {
                LogUtil.e("推送消息跳转1");
                Intent intent=new Intent(MyApplication.getContext(), OrderMessageActivity2.class)
                        .putExtra("SerialNo", SerialNo)
                        .putExtra("OrderTitle",OrderTitle)
                        .putExtra("jumpType5",1)
                        .putExtra("JumpType",1)
                        .putExtra("jumpType3",1);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(intent);
            }
        }else if (msgType!=null&&msgType.equals("3")){
            LogUtil.e("推送消息跳转");
            // Type "3" routes only three of those notices (forced revocation, arbitration,
            // automatic acceptance) to order detail; the revocation-agreed and accepted texts fall
            // to the order message screen here.
            if (content.equals("您的订单已被客服强制撤销，请查看")
                    ||content.equals("您的订单已被仲裁处理，请查看")
                    || content.equals("您的订单已自动验收，请查看")){
                Intent intent=new Intent(MyApplication.getContext(), MyOrderDetailAc.class)
                        .putExtra("intentFlag",2)
                        .putExtra("path", 2)
                        .putExtra("JumpType",5)
                        .putExtra("SerialNo", SerialNo);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(intent);
            }else {
                Intent intent=new Intent(MyApplication.getContext(), OrderMessageActivity2.class)
                        .putExtra("SerialNo", SerialNo)
                        .putExtra("OrderTitle",OrderTitle)
                        .putExtra("jumpType5",1)
                        .putExtra("JumpType",1)
                        .putExtra("jumpType3",1);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(intent);
            }
        }else if (msgType!=null&&msgType.equals("4")){
            // Type "4" opens MainActivity with no extras.
            Intent intent=new Intent(MyApplication.getContext(), MainActivity.class);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getContext().startActivity(intent);
        }else if (msgType!=null&&msgType.equals("5")){
            // Type "5" opens the in-app web screen for the payload Url, with an empty first
            // WebBean argument.
            String Url=payload.get("Url");
            Intent intent=new Intent(MyApplication.getContext(), BaseWebActivity.class)
                    .putExtra("bean",new WebBean("",Url));

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getContext().startActivity(intent);
        }
        else if (msgType!=null&&msgType.equals("6")){
            // Types "6" and "7" build identical intents to the system-message list with type "0"
            // and JumpType 1.
            Intent intent2=new Intent(MyApplication.getContext(), SytemsMesActivity.class)
                    .putExtra("type","0")
                    .putExtra("JumpType",1);


            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getContext().startActivity(intent2);

        }else if (msgType!=null&&msgType.equals("7")){


            Intent intent2=new Intent(MyApplication.getContext(), SytemsMesActivity.class)
                    .putExtra("type","0")
                    .putExtra("JumpType",1);


            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getContext().startActivity(intent2);
        }

        LogUtil.e("华为推送:"+SerialNo+","+OrderTitle+","+jumpType+","+msgType);

        return true;
    }

    /**
     * Ignores pushType and cancels every notification this app has posted, including ones not from
     * the mixed-push SDK; it returns true even when the service lookup gives null.
     */
    @Override
    public boolean cleanMixPushNotifications(int pushType) {
        // 清除通知栏上收到的通知
        NotificationManager notificationManager = (NotificationManager) DemoCache.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        return true;
    }

}
