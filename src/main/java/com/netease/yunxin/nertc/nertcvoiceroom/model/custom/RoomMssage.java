/*
 * Builds room messages whose type code the caller picks from the constants below, optionally
 * carrying a list of waiting seats. packData serializes the seat list with Gson into JSON text
 * stored as a string under "positionWait", and parseData reads that string, splits it into array
 * elements and turns each back into a VoiceRoomSeat.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import com.blankj.utilcode.util.GsonUtils;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomSeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 房间消息
 */
public class RoomMssage extends CustomAttachment {
    public static int ROOMMESSAGE_CLEAR = 901;
    public static int ROOMINFOREFRESH = 902;
    public static int ROOM_INDEX_RQULIST0 = 905;
    public static int ROOM_INDEX_RQULIST1 = 906;
    public static int ROOM_START_PLACE = 908;
    public static int ROOM_END_PLACE = 909;
    @Deprecated
    public static int ROOM_FUD_MES = 912;

    private List<VoiceRoomSeat> positionWait;

    public void setPositionWait(List<VoiceRoomSeat> positionWait) {
        this.positionWait = positionWait;
    }

    public List<VoiceRoomSeat> getPositionWait() {
        return positionWait;
    }

    public RoomMssage(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // The list is replaced before parsing starts, so a missing key or bad element leaves
            // it empty or holding only the seats read before the failure, never the old list.
            positionWait = new ArrayList();
            // The value is expected as text containing an array, e.g.
            // "positionWait":"[{...},{...}]", matching what packData writes.
            JSONArray array = new JSONArray(data.getString("positionWait"));
            for (int i = 0; i < array.length(); i++) {
                String seatJson = array.getString(i);
                VoiceRoomSeat seat = GsonUtils.fromJson(seatJson, VoiceRoomSeat.class);
                positionWait.add(seat);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        try {
            // With no list set, the object has no "positionWait" key, and parsing it back yields
            // an empty list.
            if (null != positionWait) {
                object.put("positionWait", GsonUtils.toJson(positionWait));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return object;
    }
}
