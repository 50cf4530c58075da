/*
 * Models a JSON reply listing gifts: a return code, a message and a list of Result entries. Each
 * entry describes one gift with its id, name, type, diamond count, image, sort value, status,
 * effects, remarks, level, label and timing numbers. Gson binds every field to the JSON key named
 * in its @SerializedName. Both the outer class and Result implement Serializable, so the whole
 * parsed reply can go through Java serialization.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GiftData implements Serializable {


    /**
     * A missing ReturnCode key leaves the default 0, so a sent 0 cannot be told apart from an
     * absent code.
     */
    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;

    /**
     * Null when the JSON has no Result key or a null value there, and an empty list for an empty
     * array, so loops over getResult need a null check.
     */
    @SerializedName("Result")
    private List<Result> Result;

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

    public List<Result> getResult() {
        return Result;
    }

    public void setResult(List<Result> Result) {
        this.Result = Result;
    }

    /**
     * Must stay Serializable: a List such as ArrayList serializes each element, so a
     * non-Serializable Result would make serializing a GiftData with any entries throw
     * NotSerializableException.
     */
    public static class Result  implements Serializable{
        /**
         * Check is read from the JSON like the other fields, but its setter lets the flag change
         * after parsing, and the changed value is what later serialization carries.
         */
        @SerializedName("Check")
        private boolean Check;
        @SerializedName("Id")
        private int Id;
        @SerializedName("GiftName")
        private String GiftName;
        @SerializedName("GiftType")
        private int GiftType;
        /**
         * DiamondsNumber is an int, so a JSON value above 2147483647 or with a fraction such as
         * 1.5 makes Gson fail the whole parse.
         */
        @SerializedName("DiamondsNumber")
        private int DiamondsNumber;
        @SerializedName("ImgUrl")
        private String ImgUrl;
        @SerializedName("Sort")
        private int Sort;
        @SerializedName("Status")
        private int Status;
        @SerializedName("SpecialEffects")
        private String SpecialEffects;
        @SerializedName("Remarks")
        private String Remarks;
        /**
         * Duration and Seconds are plain ints with no unit stated in this code, and both default
         * to 0 when their keys are absent.
         */
        @SerializedName("Duration")
        private int Duration;
        @SerializedName("ExchangeGiftNumber")
        private int ExchangeGiftNumber;
        @SerializedName("Level")
        private int Level;
        @SerializedName("Label")
        private String Label;
        @SerializedName("Seconds")
        private int Seconds;
        @SerializedName("Specifications")
        private int Specifications;
        /**
         * CreateDate stays the raw JSON string with no date parsing, so its format is whatever the
         * JSON holds.
         */
        @SerializedName("CreateDate")
        private String CreateDate;

        public boolean isCheck() {
            return Check;
        }

        /**
         * The parameter is lower-case check while the field is Check, so the plain assignment
         * already targets the field.
         */
        public void setCheck(boolean check) {
            Check = check;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getGiftName() {
            return GiftName;
        }

        public void setGiftName(String GiftName) {
            this.GiftName = GiftName;
        }

        public int getGiftType() {
            return GiftType;
        }

        public void setGiftType(int GiftType) {
            this.GiftType = GiftType;
        }

        public int getDiamondsNumber() {
            return DiamondsNumber;
        }

        public void setDiamondsNumber(int DiamondsNumber) {
            this.DiamondsNumber = DiamondsNumber;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getSpecialEffects() {
            return SpecialEffects;
        }

        public void setSpecialEffects(String SpecialEffects) {
            this.SpecialEffects = SpecialEffects;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }

        public int getDuration() {
            return Duration;
        }

        public void setDuration(int Duration) {
            this.Duration = Duration;
        }

        public int getExchangeGiftNumber() {
            return ExchangeGiftNumber;
        }

        public void setExchangeGiftNumber(int ExchangeGiftNumber) {
            this.ExchangeGiftNumber = ExchangeGiftNumber;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public String getLabel() {
            return Label;
        }

        public void setLabel(String Label) {
            this.Label = Label;
        }

        public int getSeconds() {
            return Seconds;
        }

        public void setSeconds(int Seconds) {
            this.Seconds = Seconds;
        }

        public int getSpecifications() {
            return Specifications;
        }

        public void setSpecifications(int Specifications) {
            this.Specifications = Specifications;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }
    }
}
