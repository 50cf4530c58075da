/*
 * Holds a Gson-parsed task guidance response whose result is a list of entries. Each entry names a
 * start and an end, two grades, a level type, an order type and two memos. The envelope and each
 * entry both override toString, and the envelope's version appends Result, which prints every
 * entry through the list's own toString. One call therefore prints the whole tree.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

// 任务单指南
public class TaskGuieanceEntity implements Serializable {

    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Result is null when its key is absent, and toString then prints Result=null.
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

    @Override
    public String toString() {
        // Null fields print as the text null, and Message is wrapped in single quotes. For
        // example, a Message of hi gives Message='hi', while a null Message gives Message='null'.
        return "TaskGuieanceEntity{" +
                "ReturnCode=" + ReturnCode +
                ", Message='" + Message + '\'' +
                ", Result=" + Result +
                '}';
    }

    public static class ResultDTO implements Serializable {

        /**
         * All eight entry fields are strings with no setters, so they are filled only through
         * deserialization.
         */
        @SerializedName("StartName")
        private String StartName;
        @SerializedName("EndName")
        private String EndName;
        @SerializedName("GradeName1")
        private String GradeName1;
        @SerializedName("GradeName2")
        private String GradeName2;
        @SerializedName("LevelTypeName")
        private String LevelTypeName;
        @SerializedName("OrderTypeName")
        private String OrderTypeName;
        @SerializedName("Memo1")
        private String Memo1;
        @SerializedName("Memo2")
        private String Memo2;

        public String getStartName() {
            return StartName;
        }

        public String getEndName() {
            return EndName;
        }

        public String getGradeName1() {
            return GradeName1;
        }

        public String getGradeName2() {
            return GradeName2;
        }

        public String getLevelTypeName() {
            return LevelTypeName;
        }

        public String getOrderTypeName() {
            return OrderTypeName;
        }

        public String getMemo1() {
            return Memo1;
        }

        public String getMemo2() {
            return Memo2;
        }

        @Override
        public String toString() {
            // Builds the text by plain concatenation with each value in single quotes. Quotes
            // inside a value are not escaped, so the output is for logging, not for parsing back.
            return "ResultDTO{" +
                    "StartName='" + StartName + '\'' +
                    ", EndName='" + EndName + '\'' +
                    ", GradeName1='" + GradeName1 + '\'' +
                    ", GradeName2='" + GradeName2 + '\'' +
                    ", LevelTypeName='" + LevelTypeName + '\'' +
                    ", OrderTypeName='" + OrderTypeName + '\'' +
                    ", Memo1='" + Memo1 + '\'' +
                    ", Memo2='" + Memo2 + '\'' +
                    '}';
        }
    }
}
