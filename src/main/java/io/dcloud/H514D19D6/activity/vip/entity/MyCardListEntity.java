/*
 * Gson model of a response listing the user's cards: a return code, a message and a list of
 * ResultDTO entries. Each entry ties a card to a purchase id and a user id, with dates, a status,
 * a title and instructions. Entries expose setters for every bound field plus the two unannotated
 * fields explain and itemType, so code holding an entry can rewrite or extend it after parsing.
 * Only State and explain have initializers; every other object field is null when its key is
 * missing.
 */
package io.dcloud.H514D19D6.activity.vip.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyCardListEntity implements Serializable {

    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Null when the key is absent from the response.
     */
    @SerializedName("Result")
    private List<ResultDTO> Result;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultDTO> getResult() {
        return Result;
    }

    public static class ResultDTO implements Serializable {

        /**
         * JSON key ID binds to the lowercase field id; every other annotated field matches its
         * key.
         */
        @SerializedName("ID")
        private Integer id;
        @SerializedName("BuyID")
        private Integer BuyID;
        @SerializedName("UserID")
        private Integer UserID;
        @SerializedName("CardType")
        private Integer CardType;
        @SerializedName("Type")
        private Integer Type;
        @SerializedName("CreateDate")
        private String CreateDate;
        @SerializedName("EndDate")
        private String EndDate;
        /**
         * EndDate1 is a second end-date string kept alongside EndDate; each has its own getter and
         * setter.
         */
        @SerializedName("EndDate1")
        private String EndDate1;
        @SerializedName("Status")
        private Integer Status;
        @SerializedName("UpdateDate")
        private String UpdateDate;
        @SerializedName("RelaSerialNo")
        private String RelaSerialNo;
        /**
         * Initialized to an empty string. Because the implicit no-argument constructor lets Gson
         * run initializers, getState returns "" rather than null when the response has no State
         * key.
         */
        @SerializedName("State")
        private String State = "";
        @SerializedName("Channels")
        private Integer Channels;
        /**
         * Primitive long, so a missing Stamp reads back as 0, unlike the boxed Integer fields,
         * which read back as null.
         */
        @SerializedName("Stamp")
        private long Stamp;
        @SerializedName("Instructions")
        private String Instructions;
        @SerializedName("Title")
        private String Title;

        private boolean explain = false;
        private int itemType;

        public String getTitle() {
            return Title;
        }

        public String getEndDate1() {
            return EndDate1;
        }

        public boolean isExplain() {
            return explain;
        }

        public void setExplain(boolean explain) {
            this.explain = explain;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getInstructions() {
            return Instructions;
        }

        public Integer getId() {
            return id;
        }

        public Integer getBuyID() {
            return BuyID;
        }

        public Integer getUserID() {
            return UserID;
        }

        public Integer getCardType() {
            return CardType;
        }

        public Integer getType() {
            return Type;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public Integer getStatus() {
            return Status;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public String getRelaSerialNo() {
            return RelaSerialNo;
        }

        /**
         * Returns the raw long as received; no conversion to a date happens here.
         */
        public long getStamp() {
            return Stamp;
        }

        public String getState() {
            return State;
        }

        /**
         * Setters replace values outright with no checks, so passing null clears a field.
         */
        public void setTitle(String title) {
            Title = title;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setBuyID(Integer buyID) {
            BuyID = buyID;
        }

        public void setUserID(Integer userID) {
            UserID = userID;
        }

        public void setCardType(Integer cardType) {
            CardType = cardType;
        }

        public void setType(Integer type) {
            Type = type;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        public void setEndDate(String endDate) {
            EndDate = endDate;
        }

        public void setEndDate1(String endDate1) {
            EndDate1 = endDate1;
        }

        public void setStatus(Integer status) {
            Status = status;
        }

        public void setUpdateDate(String updateDate) {
            UpdateDate = updateDate;
        }

        public void setRelaSerialNo(String relaSerialNo) {
            RelaSerialNo = relaSerialNo;
        }

        public void setStamp(long stamp) {
            Stamp = stamp;
        }

        public void setState(String state) {
            State = state;
        }

        public void setInstructions(String instructions) {
            Instructions = instructions;
        }

        public Integer getChannels() {
            return Channels;
        }

        public void setChannels(Integer channels) {
            Channels = channels;
        }
    }
}
