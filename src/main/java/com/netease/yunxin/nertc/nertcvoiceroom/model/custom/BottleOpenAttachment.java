/*
 * Holds an opened-bottle message of type TYPE_BOTTLE_OPEN: string ids, content, creation time and
 * two nicknames, plus integer user ids, sex, count, type and invite value. parseData fills all
 * twelve fields from the data object with a default for each missing key, and packData writes all
 * twelve back under the same key names, which match the field names.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONException;
import org.json.JSONObject;

public class BottleOpenAttachment extends CustomAttachment {

    private String Id;
    /**
     * User ids are ints here, whereas BottleAttachment keeps FormUserId and ToUserId as strings.
     */
    private int UserId;
    private int ToUserId;
    private String Content;
    private String BaseCreateTime;
    private String Nickname;
    private String ToNickname;
    private String DriftBottleId;
    private int Sex;
    private int Num;
    private int Type;
    private int InviteFriend;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getToUserId() {
        return ToUserId;
    }

    public void setToUserId(int toUserId) {
        ToUserId = toUserId;
    }


    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int num) {
        Num = num;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getInviteFriend() {
        return InviteFriend;
    }

    public void setInviteFriend(int inviteFriend) {
        InviteFriend = inviteFriend;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getBaseCreateTime() {
        return BaseCreateTime;
    }

    public void setBaseCreateTime(String baseCreateTime) {
        BaseCreateTime = baseCreateTime;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getToNickname() {
        return ToNickname;
    }

    public void setToNickname(String toNickname) {
        ToNickname = toNickname;
    }

    public String getDriftBottleId() {
        return DriftBottleId;
    }

    public void setDriftBottleId(String driftBottleId) {
        DriftBottleId = driftBottleId;
    }

    public BottleOpenAttachment() {
        super(CustomAttachmentType.TYPE_BOTTLE_OPEN);
    }


    @Override
    protected void parseData(JSONObject data) {
        // Strings default to "" when absent; a present non-string value is turned into text, so a
        // numeric Id of 15 is read as "15".
        Id = data.optString("Id","");
        Content = data.optString("Content","");
        BaseCreateTime = data.optString("BaseCreateTime","");
        Nickname = data.optString("Nickname","");
        ToNickname = data.optString("ToNickname","");
        DriftBottleId = data.optString("DriftBottleId","");
        // optInt also accepts numeric text: "42" gives 42, while "abc" or an absent key gives the
        // fallback 0.
        UserId = data.optInt("UserId",0);
        ToUserId = data.optInt("ToUserId",0);
        Sex = data.optInt("Sex",0);
        Num = data.optInt("Num",0);
        Type = data.optInt("Type",0);
        InviteFriend = data.optInt("InviteFriend",0);

    }


    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();

        try {
            // Every key is attempted on each call; the int fields are always present in the
            // result, while a null string field makes put drop its key instead of writing a JSON
            // null.
            jsonObject.put("Id",Id);
            jsonObject.put("Content",Content);
            jsonObject.put("BaseCreateTime",BaseCreateTime);
            jsonObject.put("Nickname",Nickname);
            jsonObject.put("ToNickname",ToNickname);
            jsonObject.put("DriftBottleId",DriftBottleId);
            jsonObject.put("UserId",UserId);
            jsonObject.put("ToUserId",ToUserId);
            jsonObject.put("Sex",Sex);
            jsonObject.put("Num",Num);
            jsonObject.put("Type",Type);
            jsonObject.put("InviteFriend",InviteFriend);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    private void fromJson(String json) {
    }
}
