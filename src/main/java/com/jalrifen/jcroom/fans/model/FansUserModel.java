/*
 * Carries a fan user's display data and level as plain Serializable fields with getters and
 * setters.
 */
package com.jalrifen.jcroom.fans.model;

import java.io.Serializable;

public class FansUserModel implements Serializable {
    //用户ID
    private int Id;
    //圖片url
    private String IconUrl;
    //名称
    private String Nickname;
    //等级
    private int Level;
    /**
     * Unlike FansInfoModel, consumption is a String here, so it is stored and returned as text
     * with no numeric parsing.
     */
    private String Consumption;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public String getConsumption() {
        return Consumption;
    }

    public void setConsumption(String consumption) {
        Consumption = consumption;
    }
}
