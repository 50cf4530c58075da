/*
 * Carries a per-game settings response: a ReturnCode, a Message and a Result list whose entries
 * hold int flags, text fields and auto-reply strings for one game. Both the envelope and its
 * entries implement Serializable, so the whole object can go into a Bundle or Intent. The entry
 * type must be Serializable too, because serialising the outer object walks into the list. Several
 * entry fields have getters but no setters, so outside code can read them but only deserialisation
 * fills them.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.entity;

import java.io.Serializable;
import java.util.List;

public class UserSetBean implements Serializable {

    private int ReturnCode;
    private String Message;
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
     * Each entry describes one game's settings; fields that are never sent keep 0, null or their
     * initialiser.
     */
    public static class ResultBean implements Serializable{

        private int GameID;
        private String Game;
        private int IsPub;
        private int IsCloseQQ;
        private int IsCloseBtn;
        private String LoLHeroes;
        private String LoLPosition;
        private String Heroes;
        private String Position;
        private int IsGoodPrice;
        private String Zone;
        /**
         * The minimum and maximum server rates are stored as strings, so any numeric comparison
         * needs parsing by the caller.
         */
        private String MinServerRate;
        private String MaxServerRate;
        private String EwmUrl;
        private int IsGaoShou;
        /**
         * Held as a boolean but read two ways: isRecommendedPrice returns the boolean itself and
         * isIsRecommendedPrice returns a number.
         */
        private boolean IsRecommendedPrice;
        private int IsStudio1;
        private int IsHighShow;
        private int IsStudio;
        private int Sex;
        /**
         * The three auto-reply texts start as empty strings, so a new entry returns "" rather than
         * null until a setter or deserialisation replaces them.
         */
        private String AutoReply1="";
        private String AutoReply2="";
        private String AutoReply3="";
        private int TrendsOnOff =0;//动态开关 0关 1 开
        private int InviteBossOnOff =0; //纳新信息开关
        public int getInviteBossOnOff() {
            return InviteBossOnOff;
        }

        public void setInviteBossOnOff(int inviteBossOnOff) {
            InviteBossOnOff = inviteBossOnOff;
        }


        public int getTrendsOnOff() {
            return TrendsOnOff;
        }

        public void setTrendsOnOff(int trendsOnOff) {
            TrendsOnOff = trendsOnOff;
        }



        public int getSex() {
            return Sex;
        }

        public void setSex(int Sex) {
            this.Sex = Sex;
        }

        public int getGameID() {
            return GameID;
        }

        public void setGameID(int GameID) {
            this.GameID = GameID;
        }

        public String getGame() {
            return Game;
        }

        public void setGame(String Game) {
            this.Game = Game;
        }

        public int getIsPub() {
            return IsPub;
        }

        public void setIsPub(int IsPub) {
            this.IsPub = IsPub;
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

        /**
         * There is no setter for this value, so outside code can only read it and it comes from
         * deserialisation alone; the same holds for the other getter-only fields below.
         */
        public String getLoLHeroes() {
            return LoLHeroes;
        }

        public String getLoLPosition() {
            return LoLPosition;
        }

        public String getMinServerRate() {
            return MinServerRate;
        }

        public String getMaxServerRate() {
            return MaxServerRate;
        }

        public int getIsStudio1() {
            return IsStudio1;
        }

        public int getIsHighShow() {
            return IsHighShow;
        }

        public int getIsStudio() {
            return IsStudio;
        }

        public boolean isRecommendedPrice() {
            return IsRecommendedPrice;
        }

        public void setRecommendedPrice(boolean recommendedPrice) {
            IsRecommendedPrice = recommendedPrice;
        }

        public String getAutoReply1() {
            return AutoReply1;
        }

        public void setAutoReply1(String autoReply1) {
            AutoReply1 = autoReply1;
        }

        public String getAutoReply2() {
            return AutoReply2;
        }

        public void setAutoReply2(String autoReply2) {
            AutoReply2 = autoReply2;
        }

        public String getAutoReply3() {
            return AutoReply3;
        }

        public void setAutoReply3(String autoReply3) {
            AutoReply3 = autoReply3;
        }

        /**
         * A numeric view of the boolean, where true gives 1 and false gives 0, matching the int
         * form of the other Is fields.
         */
        public int isIsRecommendedPrice() {
            return IsRecommendedPrice ? 1 : 0;
        }

        public int getIsGoodPrice() {
            return IsGoodPrice;
        }

        public void setIsGoodPrice(int isGoodPrice) {
            IsGoodPrice = isGoodPrice;
        }

        public String getZone() {
            return Zone;
        }

        public void setZone(String zone) {
            Zone = zone;
        }

        public String getHeroes() {
            return Heroes;
        }

        public String getPosition() {
            return Position;
        }

        public String getEwmUrl() {
            return EwmUrl;
        }

        public int getIsGaoShou() {
            return IsGaoShou;
        }
    }
}
