/*
 * Describes a user for a type 903 attachment: IDs, avatar, nickname, level, five cosmetic style
 * strings and a total diamond count. parseData fills the fields from JSON, accepting either
 * "userId" or "userid" for the user ID, and packData writes them back, duplicating the ID and
 * avatar under two keys each and leaving out style fields that are empty.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMssage extends CustomAttachment {

    public MyMssage() {
        super(903);
    }

    /**
     * These stay null until set by the long constructor or by parseData.
     */
    public String userid, accid, headImage, nick;
    public int userLevel = 0;

    //头像款式
    public String entrySE = "";
    //座位框
    public String wheatFrame = "";
    //麦位声音动特效
    public String soundMovement = "";
    //聊天气泡
    public String chatBubble = "";
    //聊天文字颜色
    public String fontColor = "";
    //总钻石数
    public long diamondNumberTotal = 0;

    /**
     * Sets every field except diamondNumberTotal, which stays 0 until parsed or assigned.
     */
    public MyMssage(String accid, String userid, String headImage, String nick, int userLevel,
                    String entrySE,String wheatFrame,String soundMovement,String chatBubble,String fontColor) {
        super(903);
        this.userid = userid;
        this.accid = accid;
        this.headImage = headImage;
        this.nick = nick;
        this.userLevel = userLevel;
        this.entrySE = entrySE;
        this.wheatFrame = wheatFrame;
        this.soundMovement = soundMovement;
        this.chatBubble = chatBubble;
        this.fontColor = fontColor;
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // "userId" is tried first; only when it is missing or empty is the lowercase "userid"
            // read, which itself yields "" when absent.
            userid = data.optString("userId", "");
            if (TextUtils.isEmpty(userid)) {
                userid = data.optString("userid");
            }
            accid = data.optString("accid", "");
            headImage = data.optString("headImage", "");
            nick = data.optString("nick", "");
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // gives level 0; otherwise optInt still gives 0 for a non-numeric value.
            if (data.isNull("userLevel")) {
                userLevel = 0;
            } else {
                userLevel = data.optInt("userLevel");
            }
            // Style keys are capitalized on the wire while the fields are not; each falls back to
            // "" when missing.
            entrySE = data.optString("EntrySE", "");
            wheatFrame = data.optString("WheatFrame", "");
            soundMovement = data.optString("SoundMovement", "");
            chatBubble = data.optString("ChatBubble", "");
            fontColor = data.optString("FontColor", "");
            // The diamond total travels under the short key "dbt", defaulting to 0.
            diamondNumberTotal = data.optLong("dbt", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        try {
            // The user ID goes out under both spellings, matching the two keys parseData accepts.
            object.put("userId", userid);
            object.put("userid", userid);
            object.put("accid", accid);
            object.put("headImage", headImage);
            // The avatar is also written as "imgUrl"; parseData reads only "headImage".
            object.put("imgUrl", headImage);
            object.put("nick", nick);
            object.put("userLevel", userLevel);
            // Empty or null style strings are skipped, so the packed object carries only the
            // styles that are set; parseData then restores skipped ones as "".
            if (!TextUtils.isEmpty(entrySE))
                object.put("EntrySE", entrySE);
            if (!TextUtils.isEmpty(wheatFrame))
                object.put("WheatFrame", wheatFrame);
            if (!TextUtils.isEmpty(soundMovement))
                object.put("SoundMovement", soundMovement);
            if (!TextUtils.isEmpty(chatBubble))
                object.put("ChatBubble", chatBubble);
            if (!TextUtils.isEmpty(fontColor))
                object.put("FontColor", fontColor);
            object.put("dbt", diamondNumberTotal);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return object;
    }
}
