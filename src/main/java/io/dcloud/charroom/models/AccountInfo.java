/*
 * Holds one user's ids, nickname, token, avatar, bound mobile, timestamp and room token. It can be
 * built from a JSON string with lowercase keys, from explicit values, or from a JSONObject with
 * capitalized keys. A static helper turns ids of the form user<digits> into a number.
 */
package io.dcloud.charroom.models;

import android.text.TextUtils;

import com.netease.yunxin.nertc.nertcvoiceroom.util.JsonUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class AccountInfo implements Serializable {
    public String userId;
    public String account;
    public String nick;
    public String token;
    public String avatar;
    public String bindMobile="";
    public long availableAt;
    public String roomToken ="";//聊天室用户token

    public AccountInfo(String userInfo) {
        JSONObject authInfoObject = JsonUtil.parse(userInfo);
        // When parsing fails, the five identity fields become null, bindMobile and roomToken keep
        // their empty defaults, and availableAt stays 0.
        if (authInfoObject == null) {
            this.userId = null;
            this.account = null;
            this.nick = null;
            this.token = null;
            this.avatar = null;
            return;
        }
        // For a missing key, optString gives an empty string and optLong gives 0.
        this.userId = authInfoObject.optString("userId");
        this.account = authInfoObject.optString("account");
        this.nick = authInfoObject.optString("nick");
        this.token = authInfoObject.optString("token");
        this.avatar = authInfoObject.optString("avatar");
        this.bindMobile = authInfoObject.optString("bindMobile");
        this.availableAt = authInfoObject.optLong("availableAt");
    }

    public AccountInfo(String userId, String account, String nick, String token, String avatar,long availableAt) {
        this.userId = userId;
        this.account = account;
        this.nick = nick;
        this.token = token;
        this.avatar = avatar;
        this.availableAt = availableAt;
    }

    /**
     * Reads capitalized keys and never sets availableAt. A null object leaves every field at its
     * default.
     */
    public AccountInfo(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        this.userId = jsonObject.optString("UserId");
        this.account = jsonObject.optString("WangYiAccId");
        this.nick = jsonObject.optString("Nickname");
        this.token = jsonObject.optString("WangYiToken");
        this.avatar = jsonObject.optString("IconUrl");
        // isNull is true for a missing key and for a JSON null, so both cases store an empty
        // string instead of the text null.
        if(!jsonObject.isNull("BindMobile")){
            this.bindMobile = jsonObject.optString("BindMobile");
        }else {
            this.bindMobile = "";
        }
    }
    /**
     * Example: user42 gives 42. A null id, an empty id or one without the prefix gives -1. So does
     * user alone or user followed by non-digits, through the caught parse failure.
     */
    public static long accountToVoiceUid(String accountId) {
        if (TextUtils.isEmpty(accountId) || !accountId.startsWith("user")) {
            return -1L;
        }
        try {
            String max = accountId.substring(4);
            return Long.parseLong(max);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return -1L;
    }
    @Override
    public String toString() {
        return "AccountInfo{" +
                "account='" + account + '\'' +
                ", nick='" + nick + '\'' +
                ", token='" + token + '\'' +
                ", avatar='" + avatar + '\'' +
                ", availableAt=" + availableAt +
                ", roomToken='" + roomToken + '\'' +
                '}';
    }
}
