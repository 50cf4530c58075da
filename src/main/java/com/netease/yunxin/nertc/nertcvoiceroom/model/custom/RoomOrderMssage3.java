/*
 * Sends a room name under the "roomName" key in a type 555 attachment; parseData is empty, so
 * received payloads set nothing.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomOrderMssage3 extends CustomAttachment {

    public static int ROOM_ORDER_MSG2 = 555;

    private String roomName;

    public RoomOrderMssage3(String roomName) {
        super(ROOM_ORDER_MSG2);
        this.roomName = roomName;
    }

    @Override
    protected void parseData(JSONObject data) {////接收解析自定义消息
    }

    @Override
    protected JSONObject packData() {//发送自定义消息封装
        JSONObject data = new JSONObject();
        try {
            // A null roomName is dropped by org.json, leaving an empty object.
            data.put("roomName", roomName);
            return data;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
