/*
 * Wraps a response holding a return code, a message and a list of user profile entries, each with
 * 36 fields covering ids, game names, images, nickname, counts, grade and ranking values, flags,
 * VIP values, labels and contact ids. Each field has a plain getter and setter with no logic, so a
 * value reads back exactly as it was stored. Some string fields start as empty strings and the
 * rest start as null, which decides what a fresh entry returns.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Both this class and its static ResultBean are Serializable, so the whole response and its
 * entries can go through Java serialization.
 */
public class AcceptUserBean implements Serializable {

    private int ReturnCode;
    private String Message;
    /**
     * Unlike AcceptanceBean's lists, Result has no initial value, so getResult returns null until
     * it is set, and callers need a null check before iterating.
     */
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * Static nested, so entries can be created on their own without an outer AcceptUserBean,
     * unlike AcceptDecryptBean.ResultBean.
     */
    public static class ResultBean  implements Serializable {

        /**
         * Ids and counters here are ints and read 0 when never set; only QQ and UID further down
         * hold ids as strings.
         */
        private int UserID;
        private int GameID;
        private String Game;
        private String ImgUrl;
        private String NickName;
        private String Sign;
        private int PubCount;
        /**
         * ShowGameID and ShowGame are kept apart from GameID and Game, so one entry can carry two
         * game pairings at once. ShowGame has no default and reads null until set.
         */
        private int ShowGameID;
        private String ShowGame;
        /**
         * DiffDate is stored as a plain int, not as a date.
         */
        private int DiffDate;
        private int AcceptCount;
        private int PowerLevel;
        private int Grade;
        private int Online;
        /**
         * These string fields start as "" on construction, so their getters return an empty string
         * rather than null on a fresh entry. Passing null to a setter still stores null. For
         * example, new ResultBean().getScore() gives "", while getNickName() gives null.
         */
        private String EwmUrl = "";
        private String Score = "";
        private String Heroes = "";
        private String Position = "";
        /**
         * IsBlack, Online, GameTrainer, IsFocus and IsVip are ints rather than booleans, so they
         * hold any number that is set and read 0 when unset.
         */
        private int IsBlack;
        private String LoLHeroes = "";
        private String LoLPosition = "";
        private String GradeImageUrl = "";
        private String IconUrl;
        private int GameTrainer;
        private String Zone = "";
        private String Sex = "";
        /**
         * IsPublish is a String here, while NewDtListBean.ResultDTO keeps isPublish as an int, so
         * moving the value between the two needs a conversion such as Integer.parseInt or
         * String.valueOf.
         */
        private String IsPublish = "";
        private int IsFocus;
        private int BeFocusCount;
        private int IsVip;
        private int VipScore;
        /**
         * Label1, Label2 and CurGrade are ints with no initializer, so they read 0 until set.
         */
        private int Label1;
        private int Label2;
        private int CurGrade;
        /**
         * QQ and UID have no initial value and read null until set, unlike the empty-string group
         * above.
         */
        private String QQ;
        private String UID;

        public int getVipScore() {
            return VipScore;
        }

        public void setVipScore(int vipScore) {
            VipScore = vipScore;
        }

        public String getShowGame() {
            return ShowGame;
        }

        public void setShowGame(String showGame) {
            ShowGame = showGame;
        }

        public int getShowGameID() {
            return ShowGameID;
        }

        public void setShowGameID(int showGameID) {
            ShowGameID = showGameID;
        }

        public int getLabel1() {
            return Label1;
        }

        public void setLabel1(int label1) {
            Label1 = label1;
        }

        public int getLabel2() {
            return Label2;
        }

        public void setLabel2(int label2) {
            Label2 = label2;
        }

        public int getCurGrade() {
            return CurGrade;
        }

        public void setCurGrade(int curGrade) {
            CurGrade = curGrade;
        }

        /**
         * This run of setters sits apart from the matching getters further down; the order of
         * members has no effect.
         */
        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public void setPubCount(int pubCount) {
            PubCount = pubCount;
        }

        public void setDiffDate(int diffDate) {
            DiffDate = diffDate;
        }

        public void setAcceptCount(int acceptCount) {
            AcceptCount = acceptCount;
        }

        public void setPowerLevel(int powerLevel) {
            PowerLevel = powerLevel;
        }

        public void setBeFocusCount(int beFocusCount) {
            BeFocusCount = beFocusCount;
        }

        public void setGrade(int grade) {
            Grade = grade;
        }

        public void setOnline(int online) {
            Online = online;
        }

        public void setEwmUrl(String ewmUrl) {
            EwmUrl = ewmUrl;
        }

        public void setScore(String score) {
            Score = score;
        }

        public void setHeroes(String heroes) {
            Heroes = heroes;
        }

        public void setPosition(String position) {
            Position = position;
        }

        public void setIsBlack(int isBlack) {
            IsBlack = isBlack;
        }

        public void setLoLHeroes(String loLHeroes) {
            LoLHeroes = loLHeroes;
        }

        public void setLoLPosition(String loLPosition) {
            LoLPosition = loLPosition;
        }

        public void setGradeImageUrl(String gradeImageUrl) {
            GradeImageUrl = gradeImageUrl;
        }

        public void setIconUrl(String iconUrl) {
            IconUrl = iconUrl;
        }

        public void setGameTrainer(int gameTrainer) {
            GameTrainer = gameTrainer;
        }

        public int getIsVip() {
            return IsVip;
        }

        /**
         * The parameter is named vip but sets IsVip, and the value is stored as given with no
         * range check.
         */
        public void setIsVip(int vip) {
            IsVip = vip;
        }

        public String getZone() {
            return Zone;
        }

        public void setZone(String zone) {
            Zone = zone;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String sex) {
            Sex = sex;
        }

        public String getIsPublish() {
            return IsPublish;
        }

        public void setIsPublish(String isPublish) {
            IsPublish = isPublish;
        }

        public String getGradeImageUrl() {
            return GradeImageUrl;
        }

        public int getIsBlack() {
            return IsBlack;
        }

        public int getGrade() {
            return Grade;
        }

        public String getScore() {
            return Score;
        }

        public String getHeroes() {
            return Heroes;
        }

        public String getPosition() {
            return Position;
        }

        public String getLoLHeroes() {
            return LoLHeroes;
        }

        public String getLoLPosition() {
            return LoLPosition;
        }

        public int getGameTrainer() {
            return GameTrainer;
        }

        public String getEwmUrl() {
            return EwmUrl;
        }

        public int getOnline() {
            return Online;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public String getNickName() {
            return NickName;
        }

        public String getUID() {
            return UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }

        public int getAcceptCount() {
            return AcceptCount;
        }

        public int getPubCount() {
            return PubCount;
        }

        public String getQQ() {
            return QQ;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public String getGame() {
            return Game;
        }

        public void setGame(String game) {
            this.Game = game;
        }

        public int getPowerLevel() {
            return PowerLevel;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int userID) {
            this.UserID = userID;
        }

        public int getGameID() {
            return GameID;
        }

        public void setGameID(int gameID) {
            this.GameID = gameID;
        }

        public int getDiffDate() {
            return DiffDate;
        }

        public String getSign() {
            return Sign;
        }

        public void setSign(String sign) {
            this.Sign = sign;
        }

        public int getBeFocusCount() {
            return BeFocusCount;
        }

        public int getIsFocus() {
            return IsFocus;
        }

        public void setIsFocus(int isFocus) {
            IsFocus = isFocus;
        }

        public String getImgUrl() {
            return ImgUrl;
        }
    }
}
