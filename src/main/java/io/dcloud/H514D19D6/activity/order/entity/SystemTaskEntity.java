/*
 * Gson-mapped response with a return code, a message and one nested result object of level and
 * enable flags plus title strings. Both classes are Serializable, so the whole object graph,
 * including the nested result, can go through Java serialization.
 */
package io.dcloud.H514D19D6.activity.order.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SystemTaskEntity implements Serializable {

    /**
     * The outer fields have getters but no setters, so only Gson's reflective deserialization
     * fills them, using these keys.
     */
    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private ResultDTO Result;

    public Integer getReturnCode() {
        return ReturnCode;
    }


    public String getMessage() {
        return Message;
    }


    public ResultDTO getResult() {
        return Result;
    }


    /**
     * Only LevelType, NewTitle, editTitle and proTitle can be changed after parsing; the three
     * enable flags are read-only.
     */
    public static class ResultDTO implements Serializable {

        /**
         * The boxed Integer flags stay null when their key is missing from the JSON, and unboxing
         * such a null into an int throws NullPointerException.
         */
        @SerializedName("LevelType")
        private Integer LevelType;
        @SerializedName("TitleEnabled")
        private Integer TitleEnabled;
        @SerializedName("PriceEnabled")
        private Integer PriceEnabled;
        @SerializedName("PubEnabled")
        private Integer PubEnabled;
        /**
         * The empty-string default lets getNewTitle return "" instead of null when the key is
         * absent, because Gson runs the no-arg constructor and its initializers.
         */
        @SerializedName("NewTitle")
        private String NewTitle = "";
        /**
         * These two have no SerializedName, so Gson matches them by field name. Like NewTitle,
         * they start as empty strings until a setter or parsed value replaces them.
         */
        private String editTitle = "";
        private String proTitle = "";

        public String getProTitle() {
            return proTitle;
        }

        public void setProTitle(String proTitle) {
            this.proTitle = proTitle;
        }

        public String getEditTitle() {
            return editTitle;
        }

        public void setEditTitle(String editTitle) {
            this.editTitle = editTitle;
        }

        public void setNewTitle(String NewTitle) {
            this.NewTitle = NewTitle;
        }

        public String getNewTitle() {
            return NewTitle;
        }

        public void setLevelType(Integer LevelType) {
            this.LevelType = LevelType;
        }

        public Integer getLevelType() {
            return LevelType;
        }


        public Integer getTitleEnabled() {
            return TitleEnabled;
        }


        public Integer getPriceEnabled() {
            return PriceEnabled;
        }


        public Integer getPubEnabled() {
            return PubEnabled;
        }


    }
}
