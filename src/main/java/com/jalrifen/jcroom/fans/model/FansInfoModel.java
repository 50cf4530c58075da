/*
 * Describes one user's standing in a fan group: ids linking the user to the group, a level and
 * consumption pair, the amounts still needed, and display details. Every value is stored exactly
 * as set, and no field is derived from another.
 */
package com.jalrifen.jcroom.fans.model;

import java.io.Serializable;

public class FansInfoModel implements Serializable {
    private int TotalValue;
    /**
     * 粉丝团等级成员id
     */
    private int Id;
    /**
     * 用户id
     */
    private int UserId;
    /**
     * 粉丝团id
     */
    private int FansGroupId;
    private int Level;
    /**
     * Consumption, NeedConsumption and NeedLevel are independent ints; no method here computes a
     * remaining amount or checks that one does not exceed another.
     */
    private int Consumption;
    private int NeedConsumption;
    private int NeedLevel;
    /**
     * The date stays a String and is never parsed here, so its format is whatever the setter
     * received.
     */
    private String CreateDate;
    private String Nickname;
    private String IconUrl;


    public int getTotalValue() {
        return TotalValue;
    }

    public void setTotalValue(int totalValue) {
        TotalValue = totalValue;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getFansGroupId() {
        return FansGroupId;
    }

    public void setFansGroupId(int fansGroupId) {
        FansGroupId = fansGroupId;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int Level) {
        // The parameter shadows the field, so the this qualifier is what reaches the field;
        // without it the line would assign the parameter to itself and the stored level would
        // never change.
        this.Level = Level;
    }

    public int getConsumption() {
        return Consumption;
    }

    public void setConsumption(int consumption) {
        Consumption = consumption;
    }

    public int getNeedConsumption() {
        return NeedConsumption;
    }

    public void setNeedConsumption(int needConsumption) {
        NeedConsumption = needConsumption;
    }

    public int getNeedLevel() {
        return NeedLevel;
    }

    public void setNeedLevel(int needLevel) {
        NeedLevel = needLevel;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }
}
