/*
 * Gson model of a response envelope with a Message, an int ReturnCode and a Result list of
 * exchangeable items, plus Result1 and Result2 held as untyped Object. Each @SerializedName
 * repeats its field's own name, which pins the JSON key even if the Java field is renamed. The
 * Result items feed the exchange adapters, which read Name, Pic and Value1 to draw a row and price
 * its button.
 */
package io.dcloud.H514D19D6.activity.share.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExChangeData {

    @SerializedName("Message")
    private String Message;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a map, list,
     * string or number. Callers must cast or inspect it.
     */
    @SerializedName("Result1")
    private Object Result1;
    @SerializedName("Result2")
    private Object Result2;
    /**
     * Null when the key is absent, so callers iterating it must check first.
     */
    @SerializedName("Result")
    private List<Result> Result;
    /**
     * A missing key leaves 0, the int default that Gson does not overwrite.
     */
    @SerializedName("ReturnCode")
    private int ReturnCode;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int returnCode) {
        ReturnCode = returnCode;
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

    public Object getResult2() {
        return Result2;
    }

    public void setResult2(Object Result2) {
        this.Result2 = Result2;
    }

    public List<Result> getResult() {
        return Result;
    }

    public void setResult(List<Result> Result) {
        this.Result = Result;
    }

    /**
     * One exchangeable item. Numeric fields stay 0 and string fields stay null when the JSON lacks
     * them.
     */
    public static class Result {

        @SerializedName("Id")
        private int Id;
        /**
         * WeekAdapter shows the text before the first comma on one label and the next
         * comma-separated part on another. It also picks a card image when the name contains "周卡"
         * or "月卡".
         */
        @SerializedName("Name")
        private String Name;
        /**
         * The adapters treat a null or empty Pic as no picture and fall back to a bundled image.
         */
        @SerializedName("Pic")
        private String Pic;
        @SerializedName("Type")
        private int Type;
        @SerializedName("ActivityGroupId")
        private int ActivityGroupId;
        @SerializedName("Value")
        private String Value;
        /**
         * Held as text, yet both exchange adapters run Integer.parseInt on it and compare it with
         * the user's training gold. It must therefore be a whole number such as "30".
         */
        @SerializedName("Value1")
        private String Value1;
        @SerializedName("Value2")
        private String Value2;
        @SerializedName("TimeType")
        private int TimeType;
        @SerializedName("Status")
        private int Status;
        @SerializedName("Sort")
        private int Sort;
        /**
         * Describe, UpdateID, UpdateDate and ValueType are untyped Object like Result1, so their
         * JSON shape is not fixed here.
         */
        @SerializedName("Describe")
        private Object Describe;
        @SerializedName("CreateID")
        private int CreateID;
        @SerializedName("CreateDate")
        private String CreateDate;
        @SerializedName("UpdateID")
        private Object UpdateID;
        @SerializedName("UpdateDate")
        private Object UpdateDate;
        @SerializedName("ValueType")
        private Object ValueType;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getActivityGroupId() {
            return ActivityGroupId;
        }

        public void setActivityGroupId(int ActivityGroupId) {
            this.ActivityGroupId = ActivityGroupId;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public String getValue1() {
            return Value1;
        }

        public void setValue1(String Value1) {
            this.Value1 = Value1;
        }

        public String getValue2() {
            return Value2;
        }

        public void setValue2(String Value2) {
            this.Value2 = Value2;
        }

        public int getTimeType() {
            return TimeType;
        }

        public void setTimeType(int TimeType) {
            this.TimeType = TimeType;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public Object getDescribe() {
            return Describe;
        }

        public void setDescribe(Object Describe) {
            this.Describe = Describe;
        }

        public int getCreateID() {
            return CreateID;
        }

        public void setCreateID(int CreateID) {
            this.CreateID = CreateID;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public Object getUpdateID() {
            return UpdateID;
        }

        public void setUpdateID(Object UpdateID) {
            this.UpdateID = UpdateID;
        }

        public Object getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(Object UpdateDate) {
            this.UpdateDate = UpdateDate;
        }

        public Object getValueType() {
            return ValueType;
        }

        public void setValueType(Object ValueType) {
            this.ValueType = ValueType;
        }
    }
}
