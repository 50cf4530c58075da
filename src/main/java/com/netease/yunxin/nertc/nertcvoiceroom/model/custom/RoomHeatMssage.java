/*
 * Carries one long headNum value in a type 913 attachment, set by the constructor or parsed from
 * and packed to the "headNum" key.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONObject;

public class RoomHeatMssage extends CustomAttachment {
    public static final int ROOM_HEAT = 913;

    private long headNum = 0;

    public RoomHeatMssage() {
        super(ROOM_HEAT);
    }

    public long getHeadNum() {
        return headNum;
    }

    public RoomHeatMssage(long headNum) {
        super(ROOM_HEAT);
        this.headNum = headNum;
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // getLong throws when the key is missing or not numeric; the catch then leaves headNum
            // at its earlier value, 0 for a new instance.
            headNum = data.getLong("headNum");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {

        JSONObject object = new JSONObject();
        try {
            object.put("headNum", headNum);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return object;
    }
}
