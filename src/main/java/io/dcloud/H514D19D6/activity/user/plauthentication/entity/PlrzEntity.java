/*
 * Holds a serializable reply made of a return code, a message and a list of result records, and
 * each record carries its own list of price entries. The outer class has no constructor or
 * setters, so its private fields stay at 0 and null unless they are filled reflectively, as Java
 * deserialization does. The nested records do have setters, so they can be edited after they
 * arrive. No serialVersionUID is declared, so the default one is derived from the class shape, and
 * changing any field breaks reading copies serialized earlier.
 */
package io.dcloud.H514D19D6.activity.user.plauthentication.entity;

import java.io.Serializable;
import java.util.List;

public class PlrzEntity implements Serializable {

    /**
     * Defaults to 0 when never filled, so a 0 here cannot be told apart from an absent value.
     */
    private int ReturnCode;
    private String Message;
    /**
     * May be null, so callers of getResult must check before iterating.
     */
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    @Override
    public String toString() {
        // Result is printed through the list's own toString. ResultBean and PriceBean do not
        // override toString, so each element prints as its class name and hash, and a null list
        // prints as null.
        return "PlrzEntity{" +
                "ReturnCode=" + ReturnCode +
                ", Message='" + Message + '\'' +
                ", Result=" + Result +
                '}';
    }

    /**
     * One result record: every int field reads 0 and every String or list field reads null when it
     * has not been set.
     */
    public static class ResultBean implements Serializable {

        private int IsEnable;
        private int IsRead;
        private String ApplyDate;
        private String ReviewDate;
        private String Uid;
        private String Token;
        private int Id;
        private int UserID;
        private int GameID;
        private String GameLevel;
        private String ImgUrl;
        private int Status;
        private String NoPassReason;
        private String NickName;
        private String Game;
        private String Icon;
        /**
         * Each record nests its own price entries; this is null when not set, so check it before
         * use.
         */
        private List<PriceBean> UserSkillUnit;


        public List<PriceBean> getUserSkillUnit() {
            return UserSkillUnit;
        }

        public void setUserSkillUnit(List<PriceBean> userSkillUnit) {
            UserSkillUnit = userSkillUnit;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int userID) {
            UserID = userID;
        }

        public int getGameID() {
            return GameID;
        }

        public void setGameID(int gameID) {
            GameID = gameID;
        }

        public String getGameLevel() {
            return GameLevel;
        }

        public void setGameLevel(String gameLevel) {
            GameLevel = gameLevel;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public String getNoPassReason() {
            return NoPassReason;
        }

        public void setNoPassReason(String noPassReason) {
            NoPassReason = noPassReason;
        }

        public int getIsEnable() {
            return IsEnable;
        }

        public void setIsEnable(int isEnable) {
            IsEnable = isEnable;
        }

        public int getIsRead() {
            return IsRead;
        }

        public void setIsRead(int isRead) {
            IsRead = isRead;
        }

        public String getApplyDate() {
            return ApplyDate;
        }

        public void setApplyDate(String applyDate) {
            ApplyDate = applyDate;
        }

        public String getReviewDate() {
            return ReviewDate;
        }

        public void setReviewDate(String reviewDate) {
            ReviewDate = reviewDate;
        }

        public String getUid() {
            return Uid;
        }

        public void setUid(String uid) {
            Uid = uid;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getGame() {
            return Game;
        }

        public void setGame(String game) {
            Game = game;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String icon) {
            Icon = icon;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String token) {
            Token = token;
        }
    }

    /**
     * Serializable like its parent, so a whole reply, records and nested entries included, can be
     * serialized together; an element that is not serializable would make that fail.
     */
    public static class PriceBean implements Serializable {
        private int Id;
        private int UserId;
        private int GameID;
        /**
         * An int, so it holds whole numbers only, and it defaults to 0 when not set.
         */
        private int Price;
        private String Unit;
        private int IsEnable;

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

        public int getGameID() {
            return GameID;
        }

        public void setGameID(int gameID) {
            GameID = gameID;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int price) {
            Price = price;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String unit) {
            Unit = unit;
        }

        public int getIsEnable() {
            return IsEnable;
        }

        public void setIsEnable(int isEnable) {
            IsEnable = isEnable;
        }
    }
}
