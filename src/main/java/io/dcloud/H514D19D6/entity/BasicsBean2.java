/*
 * Gson-mapped response envelope. Result is plain text, while Result1 is a nested object carrying
 * two texts, Content and CancelContent.
 */
package io.dcloud.H514D19D6.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BasicsBean2 implements Serializable {

    /**
     * A boxed Integer stays null when the key is absent, so unboxing it into an int throws; check
     * it against null first.
     */
    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private String Result;
    @SerializedName("Result1")
    private Result1DTO Result1;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public String getResult() {
        return Result;
    }

    public Result1DTO getResult1() {
        return Result1;
    }

    public static class Result1DTO implements Serializable{

        @SerializedName("Content")
        private String Content;
        @SerializedName("CancelContent")
        private String CancelContent;

        public String getContent() {
            return Content;
        }

        public String getCancelContent() {
            return CancelContent;
        }
    }
}
