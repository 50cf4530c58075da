/*
 * Gson-mapped reply holding a flat list of rows. Each row combines a group's id, name, default
 * flag and sort order with one followed user's ids, nickname, UID, icon URL, level, mutual-follow
 * value and row number. Every field carries @SerializedName, so JSON keys stay fixed whatever the
 * fields are named. Unlike AgentData, no class here implements Serializable.
 */
package io.dcloud.H514D19D6.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentSearchData {

    /**
     * Object, so Gson builds a map, list, string, Double, boolean or null from whatever JSON it
     * finds.
     */
    @SerializedName("Result1")
    private Object Result1;
    @SerializedName("Result2")
    private Object Result2;
    @SerializedName("Message")
    private String Message;
    /**
     * Primitive, so it is 0 when the key is missing or null.
     */
    @SerializedName("ReturnCode")
    private int ReturnCode;
    /**
     * Null when the key is absent rather than an empty list.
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
        @SerializedName("Id")
        private int Id;
        @SerializedName("Name")
        private String Name;
        /**
         * An int flag that is 0 when missing; IsEachFocus below follows the same rule.
         */
        @SerializedName("IsDefault")
        private int IsDefault;
        @SerializedName("Sort")
        private int Sort;
        /**
         * FocusId and FocusUserID are two separate keys, each read into its own int.
         */
        @SerializedName("FocusId")
        private int FocusId;
        @SerializedName("FocusUserID")
        private int FocusUserID;
        @SerializedName("Nickname")
        private String Nickname;
        /**
         * Read from the key UID and kept as text rather than a number.
         */
        @SerializedName("UID")
        private String uid;
        @SerializedName("IconUrl")
        private String IconUrl;
        @SerializedName("Level")
        private String Level;
        @SerializedName("IsEachFocus")
        private int IsEachFocus;
        /**
         * Holds whatever number the server puts in RowNumber; nothing here orders the list by it.
         */
        @SerializedName("RowNumber")
        private int RowNumber;

        public int getRowNumber() {
            return RowNumber;
        }

        public void setRowNumber(int RowNumber) {
            this.RowNumber = RowNumber;
        }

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

        public int getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(int IsDefault) {
            this.IsDefault = IsDefault;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public int getFocusId() {
            return FocusId;
        }

        public void setFocusId(int FocusId) {
            this.FocusId = FocusId;
        }

        public int getFocusUserID() {
            return FocusUserID;
        }

        public void setFocusUserID(int FocusUserID) {
            this.FocusUserID = FocusUserID;
        }

        public String getNickname() {
            return Nickname;
        }

        public void setNickname(String Nickname) {
            this.Nickname = Nickname;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String IconUrl) {
            this.IconUrl = IconUrl;
        }

        public String getLevel() {
            return Level;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }

        public int getIsEachFocus() {
            return IsEachFocus;
        }

        public void setIsEachFocus(int IsEachFocus) {
            this.IsEachFocus = IsEachFocus;
        }
    }
}
