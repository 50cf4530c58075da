/*
 * Holds one server response as a plain data object: a ReturnCode, a Message, an untyped Result1
 * and a list of per-user entries in Result. Gson fills it by matching each JSON key to the field
 * of the same name, so the capitalised field names are the wire keys, and renaming one means it is
 * no longer filled. Fields missing from the JSON keep their Java defaults: 0 for numbers and null
 * for strings and lists. The getters and setters only copy values in and out and check nothing.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserBean {

    private int ReturnCode;
    private String Message;
    /**
     * Declared as Object, so Gson stores whatever JSON it finds here in its generic form (a map
     * for an object, a list for an array, a Double for a number, a String for text), and callers
     * must cast it.
     */
    private Object Result1;
    /**
     * Null when the response has no Result key, while an empty JSON array gives an empty list, so
     * callers must check both cases before reading entry 0.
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

    public Object getResult1() {
        return Result1;
    }

    public void setResult1(Object Result1) {
        this.Result1 = Result1;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * One user profile entry; it is static so Gson can create it without an enclosing UserBean
     * instance.
     */
    public static class ResultBean {

        private int UserID;
        private int GameTrainer;
        private String Game;
        private int GameID;
        private String NickName;
        private String Sign;
        private String ImgUrl;
        private int Timelimit;
        private int PowerLevel;
        private int AcceptCount;
        private int DiffDate;
        private int BeFocusCount;
        private int Online;
        /**
         * The JSON key is "QQ" but the field is qq; this annotation bridges the two, so getQq and
         * setQq work on the value sent under "QQ".
         */
        @SerializedName("QQ")
        private String qq;
        /**
         * The same bridging applies to the "UID" key, which is kept as a String rather than an
         * int, unlike UserID.
         */
        @SerializedName("UID")
        private String uid;
        private String UpdateDate;
        private String EwmUrl;
        /**
         * Kept as an int rather than a boolean, so the JSON must send a number here; Gson rejects
         * true or false for an int field.
         */
        private int IsCloseQQ;
        private int IsCloseBtn;
        private String IconUrl;
        /**
         * This is the only fractional field, so a value such as 4.5 survives here where an int
         * field would fail to parse it.
         */
        private double Score;
        private int IsFocus;
        private String Heroes;
        private String Position;
        private String LoLHeroes;
        private String LoLPosition;
        /**
         * An int here, while UserSetBean keeps a field of the same name as a boolean, so the two
         * classes expect differently typed JSON values for it.
         */
        private int IsRecommendedPrice;
        private int Grade;

        public int getGameTrainer() {
            return GameTrainer;
        }

        public void setGameTrainer(int gameTrainer) {
            GameTrainer = gameTrainer;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String iconUrl) {
            IconUrl = iconUrl;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getAcceptCount() {
            return AcceptCount;
        }

        public void setAcceptCount(int acceptCount) {
            AcceptCount = acceptCount;
        }

        public String  getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getGame() {
            return Game;
        }

        public void setGame(String Game) {
            this.Game = Game;
        }

        public int getPowerLevel() {
            return PowerLevel;
        }

        public void setPowerLevel(int PowerLevel) {
            this.PowerLevel = PowerLevel;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public int getGameID() {
            return GameID;
        }

        public void setGameID(int GameID) {
            this.GameID = GameID;
        }

        public int getDiffDate() {
            return DiffDate;
        }

        public void setDiffDate(int DiffDate) {
            this.DiffDate = DiffDate;
        }

        public String getSign() {
            return Sign;
        }

        public void setSign(String Sign) {
            this.Sign = Sign;
        }

        public int getBeFocusCount() {
            return BeFocusCount;
        }

        public void setBeFocusCount(int BeFocusCount) {
            this.BeFocusCount = BeFocusCount;
        }

        public int getIsFocus() {
            return IsFocus;
        }

        public void setIsFocus(int IsFocus) {
            this.IsFocus = IsFocus;
        }

        public int getIsRecommendedPrice() {
            return IsRecommendedPrice;
        }

        public void setIsRecommendedPrice(int IsRecommendedPrice) {
            this.IsRecommendedPrice = IsRecommendedPrice;
        }

        public int getIsCloseQQ() {
            return IsCloseQQ;
        }

        public void setIsCloseQQ(int IsCloseQQ) {
            this.IsCloseQQ = IsCloseQQ;
        }

        public int getIsCloseBtn() {
            return IsCloseBtn;
        }

        public void setIsCloseBtn(int IsCloseBtn) {
            this.IsCloseBtn = IsCloseBtn;
        }

        public int getOnline() {
            return Online;
        }

        public void setOnline(int Online) {
            this.Online = Online;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String UpdateDate) {
            this.UpdateDate = UpdateDate;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public int getTimelimit() {
            return Timelimit;
        }

        public void setTimelimit(int Timelimit) {
            this.Timelimit = Timelimit;
        }

        public String getEwmUrl() {
            return EwmUrl;
        }

        public void setEwmUrl(String EwmUrl) {
            this.EwmUrl = EwmUrl;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }

        public String getHeroes() {
            return Heroes;
        }

        public void setHeroes(String Heroes) {
            this.Heroes = Heroes;
        }

        public String getPosition() {
            return Position;
        }

        public void setPosition(String Position) {
            this.Position = Position;
        }

        public String getLoLHeroes() {
            return LoLHeroes;
        }

        public void setLoLHeroes(String LoLHeroes) {
            this.LoLHeroes = LoLHeroes;
        }

        public String getLoLPosition() {
            return LoLPosition;
        }

        public void setLoLPosition(String LoLPosition) {
            this.LoLPosition = LoLPosition;
        }

        public int getGrade() {
            return Grade;
        }

        public void setGrade(int Grade) {
            this.Grade = Grade;
        }
    }
}
