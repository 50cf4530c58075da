/*
 * Sends a type 666 message built from a JSON string given to the constructor. parseData is empty,
 * so a received payload sets nothing, while packData parses the string and copies exactly seven
 * keys into a new object, dropping any others.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomOrderMssage2 extends CustomAttachment {

    public static int ROOM_ORDER_MSG2 = 666;

    private String jason;

    public RoomOrderMssage2(String jason) {
        super(ROOM_ORDER_MSG2);
        this.jason = jason;
    }

    @Override
    protected void parseData(JSONObject data) {////接收解析自定义消息
    }

    @Override
    protected JSONObject packData() {//发送自定义消息封装
        JSONObject data = null;
        JSONObject dataA = null;
        try {
            data = new JSONObject(jason);
            dataA = new JSONObject();

            // Each value is cast to its expected Java type: messageType and userId must be JSON
            // integers and the other five strings. A value of another type throws
            // ClassCastException, which the catch below does not handle.
            int messType = (int) data.get("messageType");
            String userName = (String) data.get("userName");
            String actor = (String) data.get("actor");
            int userId= (int) data.get("userId");
            String uid = (String) data.get("uid");
            String roomAvatar = (String) data.get("roomAvatar");
            String userLevel = (String) data.get("userLevel");

            dataA.put("messageType", messType);
            dataA.put("userName", userName);
            dataA.put("actor", actor);
            dataA.put("userId", userId);
            dataA.put("uid", uid);
            dataA.put("roomAvatar", roomAvatar);
            dataA.put("userLevel", userLevel);

            return dataA;


        } catch (JSONException e) {
            // A missing key or text that isn't valid JSON leads here, and null is returned.
            e.printStackTrace();
            return null;
        }
    }
}
