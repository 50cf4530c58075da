/*
 * Handles taps on third-party push notifications relayed by the NIM SDK, and clears the app's
 * notifications. onNotificationClicked reads routing keys from the payload map and starts at most
 * one screen chosen by msgType, always through the application context. cleanMixPushNotifications
 * empties the app's notification tray. The class keeps no state, so the two calls can come in any
 * order.
 */
package io.dcloud.H514D19D6.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.jalrifen.jcroom.action.DemoCache;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity2;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.entity.WebBean;

import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 第三方推送消息的回调处理
 */
public class DemoMixPushMessageHandler implements com.netease.nimlib.sdk.mixpush.MixPushMessageHandler {
    /**
     *  payload中的sessionId字段
     */
    public static final String PAYLOAD_SESSION_ID = "sessionID";
    /**
     *  payload中的sessionType字段
     */
    public static final String PAYLOAD_SESSION_TYPE = "sessionType";

    /**
     * 点击第三方推送通知的回调，按msgType跳转对应页面
     */
    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {

        LogUtil.e("推送消息接收1:"+payload.toString());
        String sessionId = payload.get(PAYLOAD_SESSION_ID);
        String sessionTypeString = payload.get(PAYLOAD_SESSION_TYPE);

        // A payload lacking either session field returns false before any screen starts; none of
        // the other keys are checked here.
        if (sessionId == null || sessionTypeString == null) {
            return false;
        }

        // The remaining keys may be absent from the map, in which case get yields null and those
        // nulls are passed on as extras.
        String SerialNo = payload.get("SerialNo");
        String OrderTitle = payload.get("OrderTitle");
        String jumpType3 = payload.get("jumpType3");
        String MsgType = payload.get("msgType");
        String content = payload.get("content");
        // msgType 1 and 3, and type 2 with content outside the list below, all open the same
        // order-message screen with identical extras.
        if ("1".equals(MsgType)) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application
            // context rather than from an activity.
            Intent intent6 = new Intent(MyApplication.getContext(), OrderMessageActivity2.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("SerialNo", SerialNo)
                    .putExtra("OrderTitle", OrderTitle)
                    .putExtra("jumpType5", 1)
                    .putExtra("JumpType", 1)
                    .putExtra("jumpType3", 1);
            MyApplication.getContext().startActivity(intent6);
        } else if ("2".equals(MsgType)) {
            LogUtil.e("推送消息跳转");
            // Only these six exact content strings route to the order detail screen; any other
            // text, even a small wording change, falls through to the order-message screen.
            if (content.equals("接单者已同意您的撤销请求，请查看") || content.equals("您接手的订单已被验收，请查看") || content.equals("发单者已同意您的撤销请求，请查看")
                    || content.equals("您的订单已被客服强制撤销，请查看") || content.equals("您的订单已被仲裁处理，请查看") || content.equals("您的订单已自动验收，请查看")) {
                MyApplication.getContext().startActivity(new Intent(MyApplication.getContext(), MyOrderDetailAc.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("intentFlag", 2).putExtra("path", 2).putExtra("JumpType", 5)
                        .putExtra("SerialNo", SerialNo));
            } else {
                LogUtil.e("推送消息跳转1");
                Intent intent6 = new Intent(MyApplication.getContext(), OrderMessageActivity2.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("SerialNo", SerialNo)
                        .putExtra("OrderTitle", OrderTitle)
                        .putExtra("jumpType5", 1)
                        .putExtra("JumpType", 1)
                        .putExtra("jumpType3", 1);
                MyApplication.getContext().startActivity(intent6);
            }
        } else if ("3".equals(MsgType)) {
            Intent intent2 = new Intent(MyApplication.getContext(), OrderMessageActivity2.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("SerialNo", SerialNo)
                    .putExtra("OrderTitle", OrderTitle)
                    .putExtra("jumpType5", 1)
                    .putExtra("JumpType", 1)
                    .putExtra("jumpType3", 1);
            MyApplication.getContext().startActivity(intent2);
        } else if ("4".equals(MsgType)) {
            // msgType 4 simply brings up MainActivity without extras.
            MyApplication.getContext().startActivity(new Intent(MyApplication.getContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if ("5".equals(MsgType)) {
            // msgType 5 opens a web page, passing a WebBean built from an empty first argument and
            // the payload's Url.
            String Url = payload.get("Url");
            Intent intentWeb = new Intent(MyApplication.getContext(), BaseWebActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("bean", new WebBean("", Url));
            MyApplication.getContext().startActivity(intentWeb);
        }
        // A msgType that matches no branch, including a missing one, starts nothing but still
        // reaches this point and returns true.
        LogUtil.e("华为推送:"+SerialNo+","+OrderTitle+","+jumpType3+","+MsgType);
        return true;
    }

    /**
     * 清除第三方推送通知栏
     * @param typeMask 清除的通知类型
     * @return true 已清除
     */
    @Override
    public boolean cleanMixPushNotifications(int typeMask) {
        // Ignores typeMask and cancels every notification this app has posted, then reports true.
        NotificationManager notificationManager = (NotificationManager) DemoCache.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        return true;
    }

}
