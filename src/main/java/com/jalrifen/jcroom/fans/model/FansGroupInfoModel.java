/*
 * Holds one fan group's data as plain fields behind getters and setters, with no logic or checks
 * between them. Besides the group's own figures it carries a nested FansInfoModel describing one
 * user's membership, and both classes are Serializable, so the pair can be serialized together as
 * one object graph.
 */
package com.jalrifen.jcroom.fans.model;

import java.io.Serializable;

public class FansGroupInfoModel implements Serializable {

    /**
     * Kept separate from Level; nothing here copies or compares the two values, so callers decide
     * which one applies.
     */
    private int UserFansGroupLevel;
    private int FansGroupId;
    private int UserId;
    private int Id;
    private int Level;
    //用户粉丝数
    private int NumberOfPeople;
    //热度值
    private int Popularity;
    //房间编号
    private int ChatRoomId;
    //粉丝团名称
    private String Name;
    //粉丝團圖標
    private String IconUrl;
    /**
     * Nested membership record; it stays null until setUserFansGroupModel is called with a value,
     * so readers must check it before use.
     */
    private FansInfoModel UserFansGroupModel;

    public int getUserFansGroupLevel() {
        return UserFansGroupLevel;
    }

    public void setUserFansGroupLevel(int userFansGroupLevel) {
        UserFansGroupLevel = userFansGroupLevel;
    }

    public int getFansGroupId() {
        return FansGroupId;
    }

    public void setFansGroupId(int fansGroupId) {
        FansGroupId = fansGroupId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public int getNumberOfPeople() {
        return NumberOfPeople;
    }

    public void setNumberOfPeople(int numberOfPeople) {
        NumberOfPeople = numberOfPeople;
    }

    public int getPopularity() {
        return Popularity;
    }

    public void setPopularity(int popularity) {
        Popularity = popularity;
    }

    public int getChatRoomId() {
        return ChatRoomId;
    }

    public void setChatRoomId(int chatRoomId) {
        ChatRoomId = chatRoomId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public FansInfoModel getUserFansGroupModel() {
        return UserFansGroupModel;
    }

    public void setUserFansGroupModel(FansInfoModel userFansGroupModel) {
        UserFansGroupModel = userFansGroupModel;
    }
}
