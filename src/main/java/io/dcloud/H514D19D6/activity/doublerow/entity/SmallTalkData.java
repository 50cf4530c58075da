/*
 * Maps a JSON reply through Gson into a return code, a message, two untyped extra results and a
 * list of entries. Each entry carries a key, name, kind, value, sort order and enabled flag from
 * the reply. It also has two local fields that start as unselected and type 0.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmallTalkData {

    @SerializedName("ReturnCode") private int ReturnCode;
    @SerializedName("Message") private String Message;
    /**
     * Declared as Object, so Gson keeps whatever JSON value arrives in its generic form, such as a
     * map, list, string or number. Callers must check its type before casting.
     */
    @SerializedName("Result1") private Object Result1;
    @SerializedName("Result2") private Object Result2;
    /**
     * Null when the reply has no "Result" key, and an empty JSON array gives an empty list.
     */
    @SerializedName("Result") private List<Result> Result;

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

    public static class Result {

        @SerializedName("Key") private int Key;
        @SerializedName("Name") private String Name;
        @SerializedName("Kind") private int Kind;
        @SerializedName("Value") private String Value;
        @SerializedName("Sort") private int Sort;
        @SerializedName("Enable") private boolean Enable;
        /**
         * Has no SerializedName but is not transient, so Gson fills it only if the reply has an
         * "isselect" key. Otherwise the initializer value false stays, because Gson builds the
         * object through its no-argument constructor.
         */
        private boolean isselect=false;
        /**
         * Follows the same rule as isselect: it stays 0 unless the reply carries a "type" key or a
         * caller sets it.
         */
        private int type=0;


        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isIsselect() {
            return isselect;
        }

        public void setIsselect(boolean isselect) {
            this.isselect = isselect;
        }

        public int getKey() {
            return Key;
        }

        public void setKey(int Key) {
            this.Key = Key;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getKind() {
            return Kind;
        }

        public void setKind(int Kind) {
            this.Kind = Kind;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public boolean isEnable() {
            return Enable;
        }

        public void setEnable(boolean Enable) {
            this.Enable = Enable;
        }
    }
}
