/*
 * Static helpers that send group-room requests through Http with the user token and the
 * UMENG_CHANNEL manifest meta-data, then act on the JSON reply. joinRoom opens
 * DoubleRowChatActivity2 when ReturnCode is 1. On ReturnCode 0 it calls the four-argument
 * outChatRoom, which, once the leave succeeds, posts a "refrshDbrowAbout" refresh on EventBus,
 * clears the room id in RoomData and calls joinRoom again with type 0. The no-argument outChatRoom
 * leaves the room held in RoomData and tears down the shared NERtcVoiceRoom. Shared state lives in
 * RoomData's static getters and setters, and every error, cancel and finish callback here is
 * empty.
 */
package io.dcloud.H514D19D6.activity.doublerow.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.yunxin.nertc.nertcvoiceroom.model.NERtcVoiceRoom;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowChatActivity2;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomData;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomDetail;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

public class DbRowRoomUtil {
    /**
     * Reopens the chat screen for the room already stored in RoomData without any request, marking
     * it with isFloat "1".
     */
    public static void enterRoom(Context context){
        Intent intent = new Intent(context, DoubleRowChatActivity2.class)
                .putExtra("isFloat", "1")
                .putExtra("type", RoomData.getType())
                .putExtra("gameId", RoomData.getGameId())
                .putExtra("roomId", RoomData.getRoomId());
        // NEW_TASK lets the activity start from a context that may not be an Activity; the toast
        // shows as soon as the start is requested, not once the screen is visible.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ToastUtils.showShort("进入房间");
    }
    /**
     * 进入房间
     *
     * @param gameid
     * @param type
     * @param stamp
     * @param roomId
     */
    public static void joinRoom(int gameid,int type, long stamp, int roomId) {
        String token = Util.getUserToken();
        // Besides the channel and token, the request carries the game id, room id, type, stamp and
        // a fixed 1.
        Http.GoChatRoom(gameid, roomId, type, stamp, 1, Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"), token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("组排加入房间:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // On success Result is a string room id, passed on as wyRoomId; the screen
                        // always gets type "0" whatever type was given, and gameId and roomId go
                        // as strings.
                        if (jsonObject.getInt("ReturnCode") == 1) {
                            String wyRoomId = jsonObject.getString("Result");
                            Intent intent = new Intent(MyApplication.getContext(), DoubleRowChatActivity2.class)
                                    .putExtra("type","0")
                                    .putExtra("gameId", ""+gameid)
                                    .putExtra("wyRoomId",wyRoomId)
                                    .putExtra("roomId", ""+roomId);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getContext().startActivity(intent);
                        }
                        else if (jsonObject.getInt("ReturnCode") ==0){
                            DbRowRoomUtil.outChatRoom(jsonObject.getInt("Result")+"",stamp,roomId,gameid);
                        }
                        else {
                            // Any other code only shows the server's Message text.
                            ToastUtils.showShort(jsonObject.getString("Message"));
                        }
                    } catch (JSONException e) {
                        // A malformed reply or missing key is only printed, so the user sees
                        // nothing.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Sends a room log request with an int stamp, unlike the long stamp used by joinRoom; the
     * reply is never read.
     */
    public static void log(int roomId, int stamp) {
        String token = Util.getUserToken();
        Http.ChatRoomLog(roomId, stamp,Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"), token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * 退出房间
     *
     */
    public static void outChatRoom(String wyRoomId,long stamp,int roomid,int gameid) {
        String token = Util.getUserToken();
        String UMENG_CHANNEL = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        Http.OutRoom3(Util.getUserId(),wyRoomId,gameid,UMENG_CHANNEL, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // The order is: refresh listeners with gameid, clear the
                                    // stored room id, then rejoin. Any other ReturnCode does
                                    // nothing, so the join attempt ends there.
                                    if (jsonObject.getInt("ReturnCode") == 1) {
                                        EventBus.getDefault().post(gameid,"refrshDbrowAbout");
                                        RoomData.setRoomId("");
                                        DbRowRoomUtil.joinRoom(gameid,0,stamp,roomid);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 退出房间
     *
     */
    public static void outChatRoom() {
        String token = Util.getUserToken();
        String UMENG_CHANNEL = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        // An empty game id falls back to 107; a non-empty id must be numeric, or parseInt throws
        // before the request is sent.
        Http.OutRoom3(RoomData.getUserId(),RoomData.getRoomId(), TextUtils.isEmpty(RoomData.getGameId()) ? 107 : Integer.parseInt(RoomData.getGameId()),UMENG_CHANNEL, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.e("组排-退出房间"+result);

                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // The game id is read from RoomData again when the reply arrives,
                                // so the refresh carries whatever value is stored then.
                                if (jsonObject.getInt("ReturnCode") == 1){
                                    EventBus.getDefault().post(TextUtils.isEmpty(RoomData.getGameId()) ? 107 : Integer.parseInt(RoomData.getGameId()),"refrshDbrowAbout");
                                    RoomData.setRoomId("");
                                    // On success and on every other parsed code, the stored room
                                    // id is cleared and leaveRoom is called on the shared instance
                                    // before destroySharedInstance discards it. Only ReturnCode 1
                                    // also posts the refresh.
                                    NERtcVoiceRoom.sharedInstance(MyApplication.getInstance()).leaveRoom();
                                    NERtcVoiceRoom.destroySharedInstance();
                                }
                                else {
                                    RoomData.setRoomId("");
                                    NERtcVoiceRoom.sharedInstance(MyApplication.getInstance()).leaveRoom();
                                    NERtcVoiceRoom.destroySharedInstance();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * The token is passed in by the caller, unlike the other requests. An empty Result list with
     * ReturnCode 1 keeps the stamp as it was and still posts the refresh.
     */
    public  static void updateStamp(int gameid,String userId,String str,String token){
        // Asks for room details for userId and str.
        Http.ChatRoomDetail(userId, str, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)){
                    // The reply is mapped to RoomDetail with GsonTools, and only the first Result
                    // entry's stamp is stored.
                    RoomDetail roomDetail = GsonTools.changeGsonToBean(result, RoomDetail.class);
                    if (roomDetail.getReturnCode() == 1){
                        if (roomDetail.getResult().size() > 0) {
                            RoomData.setStamp(roomDetail.getResult().get(0).getStamp());
                        }
                        // No refresh is posted unless ReturnCode is 1.
                        EventBus.getDefault().post(gameid,"refrshDbrowAbout");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
