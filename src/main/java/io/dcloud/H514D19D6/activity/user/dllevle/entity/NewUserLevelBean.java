/*
 * Models a response that carries a list of level records in Result and a single sprint block in
 * Result1, whose own list reuses the same record type. Every field has a getter and a setter, so
 * the object can be filled by a reflective parser or by hand and passed on as Serializable. Int
 * fields that are never set read 0, and String or list fields that are never set read null.
 */
package io.dcloud.H514D19D6.activity.user.dllevle.entity;

import java.io.Serializable;
import java.util.List;

public class NewUserLevelBean implements Serializable{

    /**
     * ReturnCode : 1
     * Message : ok
     * Result : [{"PowerLevel":10,"ToalCount":0,"SettleCount":0,"SettleBal":0,"AcceptCount":0,"NoEffectCount":0,
     * "IsSpecial":0,"HasRights":1,"RegDay":0,"MiddleNormal":"0","HighNormal":"0","MiddleSpecial":"0","HighSpecial":"0","Comment":""}]
     */

    private int ReturnCode;
    private String Message;

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Returns the stored list itself, so it is null when nothing has set it, and changes made
     * through it reach this bean.
     */
    public List<ResultBean> getResult() {
        return Result;
    }

    public void setReturnCode(int ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Keeps the reference it is given, so later edits to that list show through getResult.
     */
    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * PowerLevel : 10
     * ToalCount : 0
     * SettleCount : 0
     * SettleBal : 0
     * AcceptCount : 0
     * NoEffectCount : 0
     * IsSpecial : 0
     * HasRights : 1
     * RegDay : 0
     * MiddleNormal : 0
     * HighNormal : 0
     * MiddleSpecial : 0
     * HighSpecial : 0
     * Comment :
     */

    private List<ResultBean> Result;

    /**
     * Result1 is a single object, not a list; the per-record sprint data sits in its dtLevelSprint
     * list.
     */
    public ResultBean1 getResult1() {
        return Result1;
    }

    public void setResult1(ResultBean1 Result1) {
        this.Result1 = Result1;
    }

    private ResultBean1 Result1;

    /**
     * One level record. Counts and flags are ints and default to 0 when a key is absent. The
     * Middle and High fields and Comment are Strings and stay null when absent, even though the
     * sample shows them as quoted numbers.
     */
    public static class ResultBean implements Serializable{
        private int PowerLevel;
        private int ToalCount;
        private int SettleCount;
        /**
         * Holds whole numbers only here, while UpWeekData keeps the same key as a double.
         */
        private int SettleBal;
        private int AcceptCount;
        private int NoEffectCount;
        private int IsSpecial;
        /**
         * Both flags are plain ints, not booleans, so any value other than 0 or 1 is carried
         * through unchanged.
         */
        private int HasRights;
        private int RegDay;
        private String MiddleNormal;
        private String HighNormal;
        private String MiddleSpecial;
        private String HighSpecial;
        private String Comment;
        /**
         * This field and the three after it do not appear in the sample above, so they read 0 or
         * null when the response leaves them out.
         */
        private int RecommendPubCount;
        private int AutomaticAcceptCount;
        /**
         * UpgradeDay is kept as text, and no date or number parsing happens in this class.
         */
        private String UpgradeDay;
        private String LabelTxt;

        public String getLabelTxt() {
            return LabelTxt;
        }

        public void setLabelTxt(String labelTxt) {
            this.LabelTxt = labelTxt;
        }

        public void setToalCount(int ToalCount) {
            this.ToalCount = ToalCount;
        }

        public void setSettleCount(int SettleCount) {
            this.SettleCount = SettleCount;
        }

        public void setSettleBal(int SettleBal) {
            this.SettleBal = SettleBal;
        }

        public void setPowerLevel(int PowerLevel) {
            this.PowerLevel = PowerLevel;
        }

        public void setAcceptCount(int AcceptCount) {
            this.AcceptCount = AcceptCount;
        }

        public void setNoEffectCount(int NoEffectCount) {
            this.NoEffectCount = NoEffectCount;
        }

        public void setIsSpecial(int IsSpecial) {
            this.IsSpecial = IsSpecial;
        }

        public void setHasRights(int HasRights) {
            this.HasRights = HasRights;
        }

        public void setRegDay(int RegDay) {
            this.RegDay = RegDay;
        }

        public void setMiddleNormal(String MiddleNormal) {
            this.MiddleNormal = MiddleNormal;
        }

        public void setHighNormal(String HighNormal) {
            this.HighNormal = HighNormal;
        }

        public void setMiddleSpecial(String MiddleSpecial) {
            this.MiddleSpecial = MiddleSpecial;
        }

        public void setHighSpecial(String HighSpecial) {
            this.HighSpecial = HighSpecial;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public void setRecommendPubCount(int RecommendPubCount) {
            this.RecommendPubCount = RecommendPubCount;
        }

        public String getUpgradeDay() {
            return UpgradeDay;
        }

        public void setUpgradeDay(String upgradeDay) {
            UpgradeDay = upgradeDay;
        }

        public int getAutomaticAcceptCount() {
            return AutomaticAcceptCount;
        }

        public void setAutomaticAcceptCount(int automaticAcceptCount) {
            AutomaticAcceptCount = automaticAcceptCount;
        }

        public int getRecommendPubCount() {
            return RecommendPubCount;
        }

        public int getNoEffectCount() {
            return NoEffectCount;
        }

        public int getToalCount() {
            return ToalCount;
        }

        public int getSettleCount() {
            return SettleCount;
        }

        public int getSettleBal() {
            return SettleBal;
        }

        public int getPowerLevel() {
            return PowerLevel;
        }

        public int getAcceptCount() {
            return AcceptCount;
        }

        public int getIsSpecial() {
            return IsSpecial;
        }

        public int getHasRights() {
            return HasRights;
        }

        public int getRegDay() {
            return RegDay;
        }

        public String getMiddleNormal() {
            return MiddleNormal;
        }

        public String getHighNormal() {
            return HighNormal;
        }

        public String getMiddleSpecial() {
            return MiddleSpecial;
        }

        public String getHighSpecial() {
            return HighSpecial;
        }

        public String getComment() {
            return Comment;
        }

    }

    /**
     * The sprint block holds a status code, start and end values stored as plain strings, and its
     * own list of level records.
     */
    public static class ResultBean1 implements Serializable{
        private int SprintStatus;
        private String SprintStartDate;
        private String SprintEndDate;
        /**
         * Reuses ResultBean, so the same defaults for missing keys apply to each sprint entry.
         */
        private List<ResultBean> dtLevelSprint;

        public int getSprintStatus() {
            return SprintStatus;
        }

        public void setSprintStatus(int SprintStatus) {
            this.SprintStatus = SprintStatus;
        }

        public String getSprintStartDate() {
            return SprintStartDate;
        }

        public void setSprintStartDate(String SprintStartDate) {
            this.SprintStartDate = SprintStartDate;
        }

        public String getSprintEndDate() {
            return SprintEndDate;
        }

        public void setSprintEndDate(String SprintEndDate) {
            this.SprintEndDate = SprintEndDate;
        }

        public List<ResultBean> getDtLevelSprint() {
            return dtLevelSprint;
        }

        public void setDtLevelSprint(List<ResultBean> dtLevelSprint) {
            this.dtLevelSprint = dtLevelSprint;
        }

    }
}
