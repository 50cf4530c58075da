/*
 * Handles the server reply to a room-creation request, and keeps the CreatDoubleRoomActivity so it
 * can start the room screen from it and then finish it.
 */
package io.dcloud.H514D19D6.activity.double2;

import android.content.Intent;
import android.text.TextUtils;

import io.dcloud.H514D19D6.utils.ToastUtils;

import org.json.JSONObject;
import org.xutils.common.Callback;

class CreateRoomCallback implements Callback.CommonCallback<String> {
    final CreatDoubleRoomActivity activity;

    CreateRoomCallback(CreatDoubleRoomActivity creatDoubleRoomActivity) {
        this.activity = creatDoubleRoomActivity;
    }

    @Override
    public void onSuccess(String result) {
        // A null or empty reply is ignored, and JSON errors are only printed, so in both cases the
        // user sees nothing.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (!jsonObject.isNull("ReturnCode")) {
                    if (jsonObject.getInt("ReturnCode") == 1) {
                        // A ReturnCode of 1 with a missing or empty Result also does nothing.
                        if (!jsonObject.isNull("Result") && !TextUtils.isEmpty(jsonObject.getString("Result"))) {
                            ToastUtils.showShort("创建房间成功");
                            String roomno = jsonObject.getString("Result");
                            // The room number from Result opens the room with OperationType and
                            // type both "1". Finishing the creation screen afterwards keeps Back
                            // from returning to it.
                            activity.startActivity(new Intent(activity, DoubleRowChatActivity3.class)
                                    .putExtra("RoomNo", roomno)

                                    .putExtra("OperationType", "1")
                                    .putExtra("type", "1"));
                            activity.finish();
                        } // end of if room

                    } else if (!jsonObject.isNull("ReturnCode")) {
                        // Any ReturnCode other than 1 shows the server's Message as the toast
                        // text.
                        ToastUtils.showShort(jsonObject.getString("Message") + "");
                    } else {
                        ToastUtils.showShort("创建房间失败");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
