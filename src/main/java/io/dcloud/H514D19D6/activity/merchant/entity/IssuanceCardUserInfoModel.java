/*
 * Gson mapping of a response that returns three parallel top-level arrays: Result with per-user
 * card records, Result1 with card offers, and Result2 with card tasks. The parser does not nest
 * these arrays into one another, and the only field all three entry types share is cardID.
 * Result1DTO also carries its own result2 list of the same task type, which is filled only by
 * setResult2 or a key spelled exactly result2. Every class has public setters, so instances can be
 * built or adjusted by hand as well as parsed.
 */
package io.dcloud.H514D19D6.activity.merchant.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 当前用户卡用户信息/任务集合实体类
 */
public class IssuanceCardUserInfoModel implements Serializable {

    /**
     * Primitive int, so a missing ReturnCode reads as 0 rather than null.
     */
    @SerializedName("ReturnCode")
    private int returnCode;
    @SerializedName("Message")
    private String message;
    /**
     * Each list stays null, not empty, when its key is absent from the response.
     */
    @SerializedName("Result")
    private List<ResultDTO> result;
    @SerializedName("Result1")
    private List<Result1DTO> result1;
    @SerializedName("Result2")
    private List<Result2DTO> result2;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResultDTO> getResult() {
        return result;
    }

    public void setResult(List<ResultDTO> result) {
        this.result = result;
    }

    public List<Result1DTO> getResult1() {
        return result1;
    }

    public void setResult1(List<Result1DTO> result1) {
        this.result1 = result1;
    }

    public List<Result2DTO> getResult2() {
        return result2;
    }

    public void setResult2(List<Result2DTO> result2) {
        this.result2 = result2;
    }

    public static class ResultDTO implements Serializable {

        /**
         * All numeric fields in this class are primitive ints, so absent keys read as 0 and cannot
         * be told apart from a real zero.
         */
        @SerializedName("UserID")
        private int userID;
        /**
         * RuleImageUrl : 规则图片地址
         */

        @SerializedName("RuleImageUrl")
        private String RuleImageUrl;

        @SerializedName("CardID")
        private int cardID;

        @SerializedName("StartTime")
        private String startTime;

        @SerializedName("EndTime")
        private String endTime;

        @SerializedName("CompleteNum")
        private int completeNum;

        /**
         * Capitalised unlike its neighbours; its setter assigns it without this. because the
         * parameter name differs in case.
         */
        @SerializedName("ExpireTime")
        private int ExpireTime;

        @SerializedName("CompletePrice")
        private int completePrice;

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public int getCardID() {
            return cardID;
        }

        public void setCardID(int cardID) {
            this.cardID = cardID;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getCompleteNum() {
            return completeNum;
        }

        public int getExpireTime() {
            return ExpireTime;
        }

        public void setExpireTime(int expireTime) {
            ExpireTime = expireTime;
        }

        public void setCompleteNum(int completeNum) {
            this.completeNum = completeNum;
        }

        public int getCompletePrice() {
            return completePrice;
        }

        public void setCompletePrice(int completePrice) {
            this.completePrice = completePrice;
        }

        public String getRuleImageUrl() {
            return RuleImageUrl;
        }

        public void setRuleImageUrl(String RuleImageUrl) {
            // The parameter has the field's exact name, so this. is needed here; without it the
            // line would assign the parameter to itself and the field would stay unchanged.
            this.RuleImageUrl = RuleImageUrl;
        }
    }


    public static class Result1DTO implements Serializable {
        /**
         * RuleImageUrl and result2 have no SerializedName, so with default Gson settings they fill
         * only from keys spelled exactly RuleImageUrl and result2.
         */
        private String RuleImageUrl;
        @SerializedName("CardID")
        private int cardID;
        /**
         * Price is a double while RewardAmount is an int, so a fractional RewardAmount in the JSON
         * would make Gson fail to parse the whole response.
         */
        @SerializedName("Price")
        private double price;
        @SerializedName("EffectiveDays")
        private int effectiveDays;
        @SerializedName("RewardAmount")
        private int rewardAmount;
        @SerializedName("CreateDate")
        private String createDate;
        /**
         * Not filled from the top-level Result2 array; the two lists are separate objects unless
         * code sets them to the same one.
         */
        private List<Result2DTO> result2;

        public String getRuleImageUrl() {
            return RuleImageUrl;
        }

        public void setRuleImageUrl(String ruleImageUrl) {
            // The parameter is lower-case here, so the bare RuleImageUrl already means the field.
            RuleImageUrl = ruleImageUrl;
        }

        public List<Result2DTO> getResult2() {
            return result2;
        }

        public void setResult2(List<Result2DTO> result2) {
            this.result2 = result2;
        }

        public int getCardID() {
            return cardID;
        }

        public void setCardID(int cardID) {
            this.cardID = cardID;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getEffectiveDays() {
            return effectiveDays;
        }

        public void setEffectiveDays(int effectiveDays) {
            this.effectiveDays = effectiveDays;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
        }
    }

    /**
     * One task of a card: its own ID, the owning CardID, a task type, completion count and price
     * targets, a reward amount, a creation date string and a receive status.
     */
    public static class Result2DTO implements Serializable {

        @SerializedName("ID")
        private int id;

        @SerializedName("CardID")
        private int cardID;

        @SerializedName("TaskType")
        private int taskType;

        @SerializedName("CompleteNum")
        private int completeNum;

        @SerializedName("CompletePrice")
        private int completePrice;

        @SerializedName("RewardAmount")
        private int rewardAmount;

        @SerializedName("CreateDate")
        private String createDate;

        /**
         * Raw int code whose meanings are not defined in this class; an absent key reads as 0.
         */
        @SerializedName("ReceiveStatus")
        private int receiveStatus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCardID() {
            return cardID;
        }

        public void setCardID(int cardID) {
            this.cardID = cardID;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public int getCompleteNum() {
            return completeNum;
        }

        public void setCompleteNum(int completeNum) {
            this.completeNum = completeNum;
        }

        public int getCompletePrice() {
            return completePrice;
        }

        public void setCompletePrice(int completePrice) {
            this.completePrice = completePrice;
        }

        public int getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getReceiveStatus() {
            return receiveStatus;
        }

        public void setReceiveStatus(int receiveStatus) {
            this.receiveStatus = receiveStatus;
        }
    }

}
