/*
 * Holds one voice room participant: the account plus profile and decoration strings, a level, a
 * diamond total and a prepare flag. Instances are built from a chat room SDK member (reading its
 * extension map), from a JSON object, or from one of the positional constructors. toJson writes
 * the same keys the JSON constructor reads, so a user can be sent as JSON and rebuilt on the other
 * side. Identity is the account alone: equals and hashCode use only that field.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model;

import android.text.TextUtils;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceRoomUser implements Serializable, Cloneable {

    /**
     * JSON keys shared by the JSON constructor and toJson; the other keys are written inline in
     * both places and must be kept in step by hand.
     */
    private static final String ACCOUNT_KEY = "account";
    private static final String NICK_KEY = "nick";
    private static final String AVATAR_KEY = "avatar";
    public String uid;


    public String account;
    public String userid;
    /**
     * nick and avatar are final, so every constructor must assign them and nothing can change them
     * afterwards.
     */
    public final String nick;
    public final String avatar;
    public int userLevel = 0;
    /**
     * These strings start empty rather than null, but the member constructor can overwrite them
     * with null when its extension map lacks a key.
     */
    public String entrySE = "";
    public String wheatFrame = "";
    public String soundMovement = "";
    public String chatBubble = "";
    public String fontColor = "";
    public String device = "";
    public long diamondNumberTotal = 0;
    public boolean isPrepare = false;
    public String maskUrl="";
    public String micImg = "";

    /**
     * Extension values must be Strings: each is cast before the try block, so a value of another
     * type throws ClassCastException out of the constructor.
     */
    public VoiceRoomUser(ChatRoomMember member) {
        this.account = member.getAccount();
        this.nick = member.getNick();
        this.avatar = member.getAvatar();
        Map<String, Object> extension = member.getExtension();
        if (extension != null) {
            String userId = (String) extension.get("userId");
            String userLevel = (String) extension.get("userLevel");
            String entrySE = (String) extension.get("EntrySE");
            String wheatFrame = (String) extension.get("WheatFrame");
            String soundMovement = (String) extension.get("SoundMovement");
            String chatBubble = (String) extension.get("ChatBubble");
            String fontColor = (String) extension.get("FontColor");
            String device = (String) extension.get("device");
            String mask = (String) extension.get("mask");
            String uid = (String)extension.get("uid");
            String micImg = (String) extension.get("micImg");
            // userLevel arrives as text: "7" becomes 7, an empty or missing value leaves the
            // default 0, and a non-numeric value such as "vip" is caught and also leaves 0.
            try {
                if(!TextUtils.isEmpty(userLevel)) {
                    this.userLevel = Integer.parseInt(userLevel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // These assignments run even for absent keys, so a missing entry sets the field to
            // null; toJson later skips such fields because TextUtils.isEmpty treats null as empty.
            this.micImg = micImg;
            this.userid = userId;
            this.entrySE = entrySE;
            this.wheatFrame = wheatFrame;
            this.soundMovement = soundMovement;
            this.chatBubble = chatBubble;
            this.fontColor = fontColor;
            this.device = device;
            this.maskUrl = mask;
            this.uid = uid;

        }
    }

    public VoiceRoomUser(String account, String nick, String avatar,int userLevel) {
        this.account = account;
        this.nick = nick;
        this.avatar = avatar;
        this.userLevel = userLevel;
    }

    public VoiceRoomUser(String account, String nick, String avatar,int userLevel,String uid) {
        this.account = account;
        this.nick = nick;
        this.avatar = avatar;
        this.userLevel = userLevel;
        this.uid = uid;
    }

    public VoiceRoomUser(String account, String nick, String avatar, int userLevel, String entrySE,
                         String userid) {
        this.account = account;
        this.nick = nick;
        this.avatar = avatar;
        this.userLevel = userLevel;
        this.entrySE = entrySE;
        this.userid = userid;

    }

    /**
     * Takes userid second, before nick, unlike the other positional constructors; swapping the
     * string arguments still compiles.
     */
    public VoiceRoomUser(String account,String userid, String nick, String avatar,int userLevel) {
        this.account = account;
        this.nick = nick;
        this.avatar = avatar;
        this.userid = userid;
        this.userLevel = userLevel;
    }

    /**
     * Every key is optional: missing strings become "", missing numbers 0 and a missing ISPREPARE
     * false. Key names differ from field names in three places: userId, mask and dbt fill userid,
     * maskUrl and diamondNumberTotal.
     */
    public VoiceRoomUser(JSONObject json) {

        this.account = json.optString(ACCOUNT_KEY, "");
        this.nick = json.optString(NICK_KEY, "");
        this.avatar = json.optString(AVATAR_KEY, "");
        this.userid = json.optString("userId", "");
        this.userLevel = json.optInt("userLevel", 0);
        this.entrySE = json.optString("EntrySE", "");
        this.wheatFrame = json.optString("WheatFrame", "");
        this.soundMovement = json.optString("SoundMovement", "");
        this.chatBubble = json.optString("ChatBubble", "");
        this.fontColor = json.optString("FontColor", "");
        this.device = json.optString("device", "");
        this.maskUrl = json.optString("mask", "");
        this.uid = json.optString("uid", "");
        this.micImg = json.optString("micImg", "");
        this.diamondNumberTotal = json.optLong("dbt", 0);
        this.isPrepare = json.optBoolean("ISPREPARE",false);
    }


    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Empty or null strings are omitted, while userLevel, dbt and ISPREPARE are always written.
     * Passing the result back to the JSON constructor restores omitted strings as "", so a field
     * that was null comes back as an empty string. On JSONException the error is logged and
     * whatever was put so far is returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if(!TextUtils.isEmpty(account)){
                json.put(ACCOUNT_KEY, account);
            }
            if(!TextUtils.isEmpty(userid)) {
                json.put("userId", userid);
            }
            if(!TextUtils.isEmpty(nick)) {
                json.put(NICK_KEY, nick);
            }
            if(!TextUtils.isEmpty(avatar)) {
                json.put(AVATAR_KEY, avatar);
            }
            json.put("userLevel", userLevel);
            if(!TextUtils.isEmpty(entrySE)) {
                json.put("EntrySE", entrySE);
            }
            if(!TextUtils.isEmpty(wheatFrame)) {
                json.put("WheatFrame", wheatFrame);
            }
            if(!TextUtils.isEmpty(soundMovement)) {
                json.put("SoundMovement", soundMovement);
            }
            if(!TextUtils.isEmpty(chatBubble)) {
                json.put("ChatBubble", chatBubble);
            }
            if(!TextUtils.isEmpty(fontColor)) {
                json.put("FontColor", fontColor);
            }
            if(!TextUtils.isEmpty(device)) {
                json.put("device", device);
            }
            if(!TextUtils.isEmpty(maskUrl)) {
                json.put("mask", maskUrl);
            }
            if(!TextUtils.isEmpty(uid)) {
                json.put("uid", uid);
            }

            if(!TextUtils.isEmpty(micImg)) {
                json.put("micImg", micImg);
            }
            json.put("dbt", diamondNumberTotal);

            json.put("ISPREPARE",isPrepare);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String getAccount() {
        return account;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getUserLevel() { return userLevel; }

    /**
     * Two users are equal when their accounts match, whatever their other fields. account must be
     * non-null here and in hashCode or a NullPointerException follows; the getClass check means a
     * subclass instance never equals a plain VoiceRoomUser.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VoiceRoomUser nertcUser = (VoiceRoomUser) o;
        return account.equals(nertcUser.account);
    }

    /**
     * Copies field by field through Object.clone, so referenced values are shared; implementing
     * Cloneable is what keeps super.clone from throwing.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * uid, maskUrl and isPrepare do not appear in this text.
     */
    @Override
    public String toString() {
        return "VoiceRoomUser{" +
                "account='" + account + '\'' +
                ", userid='" + userid + '\'' +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", userLevel=" + userLevel +
                ", entrySE='" + entrySE + '\'' +
                ", wheatFrame='" + wheatFrame + '\'' +
                ", soundMovement='" + soundMovement + '\'' +
                ", chatBubble='" + chatBubble + '\'' +
                ", fontColor='" + fontColor + '\'' +
                ", device='" + device + '\'' +
                ", diamondNumberTotal=" + diamondNumberTotal +
                ", micImg=" + micImg +
                '}';
    }

    @Override
    public int hashCode() {
        return account.hashCode();
    }

}
