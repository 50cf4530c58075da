/*
 * Carries a user record (account, ids, nick, avatar, level, entrySE) together with an index, an
 * actor and an isAudio value for type DLTRMSEATREQUSTMSSAGE. The fields are public and also
 * exposed through getters, and parseData and packData use the same all-lowercase keys, including
 * "userid" where VoiceRoomUser uses "userId".
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONObject;

public class DLTRmSeatRequstMssage extends CustomAttachment {

    public String actor;
    public String account;
    public String userid;
    public String nick;
    public String avatar;
    public int userLevel;
    public String entrySE;
    public int index;
    public String isAudio;

    public String getIsAudio() {
        return isAudio;
    }

    public int getIndex() {
        return index;
    }

    public String getAccount() {
        return account;
    }

    public String getUserid() {
        return userid;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public String getEntrySE() {
        return entrySE;
    }


    public DLTRmSeatRequstMssage() {
        super(CustomAttachmentType.DLTRMSEATREQUSTMSSAGE);
    }

    @Override
    protected void parseData(JSONObject data) {
        // getString and getInt throw when a key is missing, and the single try means parsing stops
        // at the first missing key. For example, if entrySE is absent, account through userLevel
        // are set while entrySE, index, actor and isAudio keep null or 0.
        try {
            this.account = data.getString("account");
            this.userid = data.getString("userid");
            this.nick = data.getString("nick");
            this.avatar = data.getString("avatar");
            this.userLevel = data.getInt("userLevel");
            this.entrySE = data.getString("entrySE");
            // getInt accepts numeric text, so "index":"3" reads as 3.
            this.index = data.getInt("index");
            this.actor = data.getString("actor");
            this.isAudio = data.getString("isAudio");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("actor", actor);
            obj.put("account", account);
            obj.put("userid", userid);
            obj.put("nick", nick);
            obj.put("avatar", avatar);
            obj.put("userLevel", userLevel);
            obj.put("entrySE", entrySE);
            obj.put("index", index);
            obj.put("isAudio", isAudio);
            // null is returned only if a put throws; string fields that are null are dropped from
            // the object rather than written.
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
