/*
 * Maps a single-recipient gift event to and from a flat JSON object. The object holds the giver's
 * id and name, the gift's name, id, count, icon and effects, a box name and image, and one
 * recipient's id and name. parseData copies each key only when it is present and non-null, and
 * packData writes the fields back under the same key names. The public type constant identifies
 * this attachment, and the accessors wrap the private and public fields.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONException;
import org.json.JSONObject;

public class GiveGitfMsg2 extends CustomAttachment {

    /**
     * This type code is passed to the base constructor and is public so that other code can
     * compare it against a received type.
     */
    public static final int ROOM_GIVEGITFMSG2_MSG = 921;

    private String giveUserID;
    private String giveUserName;
    private String giveUserHeanUrl;
    private String number;
    private String giftName;
    private String giftId;
    private String acceptUserID;
    private String acceptUserName;
    private String specialEffects;
    private String giftIcon;


    public GiveGitfMsg2() {
        super(ROOM_GIVEGITFMSG2_MSG);
    }

    @Override
    protected void parseData(JSONObject data) {
    try {

        // isNull covers both an absent key and a JSON null value. Such a key leaves the field
        // unchanged instead of throwing, so a fresh instance keeps null for strings and "" for the
        // two box fields.
        if(!data.isNull("giveUserID"))
            giveUserID = data.getString("giveUserID");
        if(!data.isNull("giveUserName"))
            giveUserName = data.getString("giveUserName");
        if(!data.isNull("number"))
            number = data.getString("number");
        if(!data.isNull("giveUserHeanUrl"))
            giveUserHeanUrl = data.getString("giveUserHeanUrl");
        if(!data.isNull("giftName"))
            giftName = data.getString("giftName");
        if(!data.isNull("giftId"))
            giftId = data.getString("giftId");
        if(!data.isNull("number"))
            number = data.getString("number");
        if(!data.isNull("specialEffects"))
            specialEffects = data.getString("specialEffects");

        if(!data.isNull("giftIcon"))
            giftIcon = data.getString("giftIcon");
        // box_name and box_gift_img start as "", so a message without these keys still gives
        // non-null values.
        if (!data.isNull("box_name"))
        box_name = data.getString("box_name");
        if (!data.isNull("box_gift_img"))
            box_gift_img = data.getString("box_gift_img");
        // A single recipient is stored as two plain strings rather than a list.
        if (!data.isNull("acceptUserID"))
            acceptUserID = data.getString("acceptUserID");
        if(!data.isNull("acceptUserName"))
            acceptUserName = data.getString("acceptUserName");


    } catch (JSONException e) {
        // A JSONException stops parsing at the failing key. Fields read earlier keep their new
        // values, and later ones keep their old values.
        e.printStackTrace();
    }
}


    @Override
    protected JSONObject packData() {
        JSONObject data=new JSONObject();
        try {
            // Null string fields drop their keys. The box fields default to "" and so are always
            // written, unless a setter stores null.
            data.put("giveUserID", giveUserID);
            data.put("giveUserName", giveUserName);
            data.put("number", number);
            data.put("giftName", giftName);
            data.put("giftId", giftId);
            data.put("specialEffects", specialEffects);
            data.put("giftIcon", giftIcon);
            data.put("box_name", box_name);
            data.put("box_gift_img", box_gift_img);
            data.put("acceptUserID", acceptUserID);
            data.put("acceptUserName", acceptUserName);

        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSONException makes the method return null instead of a partial object.
            return null;
        }
        return data;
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

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getSpecialEffects() {
        return specialEffects;
    }

    public void setSpecialEffects(String specialEffects) {
        this.specialEffects = specialEffects;
    }

    public String getGiveUserHeanUrl() {
        return giveUserHeanUrl;
    }

    public void setGiveUserHeanUrl(String giveUserHeanUrl) {
        this.giveUserHeanUrl = giveUserHeanUrl;
    }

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

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    /**
     * These accessors wrap the public box fields declared at the end of the class, so direct field
     * access and these methods see the same values.
     */
    public String getBox_name() {
        return box_name;
    }

    public void setBox_name(String box_name) {
        this.box_name = box_name;
    }

    public String getBox_gift_img() {
        return box_gift_img;
    }

    public void setBox_gift_img(String box_gift_img) {
        this.box_gift_img = box_gift_img;
    }



    @Override
    public String toString() {
        // Unlike the serialised form, this text includes giveUserHeanUrl as well as both box
        // fields.
        return "GiveGitfMsg2{" +
                "giveUserID='" + giveUserID + '\'' +
                ", giveUserName='" + giveUserName + '\'' +
                ", giveUserHeanUrl='" + giveUserHeanUrl + '\'' +
                ", number='" + number + '\'' +
                ", giftName='" + giftName + '\'' +
                ", giftId='" + giftId + '\'' +
                ", acceptUserID='" + acceptUserID + '\'' +
                ", acceptUserName='" + acceptUserName + '\'' +
                ", specialEffects='" + specialEffects + '\'' +
                ", giftIcon='" + giftIcon + '\'' +
                ", box_name='" + box_name + '\'' +
                ", box_gift_img='" + box_gift_img + '\'' +
                '}';
    }
    /**
     * The "" initialisers run before the constructor body, so both fields are non-null from
     * creation.
     */
    public String box_name="";
    public String box_gift_img="";

}
