/*
 * Serializable envelope for a list response: a return code, a message and a list of ResultBean
 * entries, each of which carries its own list of PriceBean entries. The envelope exposes only
 * getters, while both nested beans have full getter and setter pairs. Data reaches callers two
 * levels deep, from the envelope's Result list into each entry's UserSkillUnit list.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;
import java.util.List;

public class JcPlrzEntity implements Serializable {

    /**
     * No setters exist for these three fields, so from outside the class they can only be filled
     * by reflection or Java deserialization; otherwise ReturnCode reads 0 and Message and Result
     * read null.
     */
    private int ReturnCode;
    private String Message;
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object; it is null when never filled.
     */
    public List<ResultBean> getResult() {
        return Result;
    }

    @Override
    public String toString() {
        // Result is printed through the list's own toString, and since ResultBean does not
        // override toString each element shows as its class name and hash rather than its fields.
        return "PlrzEntity{" +
                "ReturnCode=" + ReturnCode +
                ", Message='" + Message + '\'' +
                ", Result=" + Result +
                '}';
    }

    /**
     * Static nested, so it can be created without an envelope instance; implementing Serializable
     * lets the envelope's Result list be serialized, since Java serialization of a list fails with
     * NotSerializableException on any element that is not serializable.
     */
    public static class ResultBean implements Serializable {

        private int Id;
        private int UserID;
        private int GameID;
        private String GameLevel;
        private String ImgUrl;
        private int Status;
        private String NoPassReason;
        private int IsEnable;
        private int IsRead;
        /**
         * ApplyDate and ReviewDate are kept as unparsed strings, and no date handling happens
         * here.
         */
        private String ApplyDate;
        private String ReviewDate;
        private String Uid;
        private String NickName;
        private String Game;
        private String Icon;
        private String Token;
        /**
         * Each entry carries its own price list, and nothing here checks that the GameID values in
         * its PriceBean rows match this entry's GameID.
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
     * One price row: an int Price with a separate Unit string; the class never combines the two or
     * checks either.
     */
    public static class PriceBean implements Serializable {

        private int Id;
        private int UserId;
        private int GameID;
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
