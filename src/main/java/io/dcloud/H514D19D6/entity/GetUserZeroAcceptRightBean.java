/*
 * Gson-mapped response whose ReturnCode is a String, unlike the numeric codes in the BasicsBean
 * classes, so comparisons need string equality. Result holds a start date, an end date and a
 * setting ID, and Result1 holds extra text.
 */
package io.dcloud.H514D19D6.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetUserZeroAcceptRightBean implements Serializable {

    @SerializedName("ReturnCode")
    private String ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private ResultDTO Result;
    @SerializedName("Result1")
    private String Result1;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public ResultDTO getResult() {
        return Result;
    }

    public String getResult1() {
        return Result1;
    }

    public static class ResultDTO  implements Serializable {

        /**
         * The dates stay as raw strings; nothing here parses or checks their format.
         */
        @SerializedName("StartDate")
        private String StartDate;
        @SerializedName("EndDate")
        private String EndDate;
        @SerializedName("ReturnSettingID")
        private int ReturnSettingID;

        public int getReturnSettingID() {
            return ReturnSettingID;
        }

        public String getStartDate() {
            return StartDate;
        }

        public String getEndDate() {
            return EndDate;
        }
    }
}
