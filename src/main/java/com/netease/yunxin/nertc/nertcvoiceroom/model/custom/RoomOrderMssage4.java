/*
 * Sends a type 4040 message built from a JSON string given to the constructor; packData copies
 * five keys from it into a new object and parseData reads nothing.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomOrderMssage4 extends CustomAttachment {

    public static int ROOM_ORDER_MSG4 = 4040;

    private String jason;

    public RoomOrderMssage4(String jason) {
        super(ROOM_ORDER_MSG4);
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

            // messageType must be a JSON integer and userName, actor and userId strings, or the
            // cast throws ClassCastException outside the catch; index2 uses getInt, which also
            // accepts a numeric string such as "3".
            int messType = (int) data.get("messageType");
            String userName = (String) data.get("userName");
            String actor = (String) data.get("actor");
            String userId= (String) data.get("userId");
            int index2=data.getInt("index2");

            dataA.put("messageType", messType);
            dataA.put("userName", userName);
            dataA.put("actor", actor);
            dataA.put("userId", userId);
            dataA.put("index2",index2);

            return dataA;


        } catch (JSONException e) {
            // Missing keys or invalid JSON lead here and yield null.
            e.printStackTrace();
            return null;
        }
    }
}
