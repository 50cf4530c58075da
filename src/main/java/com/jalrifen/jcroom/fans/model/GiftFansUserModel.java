package com.jalrifen.jcroom.fans.model;

/**
 * Holds a gift-related fan user entry, with every field, including ids, join state and level, kept
 * as a String. Unlike the other fan models it does not implement Serializable.
 */
public class GiftFansUserModel {
    private String Id;
    private String UserId;
    private String NickName;
    private String IconUrl;
    /**
     * Join state is text, not a boolean, so callers must compare the string themselves.
     */
    private String IsJoin;
    private String Level;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public String getIsJoin() {
        return IsJoin;
    }

    public void setIsJoin(String isJoin) {
        IsJoin = isJoin;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, and a null field prints as 'null': Id "7" with no
        // nickname gives Id='7' and NickName='null'.
        return "GiftFansUserModel{" +
                "Id='" + Id + '\'' +
                ", UserId='" + UserId + '\'' +
                ", NickName='" + NickName + '\'' +
                ", IconUrl='" + IconUrl + '\'' +
                ", IsJoin='" + IsJoin + '\'' +
                ", Level='" + Level + '\'' +
                '}';
    }
}
