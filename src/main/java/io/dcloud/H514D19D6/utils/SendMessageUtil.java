/*
 * Sends chat messages and custom notifications through the NIM MsgService. Each static method
 * builds one P2P payload and hands it to the SDK with a callback that does no more than log.
 * sendMessage attaches a flat map as the text message's remote extension. The notification senders
 * instead serialize a JSONObject whose msgType value (10, 1000 or 2) tells receivers which kind of
 * event arrived, and each sets the sender account to Util.getUserId() as a string. sendSysMessage2
 * also calls addHwPushMsg, which fills the push payload with per-channel tap settings carrying the
 * order's fields.
 */
package io.dcloud.H514D19D6.utils;

import android.content.Intent;
import android.net.Uri;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.CustomActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class SendMessageUtil {

    /**
     * 发送文本消息;
     */
    public static void sendMessage(String account, String text,
                                   String NickName,
                                   String HeadPortrait,
                                   String KillZone,
                                   String KillLevel,
                                   String KillAcceptCount,
                                   String KillGradle,
                                   String KillUserId,
                                   String KillCreateUserID,
                                   String CreateUserName,
                                   String CreateUserImg,
                                   String MsgInfo,
                                   String MsgType,
                                   String GameImg,
                                   String ServerName,
                                   String InGoodPrice,
                                   String IsPub,
                                   String Title,
                                   String SerialNo,
                                   String ChatMode,
                                   String ChatType,
                                   String MsgInfo2) {

        // The text body goes to the account as a point-to-point session. Every other field rides
        // in the remote extension built below, so a receiver must read the card data from that
        // map, not from the text.
        IMMessage message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text);

        // Each argument is stored under its own key, and a null argument is stored as null because
        // HashMap accepts null values. messageType and messageType2 are fixed at "1" whatever the
        // caller passes.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("messageType", "1");
        hashMap.put("messageType2", "1");
        hashMap.put("nickName", NickName);
        hashMap.put("headPortrait", HeadPortrait);
        hashMap.put("KillZone", KillZone);
        hashMap.put("KillLevel", KillLevel);
        hashMap.put("KillAcceptCount", KillAcceptCount);
        hashMap.put("KillGradle", KillGradle);
        hashMap.put("KillUserId", KillUserId);
        hashMap.put("KillCreateUserID", KillCreateUserID);
        hashMap.put("CreateUserName", CreateUserName);
        hashMap.put("CreateUserImg", CreateUserImg);
        hashMap.put("MsgInfo", MsgInfo);
        hashMap.put("MsgInfo2", MsgInfo2);
        hashMap.put("MsgType", MsgType);
        hashMap.put("GameImg", GameImg);
        hashMap.put("ServerName", ServerName);
        hashMap.put("InGoodPrice", InGoodPrice);
        hashMap.put("IsPub", IsPub);
        hashMap.put("Title", Title);
        hashMap.put("SerialNo", SerialNo);
        hashMap.put("ChatMode", ChatMode);
        hashMap.put("ChatType", ChatType);

        //标识推荐消息
        hashMap.put("sessionRecommend", "sessionRecommend");


        // The map has to be attached before the send below, because the SDK call takes the message
        // as it stands at that moment.
        message.setRemoteExtension(hashMap);
        MsgService msgService = NIMClient.getService(MsgService.class);
        // The false argument is the SDK's resend flag, so this counts as a new send rather than a
        // retry. The result arrives asynchronously and is only logged, so callers get no signal
        // when a send fails.
        msgService.sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                LogUtil.e("网易消息发送成功");
            }

            @Override
            public void onFailed(int i) {
                // i is the SDK's numeric error code.
                LogUtil.e("网易消息发送失败:" + i);
            }

            @Override
            public void onException(Throwable throwable) {
                LogUtil.e("网易消息发送异常:" + throwable.getMessage());
            }
        });
    }

    /**
     * Sends a msgType 10 custom notification to one P2P session, carrying the game and room ids, a
     * timestamp, and the sender's nickname and image.
     */
    public static void sendDoubleRowSysMessage(String sessionId, String gameId, String roomId, long Stamp, String nickName, String Img) {

        SessionTypeEnum type = SessionTypeEnum.P2P;
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(sessionId);
        notification.setSessionType(type);
        notification.setFromAccount(Util.getUserId() + "");
        JSONObject jsonObject = new JSONObject();
        // With Android's JSONObject, put with a null value removes the key instead of storing
        // null, so a null argument simply leaves that field out. If put throws, the notification
        // still goes out with whatever keys were added before the throw.
        try {
            jsonObject.put("gameId", gameId);
            jsonObject.put("roomId", roomId);
            jsonObject.put("Stamp", Stamp);
            jsonObject.put("nickName", nickName);
            jsonObject.put("Img", Img);
            jsonObject.put("msgType", 10);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same JSON string is used as both the APNs text and the content body.
        notification.setApnsText(jsonObject.toString());
        notification.setContent(jsonObject.toString());

        // false lets the server keep the notification for a receiver who is offline. The
        // acceptance notification below uses true instead.
        notification.setSendToOnlineUserOnly(false);

        MsgService msgService = NIMClient.getService(MsgService.class);
        msgService.sendCustomNotification(notification).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                LogUtil.e("网易消息发送成功");
            }

            @Override
            public void onFailed(int i) {
                LogUtil.e("网易消息发送失败:" + i);
            }

            @Override
            public void onException(Throwable throwable) {
            }
        });
    }

    /**
     * Sends a bare msgType 1000 notification with no other fields. Because it is sent to online
     * users only, a receiver who is offline at that moment never gets it.
     */
    public static void sendAcceptanceSysMessage(String sessionId) {

        SessionTypeEnum type = SessionTypeEnum.P2P;
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(sessionId);
        notification.setSessionType(type);
        notification.setFromAccount(Util.getUserId() + "");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msgType", 1000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        notification.setApnsText(jsonObject.toString());
        notification.setContent(jsonObject.toString());
        notification.setSendToOnlineUserOnly(true);


        MsgService msgService = NIMClient.getService(MsgService.class);
        msgService.sendCustomNotification(notification).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                LogUtil.e("网易消息发送成功");
            }

            @Override
            public void onFailed(int i) {
                LogUtil.e("网易消息发送失败:" + i);
            }

            @Override
            public void onException(Throwable throwable) {
            }
        });
    }

    /**
     * Sends a msgType 2 notification with the order serial number, body text and sysTitle, plus
     * messageType 3. Unlike sendSysMessage2, it is kept for offline receivers and carries no push
     * payload.
     */
    public static void sendSysMessage(String sessionId, String SerialNo, String content, String sysTitle) {

        SessionTypeEnum type = SessionTypeEnum.P2P;
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(sessionId);
        notification.setSessionType(type);
        notification.setFromAccount(Util.getUserId() + "");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SerialNo", SerialNo);
            jsonObject.put("messageType", 3);
            jsonObject.put("content", content);
            jsonObject.put("sysTitle", sysTitle);
            jsonObject.put("msgType", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        notification.setApnsText(jsonObject.toString());
        notification.setContent(jsonObject.toString());

        notification.setSendToOnlineUserOnly(false);

        MsgService msgService = NIMClient.getService(MsgService.class);
        msgService.sendCustomNotification(notification).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                LogUtil.e("网易消息发送成功");
            }

            @Override
            public void onFailed(int i) {
                LogUtil.e("网易消息发送失败:" + i);
            }

            @Override
            public void onException(Throwable throwable) {
            }
        });
    }

    /**
     * This is the publish variant of sendSysMessage: the JSON adds publish=1 and uses the key
     * OrderTitle instead of sysTitle. It goes to online receivers only, yet it also carries the
     * push payload built by addHwPushMsg.
     */
    public static void sendSysMessage2(String sessionId, String SerialNo, String content, String OrderTitle) {
        LogUtil.e("网易发送:" + sessionId + "," + Util.getUserId());
        SessionTypeEnum type = SessionTypeEnum.P2P;
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(sessionId);
        notification.setSessionType(type);
        notification.setFromAccount(Util.getUserId() + "");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SerialNo", SerialNo);
            jsonObject.put("msgType", 2);
            jsonObject.put("content", content);
            jsonObject.put("OrderTitle", OrderTitle);

            //发布标识
            jsonObject.put("publish", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Here the APNs text is the plain content string, while the content field keeps the full
        // JSON.
        notification.setApnsText(content);
        notification.setContent(jsonObject.toString());
        // type.getValue() is the P2P enum's integer value, which the payload records as
        // sessionType. The "2" argument matches the msgType in the JSON above.
        addHwPushMsg(notification, "2", content, SerialNo, OrderTitle, type.getValue(), sessionId);
        notification.setSendToOnlineUserOnly(true);

        MsgService msgService = NIMClient.getService(MsgService.class);
        msgService.sendCustomNotification(notification).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                LogUtil.e("网易消息发送成功2");
            }

            @Override
            public void onFailed(int i) {
                LogUtil.e("网易消息发送失败:" + i);
            }

            @Override
            public void onException(Throwable throwable) {
            }
        });
    }


    /**
     * Builds the push payload map. It holds three nested channel entries, hwField, vivoField and
     * oppoField, each describing where a tap on the push leads, plus flat top-level copies of the
     * order fields. Every channel carries the same fields: session id, session type, SerialNo,
     * OrderTitle, jumpType3=1, msgType and content.
     */
    private static void addHwPushMsg(CustomNotification notification, String msgType, String content, String SerialNo, String OrderTitle, int type, String sessionId) {
        //厂商通道消息集合
        Map<String, Object> manufactureMap = new HashMap<>();

        //华为
        JSONObject hwJsonObject = new JSONObject();
        JSONObject clickAction = new JSONObject();

        //vivo
        Map<String, Object> vivoMap = new HashMap<>();
        // classificationInt 1 is also used below as the hwField click_action type, so changing it
        // changes both entries.
        int classificationInt = 1;
        vivoMap.put("classification", classificationInt);
        vivoMap.put("category", "ORDER");

        //oppo
        int skipType = 4;
        // The outer skipType 4 serves as oppoField's click_action_type and is also reused as
        // vivoField's notifyType further down.
        Map<String, Object> oppoMap = new HashMap<>();
        oppoMap.put("click_action_type", skipType);

        Intent oppoIntent = new Intent(MyApplication.getContext(), CustomActivity.class);
        String oppoData = String.format("opushscheme://com.oppo.push/deelink?sessionID=%s&sessionType=%s&SerialNo=%s&OrderTitle=%s&jumpType3=%s&msgType=%s&content=%s",
                Util.getUserId() + "", SessionTypeEnum.P2P.getValue(), SerialNo, OrderTitle, "1", msgType, content);

        oppoIntent.setData(Uri.parse(oppoData));
        oppoIntent.toUri(Intent.URI_INTENT_SCHEME);


        // putOpt does nothing when a value is null, so a null SerialNo, OrderTitle or content is
        // simply absent from the action parameters. sessionType is the int passed in.
        JSONObject oppoJsonObject = new JSONObject();
        try {
            oppoJsonObject.putOpt("sessionID", sessionId);
            oppoJsonObject.putOpt("sessionType", type);
            oppoJsonObject.putOpt("SerialNo", SerialNo);
            oppoJsonObject.putOpt("OrderTitle", OrderTitle);
            oppoJsonObject.putOpt("jumpType3", "1");
            oppoJsonObject.putOpt("msgType", msgType);
            oppoJsonObject.putOpt("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // oppoField carries these parameters as one JSON string under action_parameters.
        // click_action_activity names CustomActivity by joining the app's package name to the
        // relative class path.
        String oppoStr = oppoJsonObject.toString();
        oppoMap.put("action_parameters", oppoStr);
        oppoMap.put("click_action_activity", MyApplication.getInstance().getPackageName() + ".activity.CustomActivity");


        //vivo消息跳转
        Intent intent = new Intent(MyApplication.getContext(), CustomActivity.class);
        // OrderTitle and content are percent-encoded with Uri.encode so that spaces, ampersands or
        // non-ASCII text cannot split the query string. The sessionID query value is filled from
        // Util.getUserId(), the sending user.
        String data = String.format("vpushscheme://com.vivo.push.notifysdk/detail?sessionID=%s&sessionType=%s&SerialNo=%s&OrderTitle=%s&jumpType3=%s&msgType=%s&content=%s",
                Util.getUserId() + "", SessionTypeEnum.P2P.getValue(), SerialNo, Uri.encode(OrderTitle), "1", msgType, Uri.encode(content));

        intent.setData(Uri.parse(data));
        // URI_INTENT_SCHEME turns the intent, with its component and data, into a single intent:
        // URI string that vivoField can carry.
        String intentUrl = intent.toUri(Intent.URI_INTENT_SCHEME);

        //按包名设置跳转目标
        String packgeName = MyApplication.getInstance().getPackageName();
        String skipContent = "";
        // For a package "a.b.dream", skipContent becomes "a.b.dream/.activity.CustomActivity". For
        // "a.b", the text "a.b/.activity.CustomActivity" inside the intent URI is rewritten to
        // "a.b.dream/.activity.CustomActivity". If that text does not occur, replace returns the
        // URI unchanged.
        if (packgeName.contains(".dream")) {
            skipContent = packgeName + "/" + ".activity.CustomActivity";
        } else {
            skipContent = intentUrl.replace(packgeName + "/" + ".activity.CustomActivity", packgeName + ".dream/" + ".activity.CustomActivity");
        }
        LogUtil.e("跳转链接:" + skipContent);
        // skipTypeInt 3 becomes vivoField's skipType, paired with skipContent. It is separate from
        // the outer skipType 4, which goes in as notifyType.
        int skipTypeInt = 3;
        vivoMap.put("skipType", skipTypeInt);
        vivoMap.put("notifyType", skipType);
        vivoMap.put("skipContent", skipContent);


        //华为消息跳转
        Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW);
        // This deep link sets no component, only ACTION_VIEW and a custom-scheme URI, so the tap
        // resolves to whatever activity declares that scheme. Title and content are encoded as in
        // the vivoField URI.
        deepLinkIntent.setData(Uri.parse(String.format("pushscheme://com.huawei.codelabpush/deeplink?sessionID=%s&sessionType=%s&SerialNo=%s&OrderTitle=%s&jumpType3=%s&msgType=%s&content=%s",
                Util.getUserId() + "", SessionTypeEnum.P2P.getValue(), SerialNo, Uri.encode(OrderTitle), "1", msgType, Uri.encode(content))));
        deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        //CLEAR_TOP：如果被打开的Activity存在，并在其上面的所有Activity将会被关闭，该Activity会收到这个Intent(通过onNewIntent())，而不是被重新启动。

        String deepLinkUrl = deepLinkIntent.toUri(Intent.URI_INTENT_SCHEME);
        // Only the JSONObject putOpt calls declare JSONException. If one throws, setPushPayload is
        // skipped and the notification is sent with no push payload at all.
        try {
            clickAction.putOpt("type", classificationInt).putOpt("intent", deepLinkUrl);
            hwJsonObject.putOpt("importance", "NORMAL");
            hwJsonObject.putOpt("click_action", clickAction);

            manufactureMap.put("hwField", hwJsonObject);
            manufactureMap.put("pushTitle", OrderTitle);
            manufactureMap.put("vivoField", vivoMap);
            manufactureMap.put("oppoField", oppoMap);


            // msgType at the top level is the literal "2", not the msgType argument; the only
            // caller shown also passes "2", so the two agree.
            manufactureMap.put("sessionID", sessionId);
            manufactureMap.put("sessionType", type);
            manufactureMap.put("SerialNo", SerialNo);
            manufactureMap.put("OrderTitle", OrderTitle);
            manufactureMap.put("jumpType3", "1");
            manufactureMap.put("msgType", "2");
            manufactureMap.put("content", content);

            notification.setPushPayload(manufactureMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
