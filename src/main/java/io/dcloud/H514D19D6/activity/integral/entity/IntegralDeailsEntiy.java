/*
 * Models a details response: a list of entries, each with Memo, CreateDate, ExpireTime, Number and
 * Type, plus a total carried as the string Result1. Gson fills the fields through @SerializedName.
 * getTotal is the only accessor for Result1, and it converts that string into an Integer for
 * callers.
 */
package io.dcloud.H514D19D6.activity.integral.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IntegralDeailsEntiy implements Serializable {

    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Stored as a String even though getTotal treats it as a number.
     */
    @SerializedName("Result1")
    private String Result1;
    @SerializedName("Result")
    private List<ResultDTO> Result;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Returns 0 when Result1 is null or empty, otherwise parses it. For example, "25" gives 25,
     * but " 25" or "abc" throws NumberFormatException, because parseInt accepts neither spaces nor
     * letters.
     */
    public Integer getTotal() {
        return Result1 == null || "".equals(Result1) ? 0 : Integer.parseInt(Result1);
    }

    public List<ResultDTO> getResult() {
        return Result;
    }

    public static class ResultDTO implements Serializable {

        @SerializedName("Memo")
        private String Memo;
        /**
         * CreateDate and ExpireTime stay raw Strings and are not parsed here.
         */
        @SerializedName("CreateDate")
        private String CreateDate;
        @SerializedName("ExpireTime")
        private String ExpireTime;
        @SerializedName("Number")
        private Integer Number;
        @SerializedName("Type")
        private Integer Type;

        public String getMemo() {
            return Memo;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public String getExpireTime() {
            return ExpireTime;
        }

        public Integer getNumber() {
            return Number;
        }

        public Integer getType() {
            return Type;
        }
    }
}
