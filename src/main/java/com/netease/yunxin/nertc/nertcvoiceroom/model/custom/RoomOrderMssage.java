/*
 * Carries an order id in a chat room attachment. The constructor sets the id for sending, packData
 * writes it under "orderId", and parseData reads it back.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONObject;

/**
 * Order notice of a room, type 907: carries the id of the order placed in the room.
 */
public class RoomOrderMssage extends CustomAttachment {

    public static int ROOM_ORDER_MSG = 907;

    private String orderId;

    public RoomOrderMssage(String orderId) {
        super(ROOM_ORDER_MSG);
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Replaces any id given to the constructor; a missing key gives an empty string.
        orderId = data.optString("orderId", "");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("orderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return data;
    }
}
