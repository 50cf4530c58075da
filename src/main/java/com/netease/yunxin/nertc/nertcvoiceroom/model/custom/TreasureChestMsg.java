/*
 * Carries a treasure-chest event under type code 920. parseData copies each present, non-null key
 * into its string field, and packData writes the fields back, except that the giver's avatar is
 * always sent as "". giftBeans is touched by neither method; it is reached only through its
 * accessors and toString. getlistForJson is a separate helper that turns a JSON array of
 * accept-user objects into beans of GiveGitfMsg's nested type.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import com.netease.yunxin.nertc.nertcvoiceroom.model.RoomBxModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TreasureChestMsg extends CustomAttachment {
    /**
     * Type code handed to the superclass by the constructor.
     */
    public static final int ROOM_TREASURECHEST_MSG = 920;

    private String giveUserID;
    private String giveUserName;

    /**
     * Read by parseData, but packData always sends "" in its place, so a value set here is not
     * carried when packing.
     */
    private String giveUserHeanUrl;
    private String giftType;
    private String number;
    /**
     * Not filled by parseData or written by packData. It stays null unless setGiftBeans is called.
     */
    private List<RoomBxModel> giftBeans;
    private String userNickname;
    private String userid;

    public TreasureChestMsg() {
        super(ROOM_TREASURECHEST_MSG);
    }




    /**
     * isNull is true for both an absent key and a JSON null, so those fields keep their earlier
     * values instead of being cleared. getString turns a numeric value into a string; for example,
     * "number": 3 becomes "3".
     */
    @Override
    protected void parseData(JSONObject data) {
        try {


            if (!data.isNull("giveUserID")) {
                this.giveUserID = data.getString("giveUserID");
            }
            if (!data.isNull("giveUserName")) {
                this.giveUserName = data.getString("giveUserName");
            }
            if (!data.isNull("number")) {
                this.number = data.getString("number");
            }
            if (!data.isNull("giveUserHeanUrl")) {
                this.giveUserHeanUrl = data.getString("giveUserHeanUrl");
            }
            if (!data.isNull("giftType")) {
                this.giftType = data.getString("giftType");
            }

            if (!data.isNull("userNickname")) {
                this.userNickname = data.getString("userNickname");
            }
            if (!data.isNull("userid")) {
                this.userid = data.getString("userid");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The list is created before the array is read, so a null array ends in an exception that is
     * caught, and an empty list is returned. If an element is not a JSONObject, the cast throws
     * and the beans built so far are returned; for example, [{"acceptUserID":"7"}, "x"] yields one
     * bean. It fills GiveGitfMsg.AcceptUserListBean, not the nested class of the same name below.
     */
    public List<GiveGitfMsg.AcceptUserListBean> getlistForJson(JSONArray array) {
        List<GiveGitfMsg.AcceptUserListBean> list = null;
        try {

            list = new ArrayList<GiveGitfMsg.AcceptUserListBean>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = (JSONObject) array.get(i);
                GiveGitfMsg.AcceptUserListBean mbean = new GiveGitfMsg.AcceptUserListBean();
                if (!obj.isNull("acceptUserID")) {
                    mbean.setAcceptUserID(obj.getString("acceptUserID"));
                }
                if (!obj.isNull("acceptUserName")) {
                    mbean.setAcceptUserName(obj.getString("acceptUserName"));
                }
                list.add(mbean);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Fields that are still null are dropped from the object by org.json, and "giveUserHeanUrl" is
     * forced to "". Returns null only if a put throws.
     */
    @Override
    protected JSONObject packData() {
        JSONObject json = null;
        try {
            json = new JSONObject();

            json.put("giveUserID", giveUserID);
            json.put("giveUserName", giveUserName);
            json.put("number", number);
            json.put("giveUserHeanUrl", "");
            json.put("giftType", giftType);
            json.put("userNickname", userNickname);
            json.put("userid", userid);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    public String getGiveUserID() {
        return giveUserID;
    }

    public void setGiveUserID(String giveUserID) {
        this.giveUserID = giveUserID;
    }

    public String getGiveUserName() {
        return giveUserName;
    }

    public void setGiveUserName(String giveUserName) {
        this.giveUserName = giveUserName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getGiveUserHeanUrl() {
        return giveUserHeanUrl;
    }

    public void setGiveUserHeanUrl(String giveUserHeanUrl) {
        this.giveUserHeanUrl = giveUserHeanUrl;
    }

    public List<RoomBxModel> getGiftBeans() {
        return giftBeans;
    }

    public void setGiftBeans(List<RoomBxModel> giftBeans) {
        this.giftBeans = giftBeans;
    }

    /**
     * userNickname and userid are left out of this text.
     */
    @Override
    public String toString() {
        return "TreasureChestMsg{" +
                "giveUserID='" + giveUserID + '\'' +
                ", giveUserName='" + giveUserName + '\'' +
                ", giveUserHeanUrl='" + giveUserHeanUrl + '\'' +
                ", giftType='" + giftType + '\'' +
                ", number='" + number + '\'' +
                ", giftBeans=" + giftBeans +
                '}';
    }

    /**
     * A plain holder for an accepting user's id and name. getlistForJson above builds
     * GiveGitfMsg's bean of the same name rather than this one.
     */
    public static class AcceptUserListBean {

        private String acceptUserID;
        private String acceptUserName;

        public String getAcceptUserID() {
            return acceptUserID;
        }

        public void setAcceptUserID(String acceptUserID) {
            this.acceptUserID = acceptUserID;
        }

        public String getAcceptUserName() {
            return acceptUserName;
        }

        public void setAcceptUserName(String acceptUserName) {
            this.acceptUserName = acceptUserName;
        }
    }


}
