/*
 * Serializable bean describing a user's skill entry for a game, with review fields and a list of
 * price units held as PlrzEntity.PriceBean from another package. A nested PriceBean of similar
 * shape is declared alongside. Every accessor just reads or writes one field. Primitive ints
 * default to 0 and strings to null, so a partly filled record reads zeros for its missing counts
 * and ids.
 */
package com.jalrifen.jcroom.models;

import io.dcloud.H514D19D6.activity.user.plauthentication.entity.PlrzEntity;

import java.io.Serializable;
import java.util.List;

public class JcUserSkillsModel implements Serializable {

    /**
     * The list is typed as PlrzEntity.PriceBean, which is a different class from the PriceBean
     * nested below. One cannot stand in for the other in this list unless this declaration
     * changes.
     */
    private List<PlrzEntity.PriceBean> UserSkillUnit;
    /**
     * Primitive int, so a missing fan count reads as 0.
     */
    private int FanCount;
    /**
     * Id, UserId and Uid are three independent int fields; no accessor copies one into another, so
     * each must be set on its own.
     */
    private int Id;
    private int UserId;
    private int GameID;
    private String GameLevel;
    private String ImgUrl;
    /**
     * Int status with no constants defined here; because 0 is also the default, an unset status
     * cannot be told apart from a status of 0.
     */
    private int Status;
    private String NoPassReason;
    private int IsEnable;
    private int IsRead;
    /**
     * ApplyDate and ReviewDate are kept as raw strings and never parsed in this class.
     */
    private String ApplyDate;
    private String ReviewDate;
    private String NickName;
    private String Game;
    private String Icon;
    private String Token;
    private int Uid;

    /**
     * Returns the stored list reference, so edits made through it change this model; returns null
     * when never set.
     */
    public List<PlrzEntity.PriceBean> getUserSkillUnit() {
        return UserSkillUnit;
    }

    /**
     * Stores the caller's list reference as is, with no copy and no null check.
     */
    public void setUserSkillUnit(List<PlrzEntity.PriceBean> userSkillUnit) {
        UserSkillUnit = userSkillUnit;
    }

    public int getFanCount() {
        return FanCount;
    }

    public void setFanCount(int fanCount) {
        FanCount = fanCount;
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

    public int getUid() {
        return Uid;
    }

    public void setUid(int uid) {
        Uid = uid;
    }


    /**
     * Static nested class, so an instance holds no reference to an enclosing JcUserSkillsModel and
     * serializes on its own.
     */
    public static class PriceBean implements Serializable {

        /**
         * Id, UserId and GameID reuse the outer field names but are separate values, set only
         * through this class's own setters.
         */
        private int Id;
        private int UserId;
        private int GameID;
        /**
         * Price is an int and Unit a free-form string; no arithmetic or formatting of either
         * happens here.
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
